package com.belritra.datacapture.core.internal.module.source.camera.behavior

import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.TorchState

/** How a camera behaves: its torch and how it applies settings. */
interface CameraBehaviorDelegate {

    val torchState: TorchState

    /** [whenDone] runs once the settings have been applied. */
    fun applySettings(settings: CameraSettings, whenDone: Runnable?)

    /**
     * Receives the new torch state; the Kotlin type rules out null.
     */
    fun onTorchStateChanged(state: TorchState)
}

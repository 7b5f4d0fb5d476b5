/*
 * Keeps the torch on: it switches the torch on at construction and passes each settings update
 * through the sanitizer before applying it on the camera proxy. Listener registration goes to the
 * given registry.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.source.camera.behavior.CameraBehaviorDelegate
import com.belritra.datacapture.core.internal.sdk.extensions.andThen
import com.belritra.datacapture.core.source.AndroidCameraProxy
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.TorchState

internal class TorchCameraBehavior(
    private val cameraProxy: AndroidCameraProxy,
    private val settingsSanitizer: CameraSettingsModifier,
    private val torchListeners: TorchListenerRegistry
) : TorchListenerRegistry by torchListeners, CameraBehaviorDelegate {

    override val torchState: TorchState = TorchState.ON

    init {
        cameraProxy._applyTorchState(torchState)
    }

    override fun applySettings(settings: CameraSettings, whenDone: Runnable?) {
        with(settingsSanitizer.applySettings(settings)) {
            cameraProxy._applySettings(this).andThen(whenDone)
        }
    }

    /**
     * Torch changes are ignored, so the state stays as it was set at construction.
     */
    override fun onTorchStateChanged(state: TorchState) {
        // No-op, the torch stays on
    }
}

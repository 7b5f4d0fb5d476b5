package com.belritra.datacapture.core.source

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture

/** The camera as a camera behaviour drives it. */
interface AndroidCameraProxy {

    /**
     * Applies the torch state on the camera itself, bypassing any camera behavior.
     */
    fun _applyTorchState(torchState: TorchState)

    /** Settings apply asynchronously; the future completes once they have. */
    fun _applySettings(settings: CameraSettings): NativeWrappedFuture
}

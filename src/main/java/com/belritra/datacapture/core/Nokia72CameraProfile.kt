package com.belritra.datacapture.core

import android.hardware.Camera

internal object Nokia72CameraProfile : BaseCameraProfile() {

    override val deviceList: String
        get() = "nokia 7\\.2"

    // Replaces the first five features and keeps the remaining two from the defaults
    override val quirks: CameraFeatures = super.quirks.copy(false, false, true, 0f, false)

    override fun applyFocusParameters(camParams: Camera.Parameters, frameRate: Float, torchLevel: Float) {
        // Only the frame rate range is set. Exposure and sharpness keep the camera defaults.
        applyClosestFpsRange(camParams, frameRate)
    }
}

package com.belritra.datacapture.core

import android.hardware.Camera

internal object Nokia72CameraProfile : BaseCameraProfile() {

    override fun getDeviceList(): String = "nokia 7\\.2"

    // Replaces the first five features and keeps the remaining two from the defaults
    private val nokiaQuirks: CameraFeatures = super.getQuirks().copy(false, false, true, 0f, false)

    override fun getQuirks() = nokiaQuirks

    override fun applyCameraParameters(camParams: Camera.Parameters, frameRate: Float, exposureTargetBias: Float) {
        // Only the frame rate range is set. Exposure and sharpness keep the camera defaults.
        applyClosestFpsRange(camParams, frameRate)
    }
}

/*
 * Camera profile for 5033 models with one trailing letter and an optional _eea suffix, matched
 * without regard to case. It applies the generic parameters first and then sets the closest fps
 * range.
 */
package com.belritra.datacapture.core

import android.hardware.Camera

internal object Model5033CameraProfile : GenericCameraProfile() {
    override fun getDeviceList(): String = "5033[a-z](_eea)?"

    override fun applyCameraParameters(camParams: Camera.Parameters, frameRate: Float, exposureTargetBias: Float) {
        super.applyCameraParameters(camParams, frameRate, exposureTargetBias)
        // Apply the frame rate range after the other parameters
        applyClosestFpsRange(camParams, frameRate)
    }
}

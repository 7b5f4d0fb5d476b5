/*
 * Camera profile for models matching core-x4 that only sets the supported preview fps range
 * closest to the requested frame rate.
 */
package com.belritra.datacapture.core

import android.hardware.Camera

internal object CoreX4CameraProfile : BaseCameraProfile() {

    override fun getDeviceList(): String = "core-x4"

    override fun applyCameraParameters(camParams: Camera.Parameters, frameRate: Float, exposureTargetBias: Float) {
        applyClosestFpsRange(camParams, frameRate)
    }
}

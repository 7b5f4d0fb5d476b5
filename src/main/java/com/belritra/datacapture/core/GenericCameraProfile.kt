package com.belritra.datacapture.core

import android.hardware.Camera
import android.os.Build

/**
 * Fallback profile: the pattern ".*" matches any model, so specific device profiles must be
 * checked before it.
 */
internal open class GenericCameraProfile : BaseCameraProfile() {

    override fun getDeviceList(): String = ".*"

    override fun applyCameraParameters(camParams: Camera.Parameters, frameRate: Float, exposureTargetBias: Float) {
        // The quirk value is the exposure floor, so the larger of it and the exposure target
        // bias wins.
        applyExposureCompensation(camParams, Math.max(quirks.exposureCompensationValue, exposureTargetBias))

        // Disable sharpening unless the supported range excludes zero
        val minSharpness = camParams.get("min-sharpness")?.toIntOrNull()
        val maxSharpness = camParams.get("max-sharpness")?.toIntOrNull()

        // Sharpness is set to zero when either bound is missing or unparsable, or when zero lies
        // inside the range.
        if (minSharpness == null || maxSharpness == null ||
            (minSharpness <= 0 && maxSharpness >= 0)
        ) {
            camParams.set("sharpness", "0")
        }

        // The closest-range selection is used only on API 23 and above, and only when the quirk
        // asks for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && quirks.useSendEventForFpsConfig) {
            applyClosestFpsRange(camParams, frameRate)
        } else {
            applyFpsRange(camParams, frameRate, false)
        }
    }
}

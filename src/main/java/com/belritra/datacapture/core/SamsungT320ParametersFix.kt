/*
 * Camera profile for devices whose model matches the given pattern, supplying adjusted quirk flags
 * and writing fixed sharpness, contrast and mce values before the usual exposure and frame-rate
 * setup.
 */
package com.belritra.datacapture.core

import android.hardware.Camera
import kotlin.math.max

internal object SamsungT320ParametersFix : BaseCameraProfile() {

    private val deviceModelPattern = "sm-t320.*"

    override fun getDeviceList() = deviceModelPattern

    /**
     * Starts from the base quirks and changes only these four fields; getQuirks returns this one
     * precomputed copy.
     */
    private val t320Quirks = super.getQuirks().copy(
        shouldUseGoogleBarcode = false,
        shouldAdjustExposureIfNeeded = true,
        ignoresManualFocusDistance = false,
        exposureCompensationValue = -1f
    )

    override fun getQuirks() = t320Quirks

    override fun applyCameraParameters(
        camParams: Camera.Parameters,
        frameRate: Float,
        exposureTargetBias: Float,
    ) {
        camParams["sharpness"] = 0
        camParams["mce"] = "disable"
        camParams["contrast"] = 0

        // Exposure is floored at the quirk value of -1: -2 becomes -1, 0.5 stays 0.5.
        applyExposureCompensation(camParams, max(t320Quirks.exposureCompensationValue, exposureTargetBias))
        applyFpsRange(camParams, frameRate, false)
    }
}

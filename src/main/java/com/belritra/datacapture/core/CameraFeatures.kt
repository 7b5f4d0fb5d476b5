package com.belritra.datacapture.core

/**
 * Per-device camera quirks. The last two flags are not read on the Java side and are named by
 * their position.
 */
internal data class CameraFeatures(
    val shouldUseGoogleBarcode: Boolean = false,
    val shouldAdjustExposureIfNeeded: Boolean = false,
    val ignoresManualFocusDistance: Boolean = false,
    /** The lowest exposure compensation (EV) that the profile applies. */
    val exposureCompensationValue: Float = 0f,
    val useSendEventForFpsConfig: Boolean = false,
    val quirk5: Boolean = false,
    val quirk6: Boolean = false,
) {
    /**
     * Example: keepMask 9 (bits 0 and 3) keeps base's shouldUseGoogleBarcode and
     * exposureCompensationValue, and takes the other five from the arguments.
     */
    companion object {
        /**
         * The Java form of [copy] used by the device profiles: bit i of [keepMask] set keeps
         * the i-th value of [base], clear takes the given one. The last argument is unused.
         */
        @JvmStatic
        fun copy(
            base: CameraFeatures,
            shouldUseGoogleBarcode: Boolean,
            shouldAdjustExposureIfNeeded: Boolean,
            ignoresManualFocusDistance: Boolean,
            exposureCompensationValue: Float,
            useSendEventForFpsConfig: Boolean,
            quirk5: Boolean,
            quirk6: Boolean,
            keepMask: Int,
            @Suppress("UNUSED_PARAMETER") unused: Any?,
        ): CameraFeatures {
            // Bits 0 to 6 matter and higher bits are ignored: 0 takes every given value, and 127
            // returns base's values.
            fun keep(bit: Int) = keepMask and (1 shl bit) != 0
            return CameraFeatures(
                if (keep(0)) base.shouldUseGoogleBarcode else shouldUseGoogleBarcode,
                if (keep(1)) base.shouldAdjustExposureIfNeeded else shouldAdjustExposureIfNeeded,
                if (keep(2)) base.ignoresManualFocusDistance else ignoresManualFocusDistance,
                if (keep(3)) base.exposureCompensationValue else exposureCompensationValue,
                if (keep(4)) base.useSendEventForFpsConfig else useSendEventForFpsConfig,
                if (keep(5)) base.quirk5 else quirk5,
                if (keep(6)) base.quirk6 else quirk6,
            )
        }
    }
}

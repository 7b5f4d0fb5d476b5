package com.belritra.datacapture.core

import kotlin.math.abs

/**
 * Chooses a preview fps range among the supported ones. Values are fps x 1000, as in
 * Camera.Parameters. Each function returns null when no range fits.
 */
internal object FpsRangeSelector {

    /**
     * Values are fps x 1000. For ranges [15000,30000] and [30000,30000] with target 30000,
     * selectRange picks [30000,30000], the higher minimum.
     */
    class FpsRange(val minFps: Int, val maxFps: Int) {
        /**
         * Both ends are inclusive, and the target must use the same x1000 scale.
         */
        operator fun contains(fps: Float) = fps >= minFps && fps <= maxFps
    }

    /** The range whose maximum is nearest the target, then whose minimum is. */
    fun selectClosestRange(ranges: List<FpsRange>, targetFps: Float): FpsRange? =
        ranges.minWithOrNull(
            compareBy<FpsRange> { abs(it.maxFps - targetFps) }.thenBy { abs(it.minFps - targetFps) }
        )

    /** The highest range whose maximum does not exceed the target. */
    fun calculateFpsRange(ranges: List<FpsRange>, targetFps: Float): FpsRange? =
        ranges.filter { it.maxFps <= targetFps }
            .maxWithOrNull(compareBy<FpsRange> { it.maxFps }.thenBy { it.minFps })

    /**
     * Of the ranges that hold the target, the one with the highest minimum (steadiest rate); if
     * none holds it, the closest range.
     */
    fun selectRange(ranges: List<FpsRange>, targetFps: Float): FpsRange? =
        ranges.filter { targetFps in it }
            .maxWithOrNull(compareBy<FpsRange> { it.minFps }.thenByDescending { it.maxFps })
            ?: selectClosestRange(ranges, targetFps)
}

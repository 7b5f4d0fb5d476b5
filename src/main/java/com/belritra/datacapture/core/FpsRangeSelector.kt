package com.belritra.datacapture.core

import kotlin.math.abs

/**
 * Chooses a preview fps range among the supported ones. Values are fps x 1000, as in
 * Camera.Parameters. Each function returns null when no range fits.
 */
internal object FpsRangeSelector {

    class FpsRange(val minFps: Int, val maxFps: Int) {
        operator fun contains(fps: Float) = fps >= minFps && fps <= maxFps
    }

    /** The range whose two ends are nearest the target, e.g. (30000, 30000) for 30 fps. */
    fun selectClosestRange(ranges: List<FpsRange>, targetFps: Float): FpsRange? =
        ranges.minByOrNull { abs(it.minFps - targetFps) + abs(it.maxFps - targetFps) }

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

package com.belritra.datacapture.core.common.geometry

/** A point whose coordinates are measured in [unit]. */
data class PointWithUnit(val x: Float, val y: Float, val unit: MeasureUnit)

/**
 * The unit in which a PointWithUnit's x and y are read.
 */
enum class MeasureUnit {
    DIP,
    PIXEL,
    FRACTION,
}

package com.belritra.datacapture.core.common.geometry

/** Four corners, in the order upper left, upper right, lower right, lower left. */
data class Quadrilateral(
    val upperLeft: Point,
    val upperRight: Point,
    val lowerRight: Point,
    val lowerLeft: Point,
)

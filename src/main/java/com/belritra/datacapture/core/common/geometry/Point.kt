/*
 * A point given by its x and y coordinates, as floats.
 */
package com.belritra.datacapture.core.common.geometry

data class Point(val x: Float, val y: Float)

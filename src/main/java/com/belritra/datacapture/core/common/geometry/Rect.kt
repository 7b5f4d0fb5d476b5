/*
 * A rectangle given by an origin point and a size.
 */
package com.belritra.datacapture.core.common.geometry

data class Rect(val origin: Point, val size: Size2)

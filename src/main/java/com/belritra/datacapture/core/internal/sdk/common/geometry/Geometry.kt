package com.belritra.datacapture.core.internal.sdk.common.geometry

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral

/** The quadrilateral with all four corners at the origin. */
@JvmField
val QUADRILATERAL_ZERO = Quadrilateral(Point(0f, 0f), Point(0f, 0f), Point(0f, 0f), Point(0f, 0f))

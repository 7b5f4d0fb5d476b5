/*
 * Builds a public Brush by copying a native brush's fill color, stroke color and stroke width.
 */
package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush
import com.belritra.datacapture.core.ui.style.Brush

fun Brush.Companion.of(brush: NativeBrush): Brush = Brush(brush.fillColor, brush.strokeColor, brush.strokeWidth)

/*
 * Turns a Brush into a React Native map: both colours go in as ints and the stroke width as a
 * double, under the keys held in the companion object.
 */
package com.belritra.datacapture.reactnative.core.data.defaults

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.reactnative.core.data.SerializableData

data class SerializableBrushDefaults(
    private val brush: Brush
) : SerializableData {

    // Colors are ARGB ints, as Brush holds them.
    override fun toWritableMap(): WritableMap = Arguments.createMap().apply {
        putInt(FIELD_FILL_COLOR, brush.fillColor)
        putInt(FIELD_STROKE_COLOR, brush.strokeColor)
        // WritableMap has no float setter, so the width is widened to a double; 1.5f arrives as
        // 1.5.
        putDouble(FIELD_STROKE_WIDTH, brush.strokeWidth.toDouble())
    }

    companion object {
        private const val FIELD_FILL_COLOR = "fillColor"
        private const val FIELD_STROKE_COLOR = "strokeColor"
        private const val FIELD_STROKE_WIDTH = "strokeWidth"
    }
}

/*
 * Checks conversion into React Native writable maps. The default brush of the text capture overlay
 * becomes a nested "Brush" map holding fill colour, stroke colour and stroke width.
 * CameraSettings.toWritableMap writes enums by name, writes defaults that were never set, and
 * nests extra properties in their own map.
 */
package com.belritra.datacapture.reactnative.text.data.defaults

import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.ui.style.Brush
import org.junit.Assert.assertEquals
import org.junit.Test

class SerializableTextCaptureOverlayDefaultsTest {

    @Test
    fun overlayDefaultsAndCameraSettingsBecomeReactNativeMaps() {
        // These hex literals are larger than Int.MAX_VALUE, so Kotlin types them as Long. toInt
        // keeps the 32-bit pattern as a negative Int, which is the value the map must return.
        val brush = Brush(0x80FF0000.toInt(), 0xFF00FF00.toInt(), 2.5f)

        val overlayBrush = SerializableTextCaptureOverlayDefaults(brush).toWritableMap().getMap("Brush")!!
        assertEquals(0x80FF0000.toInt(), overlayBrush.getInt("fillColor"))
        assertEquals(0xFF00FF00.toInt(), overlayBrush.getInt("strokeColor"))
        // The Float 2.5f is read back as a Double. 2.5 is exact in both types, so zero tolerance
        // is enough.
        assertEquals(2.5, overlayBrush.getDouble("strokeWidth"), 0.0)

        val settings = CameraSettings().apply {
            focusGestureStrategy = FocusGestureStrategy.MANUAL_UNTIL_CAPTURE
            setProperty("exposureTargetBias", 2)
        }
        val map = settings.toWritableMap()
        // Neither value is set above, so AUTO and the zoom factor 2.0 are what CameraSettings
        // holds by default.
        assertEquals("AUTO", map.getString("preferredResolution"))
        assertEquals("MANUAL_UNTIL_CAPTURE", map.getString("focusGestureStrategy"))
        assertEquals(2.0, map.getDouble("zoomGestureZoomFactor"), 0.0)
        assertEquals(2, map.getMap("properties")!!.getInt("exposureTargetBias"))
    }
}

/*
 * Checks the convert overloads of CoreNativeTypeFactory, which map public types to native ones and
 * back. A brush must survive the round trip. A context's native object must lead back to the very
 * same context. Camera settings must carry across both their typed fields and their loose
 * properties.
 */
package com.belritra.datacapture.core.internal.sdk

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.VideoResolution
import com.belritra.datacapture.core.ui.style.Brush
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreNativeTypeFactoryTest {

    @Test
    fun aBrushSurvivesItsNativeRoundTrip() {
        val brush = Brush(0x80FF0000.toInt(), 0xFF00FF00.toInt(), 2.5f)

        // The inner convert goes to the native side and the outer one comes back; the round trip
        // must keep equality, not identity.
        assertEquals(brush, CoreNativeTypeFactory.convert(CoreNativeTypeFactory.convert(brush)))
    }

    @Test
    fun aNativeContextConvertsBackToItsContext() {
        val context = DataCaptureContext.create()

        // assertSame: the conversion must hand back the existing context object, not a new wrapper
        // around the same native object.
        assertSame(context, CoreNativeTypeFactory.convert(context._impl()))
    }

    @Test
    fun cameraSettingsCarryTheirPropertiesToTheNativeSide() {
        val settings = CameraSettings().apply {
            preferredResolution = VideoResolution.FULL_HD
            focusGestureStrategy = FocusGestureStrategy.MANUAL_UNTIL_CAPTURE
            zoomGestureZoomFactor = 1.5f
            setProperty("cameraId", "2")
            setProperty("exposureDuration", 1600000)
        }

        val native = CoreNativeTypeFactory.convert(settings)

        assertEquals(VideoResolution.FULL_HD, native.preferredResolution)
        assertEquals(FocusGestureStrategy.MANUAL_UNTIL_CAPTURE, native.focusGestureStrategy)
        assertEquals(1.5f, native.zoomGestureZoomFactor)
        // Loose properties travel as one JSON text, which is parsed here; each keeps its type, the
        // id as a string and the duration as an integer.
        val properties = JSONObject(native.properties)
        assertEquals("2", properties.getString("cameraId"))
        assertEquals(1600000, properties.getInt("exposureDuration"))
    }
}

package com.belritra.datacapture.text.ui

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NoViewfinder
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.capture.TextCaptureSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextCaptureOverlayTest {
    @Test
    fun overlayForAModeKeepsBrushGuidesAndViewfinder() {
        val app = RuntimeEnvironment.getApplication()
        CoreLibraryLoader.ensureInitialized(app)
        val context = DataCaptureContext.create()
        val mode = TextCapture.forDataCaptureContext(context, TextCaptureSettings.fromJson("{}"))
        val overlay = TextCaptureOverlay.newInstance(mode, DataCaptureView.newInstance(app, context))

        assertEquals(TextCaptureOverlay.defaultBrush(), overlay.brush)
        @Suppress("DEPRECATION")
        assertEquals(TextCaptureOverlay.DEFAULT_BRUSH, overlay.brush)
        overlay.brush = Brush(0x11223344, 0x55667788, 2f)
        assertEquals(Brush(0x11223344, 0x55667788, 2f), overlay.brush)
        overlay.shouldShowScanAreaGuides = true
        assertTrue(overlay.shouldShowScanAreaGuides)
        overlay.viewfinder = NoViewfinder()
        overlay.viewfinder = null
        assertNull(overlay._impl().getViewfinder())

        // A view of another context is refused.
        assertThrows(IllegalArgumentException::class.java) {
            TextCaptureOverlay.newInstance(mode, DataCaptureView.newInstance(app, DataCaptureContext.create()))
        }
    }
}

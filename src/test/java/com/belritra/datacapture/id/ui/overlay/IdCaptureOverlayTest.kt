package com.belritra.datacapture.id.ui.overlay

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.ui.IdLayout
import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import com.belritra.datacapture.id.ui.IdLayoutStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.core.ShadowNativeDataCaptureView

@RunWith(RobolectricTestRunner::class)
class IdCaptureOverlayTest {
    private lateinit var context: DataCaptureContext
    private lateinit var mode: IdCapture

    @Before
    fun setUp() {
        CoreLibraryLoader.ensureInitialized(RuntimeEnvironment.getApplication())
        context = DataCaptureContext.create()
        mode = IdCapture.forDataCaptureContext(context, IdCaptureSettings())
    }

    @Test
    fun overlayForAModeIsAddedToTheViewAndReadsBackItsStyle() {
        val view = DataCaptureView.newInstance(RuntimeEnvironment.getApplication(), context)

        val overlay = IdCaptureOverlay.newInstance(mode, view)

        assertTrue(ShadowNativeDataCaptureView.of(view._impl()).overlays.contains(overlay._dataCaptureOverlayImpl()))
        assertEquals(IdCaptureOverlay.defaultCapturedBrush(), overlay.capturedBrush)
        assertEquals(IdCaptureOverlay.defaultLocalizedBrush(), overlay.localizedBrush)
        assertEquals(IdCaptureOverlay.defaultRejectedBrush(), overlay.rejectedBrush)
        val brush = Brush(0x20FF0000, 0xFF0000FF.toInt(), 4f)
        overlay.capturedBrush = brush
        overlay.localizedBrush = brush
        overlay.rejectedBrush = brush
        overlay.idLayoutStyle = IdLayoutStyle.SQUARE
        overlay.idLayoutLineStyle = IdLayoutLineStyle.BOLD
        overlay.idLayout = IdLayout.TD3
        assertEquals(listOf(brush, brush, brush), listOf(overlay.capturedBrush, overlay.localizedBrush, overlay.rejectedBrush))
        assertEquals(IdLayoutStyle.SQUARE, overlay.idLayoutStyle)
        assertEquals(IdLayoutLineStyle.BOLD, overlay.idLayoutLineStyle)
        assertEquals(IdLayout.TD3, overlay.idLayout)
    }

    @Test
    fun aViewOfAnotherContextIsRefused() {
        val otherView = DataCaptureView.newInstance(RuntimeEnvironment.getApplication(), DataCaptureContext.create())

        assertThrows(IllegalArgumentException::class.java) { IdCaptureOverlay.newInstance(mode, otherView) }
    }
}

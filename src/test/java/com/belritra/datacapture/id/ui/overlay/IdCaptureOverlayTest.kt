/*
 * Checks how an ID capture overlay attaches to a capture view. setUp loads the core library, then
 * builds a fresh context and an IdCapture mode on that context before each test. One test finds
 * the overlay's implementation object in the overlay list that ShadowNativeDataCaptureView reports
 * for the view's native side. The other shows that a view built on a different context makes
 * IdCaptureOverlay.newInstance throw IllegalArgumentException.
 */
package com.belritra.datacapture.id.ui.overlay

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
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
        // Runs first, so the core library is initialized before DataCaptureContext.create and
        // IdCapture.forDataCaptureContext are called.
        CoreLibraryLoader.ensureInitialized(RuntimeEnvironment.getApplication())
        context = DataCaptureContext.create()
        mode = IdCapture.forDataCaptureContext(context, IdCaptureSettings())
    }

    @Test
    fun overlayForAModeIsAddedToTheView() {
        val view = DataCaptureView.newInstance(RuntimeEnvironment.getApplication(), context)

        val overlay = IdCaptureOverlay.newInstance(mode, view)

        assertTrue(ShadowNativeDataCaptureView.of(view._impl()).overlays.contains(overlay._dataCaptureOverlayImpl()))
    }

    @Test
    fun aViewOfAnotherContextIsRefused() {
        // This context is new and is not the one the mode was built on, so the overlay's mode and
        // view no longer share a context.
        val otherView = DataCaptureView.newInstance(RuntimeEnvironment.getApplication(), DataCaptureContext.create())

        assertThrows(IllegalArgumentException::class.java) { IdCaptureOverlay.newInstance(mode, otherView) }
    }
}

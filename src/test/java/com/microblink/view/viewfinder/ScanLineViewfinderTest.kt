/*
 * Checks the hook colours and scan line of ScanLineViewfinder. Built in code, it takes both
 * colours from resources, and built from XML, it takes each colour from its own attribute. The
 * error state hides the scan line until the error is cleared.
 */
package com.microblink.view.viewfinder

import android.view.View
import androidx.core.content.ContextCompat
import com.microblink.library.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScanLineViewfinderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun fromCodeAnimatesAndShowsTheErrorState() {
        val viewfinder = ScanLineViewfinder(context)
        assertEquals(ContextCompat.getColor(context, R.color.mb_hook_color), viewfinder.defaultHookColor)
        assertEquals(ContextCompat.getColor(context, R.color.mb_blinkcard_error), viewfinder.errorHookColor)

        viewfinder.startScanAnimation()
        assertEquals(View.VISIBLE, viewfinder.scanLineImage.visibility)
        assertNotNull(viewfinder.scanLineImage.animation)
        viewfinder.onError()
        assertTrue(viewfinder.errorState)
        assertEquals(View.INVISIBLE, viewfinder.scanLineImage.visibility)
        // Clearing the error brings the line back while the animation is still on.
        viewfinder.clearError()
        assertFalse(viewfinder.errorState)
        assertEquals(View.VISIBLE, viewfinder.scanLineImage.visibility)
        viewfinder.stopScanAnimation()
        assertEquals(View.INVISIBLE, viewfinder.scanLineImage.visibility)
    }

    @Test
    fun fromXmlTheErrorColourComesFromItsOwnAttribute() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.mb_hookColor, "#ff0000ff")
            .addAttribute(R.attr.mb_errorHookColor, "#ffff0000")
            .build()
        val viewfinder = ScanLineViewfinder(context, attrs)
        // Kotlin reads 0xff0000ff as a Long, 4278190335, and toInt wraps it to -16776961, the
        // signed colour int the view holds.
        assertEquals(0xff0000ff.toInt(), viewfinder.defaultHookColor)
        // In the same way, 0xffff0000, which is 4294901760, becomes -65536.
        assertEquals(0xffff0000.toInt(), viewfinder.errorHookColor)
    }
}

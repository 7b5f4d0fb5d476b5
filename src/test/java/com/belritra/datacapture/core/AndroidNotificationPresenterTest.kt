/*
 * Checks AndroidNotificationPresenter on a RelativeLayout inside a Robolectric activity: a second
 * notification replaces the first, the view sits top-centre, and after its animation it is removed
 * from the layout. The test advances the main looper one task at a time, so time moves only as
 * queued tasks run.
 */
package com.belritra.datacapture.core

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.widget.RelativeLayout
import android.widget.TextView
import com.belritra.datacapture.core.internal.module.ui.NativeNotificationPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidNotificationPresenterTest {

    @Test
    fun notificationShowsThenGoes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = RelativeLayout(activity).also(activity::setContentView)
        val presenter: NativeNotificationPresenter = AndroidNotificationPresenter(layout, 2f)
        val looper = shadowOf(Looper.getMainLooper())
        fun notification() = layout.findViewWithTag<TextView>("notification")
        // Runs at most 500 main-looper tasks and returns as soon as done holds; it never fails by
        // itself, so the assertions after it catch a condition that never became true.
        fun runUntil(done: () -> Boolean) {
            repeat(500) { if (done()) return else looper.runOneTask() }
        }

        presenter.showNotification("Scanning")
        presenter.showNotification("Document found")
        runUntil { notification()?.text == "Document found" }

        // The second replaces the first: one view, top-centre, 24 dp below the top.
        assertEquals(1, layout.childCount)
        val params = notification().layoutParams as RelativeLayout.LayoutParams
        // With the factor 2f given to the presenter, 24 dp becomes 24 × 2 = 48 px.
        assertEquals(48, params.topMargin)
        assertEquals(RelativeLayout.TRUE, params.rules[RelativeLayout.CENTER_HORIZONTAL])

        // Fade in 200 ms, hold 1000 ms, fade out 200 ms, then removed.
        val shown = SystemClock.uptimeMillis()
        runUntil { notification()?.alpha == 1f }
        runUntil { notification() == null }
        // 200 + 1000 + 200 = 1400 ms; each looper task moves the clock to its due time, so the
        // elapsed uptime reflects the animation schedule.
        assertTrue(SystemClock.uptimeMillis() - shown >= 1400)
        assertEquals(0, layout.childCount)
    }
}

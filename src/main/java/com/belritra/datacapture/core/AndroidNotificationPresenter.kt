package com.belritra.datacapture.core

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.belritra.datacapture.core.internal.module.ui.NativeNotificationPresenter
import java.lang.ref.WeakReference

internal class AndroidNotificationPresenter(
    layout: RelativeLayout,
    private val scale: Float
) : NativeNotificationPresenter() {
    /**
     * Held weakly so a pending notification does not keep a detached layout alive.
     */
    internal val layout = WeakReference(layout)

    override fun showNotification(message: String) {
        val relativeLayout = layout.get() ?: return
        // Posted so the view changes run on the layout's UI thread.
        relativeLayout.post {
            // Look for existing and cancel it. Its listener goes first: cancelling ends the
            // animation, and its fade-out would then remove the new view by tag.
            relativeLayout.findViewWithTag<View>("notification")?.let { view ->
                view.animate().setListener(null).cancel()
                relativeLayout.removeView(view)
            }

            showNotificationView(this, relativeLayout, message)
        }
    }

    private companion object {
        fun showNotificationView(
            presenter: AndroidNotificationPresenter,
            layout: ViewGroup,
            message: String
        ) {
            val context = layout.context
            val view = TextView(context).apply {
                // Create the view. No LayoutParams as they are different depending
                // of the parent Layout.
                tag = "notification"
                setBackgroundColor(Color.WHITE)
                // Starts fully transparent so the fade-in below shows it.
                alpha = 0f
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                text = message

                // Calculate padding using the current density
                val paddingHorizontal = (4 * presenter.scale).toInt()
                val paddingVertical = (2 * presenter.scale).toInt()
                setPadding(
                    paddingHorizontal,
                    paddingVertical,
                    paddingHorizontal,
                    paddingVertical
                )
            }

            // Create the LayoutParams specific for the RelativeLayout
            val lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Center horizontally and align to the top
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // Offset from the top edge
                topMargin = (24 * presenter.scale).toInt()
            }

            // Add the view to the parent layout and animate it
            layout.addView(view, lp)
            // Fades in over 200 ms. When that ends, the fade-out listener schedules the removal.
            view.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(NotificationFadeOutListener(presenter, view))
                .start()
        }
    }
}

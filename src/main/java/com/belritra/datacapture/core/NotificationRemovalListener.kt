/*
 * Ends a notification after its fade-out by finding the tagged view in the presenter's layout and
 * removing it. Nothing happens if the layout was collected or the view is already gone.
 */
package com.belritra.datacapture.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class NotificationRemovalListener(
    private val presenter: AndroidNotificationPresenter
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        animation.removeAllListeners()
        presenter.layout.get()?.let { layout ->
            layout.findViewWithTag<View>("notification")?.let { view ->
                view.animate().cancel()
                layout.removeView(view)
            }
        }
    }
}

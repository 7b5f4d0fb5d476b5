/*
 * Runs the second stage of a notification. Once the fade-in ends, it fades the same view out after
 * a one-second pause and hands the view's removal to the next listener.
 */
package com.belritra.datacapture.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class NotificationFadeOutListener(
    private val presenter: AndroidNotificationPresenter,
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animation.removeAllListeners()
        view.animate()
            .alpha(0f)
            .setStartDelay(1000L)
            .setDuration(200)
            .setListener(NotificationRemovalListener(presenter))
            .start()
    }
}

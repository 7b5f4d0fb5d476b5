package com.belritra.datacapture.core

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * The preview that the hint state machine shows its hints on: a text centred in [layout].
 */
internal class HintPreview(private val layout: RelativeLayout) : CameraPreview {
    /**
     * Starts hidden; showMessage makes it visible.
     */
    private val hint = TextView(layout.context).apply { visibility = View.GONE }

    init {
        layout.addView(
            hint,
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        )
    }

    /**
     * The layout is returned, not the hint, so posts to this view run on the layout.
     */
    override fun getView(): View = layout

    /**
     * TextView changes belong on the UI thread.
     */
    override fun showMessage(message: String) {
        hint.text = message
        hint.visibility = View.VISIBLE
    }

    override fun addOnReadyCallback(callback: () -> Unit) {
        // Only the hide path waits for ready: the hint goes once the layout has handled what was
        // posted before.
        layout.post {
            // Hidden before the callback, so queued work runs with the hint already gone.
            hint.visibility = View.GONE
            callback()
        }
    }

    override fun release() {
        // Holds nothing beyond the layout's own views.
    }
}

package com.belritra.datacapture.core.internal.module.ui.control.layout

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.belritra.datacapture.core.CameraControlDefaults

/**
 * Holds the camera controls (e.g. torch and camera switch buttons), lined up as its [behavior]
 * says.
 */
internal open class ControlLayout(context: Context, val behavior: Behavior) : LinearLayout(context) {

    init {
        // Read once here; later changes to behavior's orientation do not reach the layout.
        orientation = behavior.orientation
    }

    /** Adds [control]; an image control that shows nothing yet shows the default images. */
    fun addControl(control: View) {
        // Only an image view with no drawable gets the defaults, so a control's own image is never
        // replaced.
        if (control is ImageView && control.drawable == null) {
            control.setImageDrawable(defaultImages(CameraControlDefaults()))
        }
        addView(control)
    }

    fun removeControl(control: View) {
        removeView(control)
    }

    /** The primary images, or the secondary ones while the control is selected; each pressed too. */
    private fun defaultImages(defaults: CameraControlDefaults) = StateListDrawable().apply {
        val selected = android.R.attr.state_selected
        val pressed = android.R.attr.state_pressed
        // A StateListDrawable uses the first set that matches, so the most specific sets come
        // first; the empty set matches everything and must stay last.
        addState(intArrayOf(selected, pressed), context.getDrawable(defaults.secondaryPressedImage))
        addState(intArrayOf(selected), context.getDrawable(defaults.secondaryImage))
        addState(intArrayOf(pressed), context.getDrawable(defaults.primaryPressedImage))
        addState(intArrayOf(), context.getDrawable(defaults.primaryImage))
    }

    /** How a control layout lines up its controls. */
    interface Behavior {
        /** [LinearLayout.HORIZONTAL] or [LinearLayout.VERTICAL]. */
        val orientation: Int
    }
}

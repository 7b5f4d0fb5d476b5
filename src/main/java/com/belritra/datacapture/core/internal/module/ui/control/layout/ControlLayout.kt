package com.belritra.datacapture.core.internal.module.ui.control.layout

import android.content.Context
import android.widget.LinearLayout

/**
 * Holds the camera controls (e.g. torch and camera switch buttons), lined up as its [behavior]
 * says.
 */
internal open class ControlLayout(context: Context, val behavior: Behavior) : LinearLayout(context) {

    init {
        orientation = behavior.orientation
    }

    /** How a control layout lines up its controls. */
    interface Behavior {
        /** [LinearLayout.HORIZONTAL] or [LinearLayout.VERTICAL]. */
        val orientation: Int
    }
}

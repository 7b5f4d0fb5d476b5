package com.belritra.datacapture.core

import android.widget.LinearLayout
import com.belritra.datacapture.core.internal.module.ui.control.layout.ControlLayout

/** Controls stacked in a column, for the compact layout. */
internal class SecondaryLayoutBehavior : ControlLayout.Behavior {
    /**
     * VERTICAL stacks the controls top to bottom in the LinearLayout.
     */
    override val orientation: Int = LinearLayout.VERTICAL
}

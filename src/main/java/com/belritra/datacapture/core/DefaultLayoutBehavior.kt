package com.belritra.datacapture.core

import android.widget.LinearLayout
import com.belritra.datacapture.core.internal.module.ui.control.layout.ControlLayout

/** Controls side by side in a row. */
internal class DefaultLayoutBehavior : ControlLayout.Behavior {
    /**
     * LinearLayout's constant; VERTICAL would stack the controls.
     */
    override val orientation: Int = LinearLayout.HORIZONTAL
}

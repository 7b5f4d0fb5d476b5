/*
 * Builds a control layout that arranges its controls through the default layout behavior.
 */
package com.belritra.datacapture.core

import android.content.Context
import com.belritra.datacapture.core.internal.module.ui.control.layout.ControlLayout

internal class DefaultControlLayout(context: Context) :
    ControlLayout(context, DefaultLayoutBehavior())

/*
 * Builds a control layout that arranges its controls through the secondary layout behavior.
 */
package com.belritra.datacapture.core

import android.content.Context
import com.belritra.datacapture.core.internal.module.ui.control.layout.ControlLayout

internal class CompactControlLayout(context: Context) :
    ControlLayout(context, SecondaryLayoutBehavior())

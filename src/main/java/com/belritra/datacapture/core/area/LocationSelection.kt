package com.belritra.datacapture.core.area

import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection

/** Where in the frame a mode looks. */
interface LocationSelection {
    /**
     * Gives the native selection that backs this public object.
     */
    fun _locationSelectionImpl(): NativeLocationSelection
}

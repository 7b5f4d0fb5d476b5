package com.belritra.datacapture.core.internal.sdk.area

import com.belritra.datacapture.core.area.LocationSelection

/** The location selection that selects nothing; setting it clears a mode's selection. */
class NoLocationSelection internal constructor(private val impl: NativeLocationSelection) : LocationSelection {

    /**
     * Calls NativeLocationSelection.none() once per instance; impl is kept for the object's life.
     */
    constructor() : this(NativeLocationSelection.none())

    override fun _locationSelectionImpl(): NativeLocationSelection = impl
}

package com.belritra.datacapture.core.internal.sdk.ui.viewfinder

import com.belritra.datacapture.core.ui.viewfinder.Viewfinder

/** The viewfinder that draws nothing; setting it clears an overlay's viewfinder. */
class NoViewfinder internal constructor(private val impl: NativeViewfinder) : Viewfinder {

    /**
     * Public constructor: wraps the native viewfinder that draws nothing.
     */
    constructor() : this(NativeViewfinder.none())

    override fun _viewfinderImpl(): NativeViewfinder = impl
}

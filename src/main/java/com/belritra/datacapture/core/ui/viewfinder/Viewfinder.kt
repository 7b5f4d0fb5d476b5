package com.belritra.datacapture.core.ui.viewfinder

import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder

/** A guide drawn by an overlay to show where to point the camera. */
interface Viewfinder {
    /**
     * Returns the native viewfinder behind this object, which an overlay passes to native code.
     */
    fun _viewfinderImpl(): NativeViewfinder
}

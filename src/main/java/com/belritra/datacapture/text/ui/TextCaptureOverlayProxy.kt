/*
 * Declares the overlay surface that is backed by a native text capture overlay. The ProxyFunction
 * annotations tie each property's getter and setter to the native property of the same name.
 * NativeImpl marks the accessors that expose the underlying native objects.
 * TextCaptureOverlayProxyAdapter implements this interface, and TextCaptureOverlay delegates to
 * that adapter.
 */
package com.belritra.datacapture.text.ui

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(value = NativeTextCaptureOverlay::class)
interface TextCaptureOverlayProxy : DataCaptureOverlay {
    /**
     * Returns the generic native overlay handle for this same native text overlay.
     */
    @NativeImpl
    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay

    /**
     * Returns the native text overlay that backs every property below.
     */
    @NativeImpl
    fun _impl(): NativeTextCaptureOverlay

    /**
     * The [Brush] of this overlay.
     */
    @set:ProxyFunction(property = "brush")
    @get:ProxyFunction(property = "brush")
    var brush: Brush

    /**
     * True whenever the scan area guides should be shown, false otherwise.
     */
    @set:ProxyFunction(property = "shouldShowScanAreaGuides")
    @get:ProxyFunction(property = "shouldShowScanAreaGuides")
    var shouldShowScanAreaGuides: Boolean
}

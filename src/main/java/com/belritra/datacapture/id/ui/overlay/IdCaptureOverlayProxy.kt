/*
 * Declares the overlay surface that IdCaptureOverlay delegates to, tied to NativeIdCaptureOverlay
 * by the ProxyAdapter annotation. Both native accessors carry NativeImpl. Each brush and style
 * property marks its getter and setter with ProxyFunction, naming a property of the same name.
 */
package com.belritra.datacapture.id.ui.overlay

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import com.belritra.datacapture.id.ui.IdLayoutStyle
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(
    value = NativeIdCaptureOverlay::class,
)
interface IdCaptureOverlayProxy : DataCaptureOverlay {

    /**
     * Overrides the accessor inherited from DataCaptureOverlay and returns the general native
     * overlay type. _impl below returns the ID-specific type, which IdCaptureOverlay uses for
     * idLayout.
     */
    @NativeImpl
    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay

    @NativeImpl
    fun _impl(): NativeIdCaptureOverlay

    @get:ProxyFunction(property = "capturedBrush")
    @set:ProxyFunction(property = "capturedBrush")
    var capturedBrush: Brush

    @get:ProxyFunction(property = "idLayoutLineStyle")
    @set:ProxyFunction(property = "idLayoutLineStyle")
    var idLayoutLineStyle: IdLayoutLineStyle

    @get:ProxyFunction(property = "idLayoutStyle")
    @set:ProxyFunction(property = "idLayoutStyle")
    var idLayoutStyle: IdLayoutStyle

    @get:ProxyFunction(property = "localizedBrush")
    @set:ProxyFunction(property = "localizedBrush")
    var localizedBrush: Brush

    @get:ProxyFunction(property = "rejectedBrush")
    @set:ProxyFunction(property = "rejectedBrush")
    var rejectedBrush: Brush
}

/*
 * Adapts a NativeIdCaptureOverlay to the IdCaptureOverlayProxy interface by forwarding every
 * property read and write straight to the native overlay. Besides the native reference, its
 * data-capture-overlay view and the proxy cache, the adapter keeps no state of its own. Layout
 * styles pass through unchanged, while brushes are converted between Brush and the native brush
 * type through CoreNativeTypeFactory on each get and set.
 */
package com.belritra.datacapture.id.ui.overlay

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import com.belritra.datacapture.id.ui.IdLayoutStyle
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

internal class IdCaptureOverlayProxyAdapter(
    private val nativeOverlay: NativeIdCaptureOverlay,
    internal val proxyCache: ProxyCache = globalProxyCache
) : IdCaptureOverlayProxy {

    /**
     * Fetched once at construction, so _dataCaptureOverlayImpl returns this same object on every
     * call instead of asking the native overlay again.
     */
    private val dataCaptureOverlayImpl: NativeDataCaptureOverlay =
        nativeOverlay.asDataCaptureOverlay()

    override fun _impl(): NativeIdCaptureOverlay {
        return nativeOverlay
    }

    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay {
        return dataCaptureOverlayImpl
    }

    override var idLayoutStyle: IdLayoutStyle
        get() = nativeOverlay.idLayoutStyle
        set(value) { nativeOverlay.idLayoutStyle = value }

    override var idLayoutLineStyle: IdLayoutLineStyle
        get() = nativeOverlay.idLayoutLineStyle
        set(value) { nativeOverlay.idLayoutLineStyle = value }

    /**
     * The getter converts on every read, so the value always comes from the native overlay and no
     * Brush is cached here.
     */
    override var localizedBrush: Brush
        get() = CoreNativeTypeFactory.convert(nativeOverlay.localizedBrush)
        set(brush) {
            nativeOverlay.localizedBrush = CoreNativeTypeFactory.convert(brush)
        }

    override var rejectedBrush: Brush
        get() = CoreNativeTypeFactory.convert(nativeOverlay.rejectedBrush)
        set(brush) {
            nativeOverlay.rejectedBrush = CoreNativeTypeFactory.convert(brush)
        }

    override var capturedBrush: Brush
        get() = CoreNativeTypeFactory.convert(nativeOverlay.capturedBrush)
        set(brush) {
            nativeOverlay.capturedBrush = CoreNativeTypeFactory.convert(brush)
        }
}

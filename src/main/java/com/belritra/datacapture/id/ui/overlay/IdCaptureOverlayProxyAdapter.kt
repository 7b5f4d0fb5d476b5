package com.belritra.datacapture.id.ui.overlay

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import com.belritra.datacapture.id.ui.IdLayoutStyle
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

/**
 * Thin adapter over the native overlay: every property read and write goes straight to the native
 * object, so no value is held on this side.
 */
internal class IdCaptureOverlayProxyAdapter(
    private val _NativeIdCaptureOverlay: NativeIdCaptureOverlay,
    internal val proxyCache: ProxyCache = globalProxyCache
) : IdCaptureOverlayProxy {

    /**
     * Obtained once at construction and reused, so each call to _dataCaptureOverlayImpl returns
     * the same instance.
     */
    private val dataCaptureOverlayImpl: NativeDataCaptureOverlay =
        _NativeIdCaptureOverlay.asDataCaptureOverlay()

    override fun _impl(): NativeIdCaptureOverlay {
        return _NativeIdCaptureOverlay
    }

    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay {
        return dataCaptureOverlayImpl
    }

    override var idLayoutStyle: IdLayoutStyle
        get() = _NativeIdCaptureOverlay.idLayoutStyle
        set(value) { _NativeIdCaptureOverlay.idLayoutStyle = value }

    override var idLayoutLineStyle: IdLayoutLineStyle
        get() = _NativeIdCaptureOverlay.idLayoutLineStyle
        set(value) { _NativeIdCaptureOverlay.idLayoutLineStyle = value }

    /**
     * Each get converts afresh from the native brush, so two reads yield separate Brush objects;
     * mutate and assign back rather than editing a read value.
     */
    override var localizedBrush: Brush
        get() = CoreNativeTypeFactory.convert(_NativeIdCaptureOverlay.localizedBrush)
        set(brush) {
            // The native side stores only the converted brush, so later changes to the passed
            // Brush are not seen.
            val nativeBrush = CoreNativeTypeFactory.convert(brush)

            _NativeIdCaptureOverlay.localizedBrush = nativeBrush
        }

    override var rejectedBrush: Brush
        get() = CoreNativeTypeFactory.convert(_NativeIdCaptureOverlay.rejectedBrush)
        set(brush) {
            val nativeBrush = CoreNativeTypeFactory.convert(brush)

            _NativeIdCaptureOverlay.rejectedBrush = nativeBrush
        }

    override var capturedBrush: Brush
        get() = CoreNativeTypeFactory.convert(_NativeIdCaptureOverlay.capturedBrush)
        set(brush) {
            val nativeBrush = CoreNativeTypeFactory.convert(brush)

            _NativeIdCaptureOverlay.capturedBrush = nativeBrush
        }
}

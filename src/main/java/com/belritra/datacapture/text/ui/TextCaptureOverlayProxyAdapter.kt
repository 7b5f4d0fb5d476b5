/*
 * Implements the proxy interface by forwarding each call to one native text overlay. Brush values
 * are converted between public and native types through CoreNativeTypeFactory in both directions.
 * The guides flag is passed through unchanged. Neither property is stored here, so reads always
 * reflect the native overlay's current state.
 */
package com.belritra.datacapture.text.ui

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

internal class TextCaptureOverlayProxyAdapter(
    private val nativeOverlay: NativeTextCaptureOverlay,
    internal val proxyCache: ProxyCache = globalProxyCache
) : TextCaptureOverlayProxy {
    /**
     * Computed once at construction, so every call to _dataCaptureOverlayImpl returns this same
     * object.
     */
    private val dataCaptureOverlay = nativeOverlay.asDataCaptureOverlay()

    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay {
        return dataCaptureOverlay
    }

    override fun _impl(): NativeTextCaptureOverlay {
        return nativeOverlay
    }

    /**
     * Each read converts the current native brush, and each write converts the given brush before
     * storing it natively.
     */
    override var brush: Brush
        get() = CoreNativeTypeFactory.convert(nativeOverlay.brush)
        set(value) {
            nativeOverlay.brush = CoreNativeTypeFactory.convert(value)
        }

    override var shouldShowScanAreaGuides: Boolean
        get() = nativeOverlay.shouldShowScanAreaGuides
        set(value) {
            nativeOverlay.shouldShowScanAreaGuides = value
        }
}

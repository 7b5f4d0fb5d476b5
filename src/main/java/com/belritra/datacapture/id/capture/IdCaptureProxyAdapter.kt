package com.belritra.datacapture.id.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

class IdCaptureProxyAdapter(
    private val _NativeIdCapture: NativeIdCapture,
    internal val proxyCache: ProxyCache = globalProxyCache
) : IdCaptureProxy {

    /**
     * Fetched once at construction, so every call to the accessor returns this same instance.
     */
    private val _dataCaptureModeImpl_impl_backing_field: NativeDataCaptureMode =
        _NativeIdCapture.asDataCaptureMode()

    /**
     * Reads and writes go straight to the native object and are never cached here.
     */
    override fun isEnabled(): Boolean = _NativeIdCapture.isEnabled

    override fun setEnabled(enabled: Boolean) {
        return _NativeIdCapture.setEnabled(enabled)
    }

    override fun _impl(): NativeIdCapture = _NativeIdCapture

    override fun _dataCaptureModeImpl(): NativeDataCaptureMode = _dataCaptureModeImpl_impl_backing_field
}

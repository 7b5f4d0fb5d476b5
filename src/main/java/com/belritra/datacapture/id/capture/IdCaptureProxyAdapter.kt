/*
 * Implements IdCaptureProxy by delegating to a NativeIdCapture. Reads and writes of the enabled
 * state go straight to the native object, and both native handles are exposed to callers.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

class IdCaptureProxyAdapter(
    private val nativeIdCapture: NativeIdCapture,
    internal val proxyCache: ProxyCache = globalProxyCache
) : IdCaptureProxy {

    /**
     * Obtained once at construction, so every call to _dataCaptureModeImpl returns this same
     * instance.
     */
    private val dataCaptureModeImpl: NativeDataCaptureMode =
        nativeIdCapture.asDataCaptureMode()

    override fun isEnabled(): Boolean = nativeIdCapture.isEnabled

    override fun setEnabled(enabled: Boolean) {
        nativeIdCapture.setEnabled(enabled)
    }

    override fun _impl(): NativeIdCapture = nativeIdCapture

    override fun _dataCaptureModeImpl(): NativeDataCaptureMode = dataCaptureModeImpl
}

/*
 * Declares the calls that a proxy adapter over NativeIdCapture exposes for an ID capture mode: the
 * wrapped native mode, the same mode typed as a generic data capture mode, and an enabled flag
 * that is held by the native mode.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(NativeIdCapture::class)
interface IdCaptureProxy {

    @NativeImpl
    fun _impl(): NativeIdCapture

    @NativeImpl
    fun _dataCaptureModeImpl(): NativeDataCaptureMode

    /**
     * Read from and written to the native mode on each call.
     */
    @ProxyFunction
    fun isEnabled(): Boolean

    @ProxyFunction
    fun setEnabled(enabled: Boolean)
}

package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.LocalizedOnlyId
import com.belritra.datacapture.id.data.RejectedId
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureSession
import com.belritra.datacapture.id.internal.sdk.IdNativeTypeFactory
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

/**
 * Holds the native session for its whole life; proxyCache defaults to the shared global cache
 * unless a caller supplies another.
 */
internal class IdCaptureSessionProxyAdapter(private val _NativeIdCaptureSession: NativeIdCaptureSession, internal val proxyCache: ProxyCache = globalProxyCache) : IdCaptureSessionProxy {

    override val newlyCapturedId: CapturedId?
        get() = _NativeIdCaptureSession.capturedId?.let {
            IdNativeTypeFactory.convert(it)
        }

    override val newlyLocalizedOnlyId: LocalizedOnlyId?
        get() = _NativeIdCaptureSession.localizedOnlyId?.let {
            IdNativeTypeFactory.convert(it)
        }

    override val newlyRejectedId: RejectedId?
        get() = _NativeIdCaptureSession.getNewlyRejectedId()?.let {
            IdNativeTypeFactory.convert(it)
        }

    override val frameSequenceId: Long
        get() = _NativeIdCaptureSession.getFrameSeqIdAndroid()

    override fun toJson(): String {
        return _NativeIdCaptureSession.toJson()
    }
}

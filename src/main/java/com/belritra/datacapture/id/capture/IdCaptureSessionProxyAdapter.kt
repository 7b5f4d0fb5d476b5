/*
 * Implements the session contract by reading the native session directly. Each native result
 * object is converted into its public data type through the factory, and a null is passed through
 * unchanged.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.LocalizedOnlyId
import com.belritra.datacapture.id.data.RejectedId
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureSession
import com.belritra.datacapture.id.internal.sdk.IdNativeTypeFactory
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

internal class IdCaptureSessionProxyAdapter(private val nativeSession: NativeIdCaptureSession, internal val proxyCache: ProxyCache = globalProxyCache) : IdCaptureSessionProxy {

    override val newlyCapturedId: CapturedId?
        get() = nativeSession.capturedId?.let {
            IdNativeTypeFactory.convert(it)
        }

    override val newlyLocalizedOnlyId: LocalizedOnlyId?
        get() = nativeSession.localizedOnlyId?.let {
            IdNativeTypeFactory.convert(it)
        }

    override val newlyRejectedId: RejectedId?
        get() = nativeSession.getNewlyRejectedId()?.let {
            IdNativeTypeFactory.convert(it)
        }

    /**
     * Read through a native call on every access, with nothing cached here.
     */
    override val frameSequenceId: Long
        get() = nativeSession.getFrameSeqIdAndroid()

    override fun toJson(): String {
        return nativeSession.toJson()
    }
}

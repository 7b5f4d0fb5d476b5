/*
 * Public view of an ID capture session's per-frame results: every property and toJson forward to
 * an adapter that wraps the native session, so each read goes to the native side fresh.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.LocalizedOnlyId
import com.belritra.datacapture.id.data.RejectedId
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureSession

@Mockable
public class IdCaptureSession internal constructor(getImpl: () -> NativeIdCaptureSession) : IdCaptureSessionProxy {

    /**
     * Lazy, so getImpl runs once, on the first property read or toJson call, and not at
     * construction.
     */
    private val adapter: IdCaptureSessionProxyAdapter by lazy {
        IdCaptureSessionProxyAdapter(getImpl())
    }

    override val newlyCapturedId: CapturedId?
        get() = adapter.newlyCapturedId

    override val newlyLocalizedOnlyId: LocalizedOnlyId?
        get() = adapter.newlyLocalizedOnlyId

    override val newlyRejectedId: RejectedId?
        get() = adapter.newlyRejectedId

    override val frameSequenceId: Long
        get() = adapter.frameSequenceId

    override fun toJson(): String {
        return adapter.toJson()
    }
}

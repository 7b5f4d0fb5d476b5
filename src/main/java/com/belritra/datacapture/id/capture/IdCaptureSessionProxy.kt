/*
 * Declares the session contract that both the public session and its adapter implement, with
 * annotations that map each Kotlin property to the native getter it reads.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.LocalizedOnlyId
import com.belritra.datacapture.id.data.RejectedId
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureSession
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(NativeIdCaptureSession::class)
public interface IdCaptureSessionProxy {

    /**
     * The Kotlin and native names differ, so the annotation carries both: for example,
     * newlyCapturedId comes from getCapturedId.
     */
    @get:ProxyFunction(nativeName = "getCapturedId", property = "newlyCapturedId")
    val newlyCapturedId: CapturedId?

    @get:ProxyFunction(nativeName = "getLocalizedOnlyId", property = "newlyLocalizedOnlyId")
    val newlyLocalizedOnlyId: LocalizedOnlyId?

    @get:ProxyFunction(nativeName = "getNewlyRejectedId", property = "newlyRejectedId")
    val newlyRejectedId: RejectedId?

    @get:ProxyFunction(nativeName = "getFrameSeqIdAndroid", property = "frameSequenceId")
    val frameSequenceId: Long

    /**
     * It takes no arguments, unlike the getters above, which each name their native counterpart.
     */
    @ProxyFunction
    fun toJson(): String
}

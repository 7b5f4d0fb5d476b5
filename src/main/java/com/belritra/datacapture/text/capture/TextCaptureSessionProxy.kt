package com.belritra.datacapture.text.capture

import com.belritra.datacapture.text.data.CapturedText
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSession
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

/**
 * Holds the current session information of a Text data capture mode.
 */
@ProxyAdapter(NativeTextCaptureSession::class)
interface TextCaptureSessionProxy {
    /**
     * Serializes the native session state as returned by the native side.
     */
    @ProxyFunction
    fun toJson(): String

    /** The captured data of this frame. */
    @get:ProxyFunction(nativeName = "getCapturedTexts", property = "newlyCapturedTexts")
    val newlyCapturedTexts: List<CapturedText>

    /** The ID to uniquely identify this frame. */
    @get:ProxyFunction(nativeName = "getFrameSeqIdAndroid", property = "frameSequenceId")
    val frameSequenceId: Long
}

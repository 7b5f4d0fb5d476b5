package com.belritra.datacapture.text.capture

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.text.data.CapturedText
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSession

/**
 * Holds the current session information of a Text data capture mode.
 */
@Mockable
class TextCaptureSession(sessionImpl: () -> NativeTextCaptureSession) : TextCaptureSessionProxy {

    // The native session is only fetched on first access.
    private val proxy by lazy { TextCaptureSessionProxyAdapter(sessionImpl()) }

    /**
     * Each read goes to the native session again; nothing is cached here.
     */
    override val frameSequenceId: Long
        get() = proxy.frameSequenceId

    override val newlyCapturedTexts: List<CapturedText>
        get() = proxy.newlyCapturedTexts

    override fun toJson(): String {
        return proxy.toJson()
    }
}

/*
 * Serves session data straight from a wrapped NativeTextCaptureSession, with nothing cached
 * between reads. Captured texts come back as native objects and are turned into CapturedText
 * through TextNativeTypeFactory.
 */
package com.belritra.datacapture.text.capture

import com.belritra.datacapture.text.data.CapturedText
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSession
import com.belritra.datacapture.text.internal.module.data.NativeCapturedText
import com.belritra.datacapture.text.internal.sdk.TextNativeTypeFactory
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

@Suppress("Deprecation", "HardCodedStringLiteral", "HardcodedString")
internal class TextCaptureSessionProxyAdapter(
    private val nativeSession: NativeTextCaptureSession,
    internal val proxyCache: ProxyCache = globalProxyCache,
) : TextCaptureSessionProxy {
    /**
     * Each access fetches and converts the native list again, so two reads give separate list
     * instances.
     */
    override val newlyCapturedTexts: List<CapturedText>
        get() {
            val capturedTexts: ArrayList<NativeCapturedText> = nativeSession.getCapturedTexts()
            return TextNativeTypeFactory.convertCapturedTexts(capturedTexts)
        }

    override val frameSequenceId: Long
        get() {
            return nativeSession.getFrameSeqIdAndroid()
        }

    override fun toJson(): String {
        return nativeSession.toJson()
    }
}

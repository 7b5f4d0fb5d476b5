/*
 * Backs TextCaptureSettingsProxy with a wrapped NativeTextCaptureSettings. recognitionDirection is
 * read and written on the native settings each time, with no local copy. _impl returns that same
 * native object so callers can reach the rest of its API.
 */
package com.belritra.datacapture.text.capture

import com.belritra.datacapture.core.common.Direction
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

@Suppress("Deprecation")
internal class TextCaptureSettingsProxyAdapter(
    private val nativeSettings: NativeTextCaptureSettings,
    internal val proxyCache: ProxyCache = globalProxyCache,
) : TextCaptureSettingsProxy {
    override var recognitionDirection: Direction
        get() = this.nativeSettings.getUserRecognitionDirection()
        set(value) {
            nativeSettings.setUserRecognitionDirection(value)
        }

    override fun _impl() = nativeSettings
}

/*
 * Deserializes JSON strings into native text-capture modes, overlays and settings, and hands back
 * their Kotlin wrappers through a shared ProxyCache (the global one by default). Each call follows
 * the same path. First, any wrapper passed in is cached against its native object. Then the JSON
 * is converted with CoreNativeTypeFactory and the native deserializer runs. Finally the wrapper is
 * looked up with require for whatever native object comes back. _setDeserializer must run before
 * _deserializer is read, because that field is lateinit.
 */
package com.belritra.datacapture.text.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer
import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.capture.TextCaptureSettings
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings
import com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializer
import com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay
import com.belritra.datacapture.text.ui.TextCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

class TextCaptureDeserializerProxyAdapter(
    private val nativeDeserializer: NativeTextCaptureDeserializer,
    internal val proxyCache: ProxyCache = globalProxyCache
) : TextCaptureDeserializerProxy {

    /**
     * Reading this before _setDeserializer has run throws UninitializedPropertyAccessException.
     */
    override fun _deserializer(): TextCaptureDeserializer {
        return deserializer
    }

    override fun _impl(): NativeTextCaptureDeserializer {
        return nativeDeserializer
    }

    override fun _modeDeserializerImpl(): NativeDataCaptureModeDeserializer {
        return modeDeserializer
    }

    override fun _modeFromJson(dataCaptureContext: DataCaptureContext, jsonData: String): TextCapture {
        val contextImpl = dataCaptureContext._impl()
        // The context wrapper is cached before the native call, so that the native context
        // resolves back to this same DataCaptureContext object.
        proxyCache.put(NativeDataCaptureContext::class, null, contextImpl, dataCaptureContext)
        val nativeJson = CoreNativeTypeFactory.convert(jsonData)
        val result = nativeDeserializer.textCaptureFromJson(contextImpl, nativeJson)
        // require expects the native mode to already have a cached wrapper, and takes that wrapper
        // to be a TextCapture.
        return proxyCache.require(NativeTextCapture::class, null, result)
    }

    /**
     * The given mode wrapper is cached first. The overlay built from JSON must then already have a
     * cached wrapper, or require fails.
     */
    override fun _overlayFromJson(mode: TextCapture, jsonData: String): TextCaptureOverlay {
        val modeImpl = mode._impl()
        proxyCache.put(NativeTextCapture::class, null, modeImpl, mode)
        val nativeJson = CoreNativeTypeFactory.convert(jsonData)
        val result = nativeDeserializer.textCaptureOverlayFromJson(modeImpl, nativeJson)
        return proxyCache.require(NativeTextCaptureOverlay::class, null, result)
    }

    override fun _setDeserializer(deserializer: TextCaptureDeserializer) {
        this.deserializer = deserializer
    }

    /**
     * No input wrapper is cached here. The new native settings must already be mapped to a
     * TextCaptureSettings in proxyCache.
     */
    override fun _settingsFromJson(jsonData: String): TextCaptureSettings {
        val nativeJson = CoreNativeTypeFactory.convert(jsonData)
        val result = nativeDeserializer.settingsFromJson(nativeJson)
        return proxyCache.require(NativeTextCaptureSettings::class, null, result)
    }

    /**
     * Read from the native deserializer on each access, so no copy is kept here.
     */
    override val warnings: List<String>
        get() = nativeDeserializer.warnings

    override var _helper: TextCaptureDeserializerHelper
        get() {
            val helperImpl = nativeDeserializer.helper
            // The wrapper is found from the native helper value, then cast to
            // TextCaptureDeserializerHelper.
            return proxyCache.requireByValue(TextCaptureDeserializerHelper::class, helperImpl) as TextCaptureDeserializerHelper
        }
        set(helper) {
            // The reversed adapter is only created when none is cached for this helper yet
            val reversedAdapter = proxyCache.getOrPut(TextCaptureDeserializerHelper::class, null, helper) {
                TextCaptureDeserializerHelperReversedAdapter(helper)
            }
            // The native side stores the reversed adapter, never the Kotlin helper itself.
            nativeDeserializer.helper = reversedAdapter
        }


    /**
     * Whatever native object the update returns is mapped back through the cache. If that object
     * is the mode's own native object, the same wrapper just cached comes back.
     */
    override fun updateModeFromJson(
        mode: TextCapture,
        jsonData: String
    ): TextCapture {
        val modeImpl = mode._impl()
        proxyCache.put(NativeTextCapture::class, null, modeImpl, mode)
        val nativeJson = CoreNativeTypeFactory.convert(jsonData)
        val nativeResult = nativeDeserializer.updateTextCaptureFromJson(modeImpl, nativeJson)
        return proxyCache.require(NativeTextCapture::class, null, nativeResult)
    }

    /**
     * Works the same way as updateModeFromJson, but for an existing overlay.
     */
    override fun updateOverlayFromJson(
        overlay: TextCaptureOverlay,
        jsonData: String
    ): TextCaptureOverlay {
        val overlayImpl = overlay._impl()
        proxyCache.put(NativeTextCaptureOverlay::class, null, overlayImpl, overlay)
        val nativeJson = CoreNativeTypeFactory.convert(jsonData)
        val nativeResult = nativeDeserializer.updateTextCaptureOverlayFromJson(overlayImpl, nativeJson)
        return proxyCache.require(NativeTextCaptureOverlay::class, null, nativeResult)
    }

    /**
     * Works the same way as updateModeFromJson, but for an existing settings object.
     */
    override fun updateSettingsFromJson(
        settings: TextCaptureSettings,
        jsonData: String
    ): TextCaptureSettings {
        val settingsImpl = settings._impl()
        proxyCache.put(NativeTextCaptureSettings::class, null, settingsImpl, settings)
        val nativeJson = CoreNativeTypeFactory.convert(jsonData)
        val nativeResult = nativeDeserializer.updateSettingsFromJson(settingsImpl, nativeJson)
        return proxyCache.require(NativeTextCaptureSettings::class, null, nativeResult)
    }

    /**
     * Computed once, at construction, and shared by every _modeDeserializerImpl call.
     */
    private val modeDeserializer: NativeDataCaptureModeDeserializer =
        nativeDeserializer.asDataCaptureModeDeserializer()
    private lateinit var deserializer: TextCaptureDeserializer
}

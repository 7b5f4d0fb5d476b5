/*
 * Bridges calls from the native text-capture deserializer to a Kotlin-side
 * TextCaptureDeserializerHelper, turning native handles into their wrapper objects and back. Each
 * create method asks the helper for a wrapper, then stores two proxy-cache entries: one under the
 * wrapper type mapping the wrapper to its _impl(), and one under the native type mapping the
 * native object back to the wrapper. The apply, change and update methods resolve their native
 * arguments with require against those entries. A mode, settings or overlay must therefore be
 * registered, normally by the matching create method here, before it is passed back in. Contexts
 * and JSON values are instead converted when first seen and memoized with getOrPut.
 */
package com.belritra.datacapture.text.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings
import com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView
import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.capture.TextCaptureSettings
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings
import com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializerHelper
import com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay
import com.belritra.datacapture.text.internal.sdk.TextNativeTypeFactory
import com.belritra.datacapture.text.ui.TextCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

/**
 * The proxyCache defaults to the shared global cache, so entries registered here can be seen by
 * other code using that cache, and entries placed there elsewhere can satisfy the lookups here.
 */
@Suppress("FunctionName")
class TextCaptureDeserializerHelperReversedAdapter(
    private val deserializerHelper: TextCaptureDeserializerHelper,
    internal val proxyCache: ProxyCache = globalProxyCache
) : NativeTextCaptureDeserializerHelper() {

    /**
     * Both arguments are resolved to wrappers already in the cache, such as those from createMode
     * and createSettings; nothing is converted here.
     */
    override fun applySettings(
        mode: NativeTextCapture,
        settings: NativeTextCaptureSettings
    ) {
        deserializerHelper.applySettings(
            mode = proxyCache.require(NativeTextCapture::class, null, mode),
            settings = proxyCache.require(NativeTextCaptureSettings::class, null, settings)
        )
    }

    /**
     * The added flag is forwarded unchanged. The view must already be cached under
     * NativeDataCaptureView, and nothing in this class stores such an entry.
     */
    override fun changeOverlayAddedToView(
        overlay: NativeTextCaptureOverlay,
        view: NativeDataCaptureView,
        added: Boolean
    ) {
        deserializerHelper.changeOverlayAddedToView(
            overlay = proxyCache.require(NativeTextCaptureOverlay::class, null, overlay),
            view = proxyCache.require(NativeDataCaptureView::class, null, view),
            added = added
        )
    }

    override fun createMode(context: NativeDataCaptureContext): NativeTextCapture {
        // The context is converted only the first time it is seen, so repeated createMode calls
        // for the same native context share one DataCaptureContext.
        val wrappedContext: DataCaptureContext = proxyCache.getOrPut(NativeDataCaptureContext::class, null, context) {
            TextNativeTypeFactory.convert(context)
        }
        val wrappedMode = deserializerHelper.createMode(wrappedContext)
        // This is the wrapper-to-native entry; the put below adds the native-to-wrapper entry that
        // applySettings, createOverlay and updateModeFromJson look up.
        proxyCache.put(
            TextCapture::class, null, wrappedMode, wrappedMode._impl()
        )
        return wrappedMode._impl().also {
            proxyCache.put(
                NativeTextCapture::class, null, it, wrappedMode
            )
        }
    }

    /**
     * The mode lookup succeeds only for a mode already in the cache, such as one returned by
     * createMode. The new overlay is then registered in both directions, as the mode is.
     */
    override fun createOverlay(mode: NativeTextCapture): NativeTextCaptureOverlay {
        val wrappedOverlay = deserializerHelper.createOverlay(
            mode = proxyCache.require(NativeTextCapture::class, null, mode)
        )
        proxyCache.put(
            TextCaptureOverlay::class, null, wrappedOverlay, wrappedOverlay._impl()
        )
        return wrappedOverlay._impl().also {
            proxyCache.put(
                NativeTextCaptureOverlay::class, null, it, wrappedOverlay
            )
        }
    }

    /**
     * Unlike the other create methods, this result is converted but never cached, so no wrapper
     * entry exists for it.
     */
    override fun createRecommendedCameraSettings(): NativeCameraSettings {
        val cameraSettings: CameraSettings = deserializerHelper.createRecommendedCameraSettings()
        return CoreNativeTypeFactory.convert(cameraSettings)
    }

    /**
     * Settings get the same two-way registration, which applySettings and updateSettingsFromJson
     * later rely on.
     */
    override fun createSettings(): NativeTextCaptureSettings {
        val wrappedSettings = deserializerHelper.createSettings()
        proxyCache.put(
            TextCaptureSettings::class, null, wrappedSettings, wrappedSettings._impl()
        )
        return wrappedSettings._impl().also {
            proxyCache.put(
                NativeTextCaptureSettings::class, null, it, wrappedSettings
            )
        }
    }

    override fun updateModeFromJson(mode: NativeTextCapture, json: NativeJsonValue) {
        val wrappedMode: TextCapture = proxyCache.require(NativeTextCapture::class, null, mode)
        // Conversion is memoized per native JSON instance, so passing the same NativeJsonValue
        // again reuses the first JsonValue.
        val wrappedJson: JsonValue = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
            CoreNativeTypeFactory.convert(json)
        }
        deserializerHelper.updateModeFromJson(
            mode = wrappedMode,
            json = wrappedJson
        )
    }

    /**
     * The overlay must have been registered, for example by createOverlay, before its JSON update
     * arrives.
     */
    override fun updateOverlayFromJson(
        overlay: NativeTextCaptureOverlay,
        json: NativeJsonValue
    ) {
        val wrappedOverlay: TextCaptureOverlay = proxyCache.require(NativeTextCaptureOverlay::class, null, overlay)
        val wrappedJson: JsonValue = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
            CoreNativeTypeFactory.convert(json)
        }
        deserializerHelper.updateOverlayFromJson(
            overlay = wrappedOverlay,
            json = wrappedJson
        )
    }

    /**
     * The settings must already be cached under NativeTextCaptureSettings; the JSON is converted
     * or reused as in updateModeFromJson.
     */
    override fun updateSettingsFromJson(
        settings: NativeTextCaptureSettings,
        json: NativeJsonValue
    ) {
        val wrappedSettings: TextCaptureSettings = proxyCache.require(NativeTextCaptureSettings::class, null, settings)
        val wrappedJson: JsonValue = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
            CoreNativeTypeFactory.convert(json)
        }
        deserializerHelper.updateSettingsFromJson(
            settings = wrappedSettings,
            json = wrappedJson
        )
    }
}

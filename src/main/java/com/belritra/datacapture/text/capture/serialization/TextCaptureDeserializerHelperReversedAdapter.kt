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
 * Adapter that lets the native deserializer call a Kotlin TextCaptureDeserializerHelper,
 * translating each native argument to its Kotlin wrapper through the proxy cache and registering
 * any wrapper it creates.
 */
@Suppress("FunctionName")
class TextCaptureDeserializerHelperReversedAdapter(
    _TextCaptureDeserializerHelper: TextCaptureDeserializerHelper,
    internal val proxyCache: ProxyCache = globalProxyCache
) : NativeTextCaptureDeserializerHelper() {

    private val deserializerHelper: TextCaptureDeserializerHelper = _TextCaptureDeserializerHelper

    override fun applySettings(
        mode: NativeTextCapture,
        settings: NativeTextCaptureSettings
    ) {
        // require expects both objects to have been registered by createMode or createSettings; an
        // object that never passed through the cache cannot be resolved here.
        deserializerHelper.applySettings(
            mode = proxyCache.require(NativeTextCapture::class, null, mode),
            settings = proxyCache.require(NativeTextCaptureSettings::class, null, settings)
        )
    }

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
        // getOrPut reuses the wrapper already registered for this native context, so the same
        // context is not wrapped twice.
        val completeContext: DataCaptureContext = proxyCache.getOrPut(NativeDataCaptureContext::class, null, context) {
            TextNativeTypeFactory.convert(context)
        }
        val completeTextCapture = deserializerHelper.createMode(completeContext)
        // Both directions are cached: the native object must resolve to this wrapper when the
        // native side passes it back to applySettings, createOverlay or updateModeFromJson, which
        // look it up with require.
        proxyCache.put(
            TextCapture::class, null, completeTextCapture, completeTextCapture._impl()
        )
        return completeTextCapture._impl().also {
            proxyCache.put(
                NativeTextCapture::class, null, it, completeTextCapture
            )
        }
    }

    override fun createOverlay(mode: NativeTextCapture): NativeTextCaptureOverlay {
        val completeOverlay = deserializerHelper.createOverlay(
            mode = proxyCache.require(NativeTextCapture::class, null, mode)
        )
        // Registered in both directions like the mode, so updateOverlayFromJson and
        // changeOverlayAddedToView can resolve the native overlay handed back later.
        proxyCache.put(
            TextCaptureOverlay::class, null, completeOverlay, completeOverlay._impl()
        )
        return completeOverlay._impl().also {
            proxyCache.put(
                NativeTextCaptureOverlay::class, null, it, completeOverlay
            )
        }
    }

    override fun createRecommendedCameraSettings(): NativeCameraSettings {
        val cameraSettings: CameraSettings = deserializerHelper.createRecommendedCameraSettings()
        // The camera settings are converted to a native value and never placed in the cache, so
        // the native side gets no link back to this Kotlin object.
        return CoreNativeTypeFactory.convert(cameraSettings)
    }

    override fun createSettings(): NativeTextCaptureSettings {
        val completeSettings = deserializerHelper.createSettings()
        proxyCache.put(
            TextCaptureSettings::class, null, completeSettings, completeSettings._impl()
        )
        return completeSettings._impl().also {
            proxyCache.put(
                NativeTextCaptureSettings::class, null, it, completeSettings
            )
        }
    }

    override fun updateModeFromJson(mode: NativeTextCapture, json: NativeJsonValue) {
        val completeMode: TextCapture = proxyCache.require(NativeTextCapture::class, null, mode)
        // A native JSON value seen before reuses its cached wrapper; a new one is converted and
        // stored in the cache.
        val completeJson: JsonValue = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
            CoreNativeTypeFactory.convert(json)
        }
        deserializerHelper.updateModeFromJson(
            mode = completeMode,
            json = completeJson
        )
    }

    override fun updateOverlayFromJson(
        overlay: NativeTextCaptureOverlay,
        json: NativeJsonValue
    ) {
        val completeOverlay: TextCaptureOverlay = proxyCache.require(NativeTextCaptureOverlay::class, null, overlay)
        val completeJson: JsonValue = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
            CoreNativeTypeFactory.convert(json)
        }
        deserializerHelper.updateOverlayFromJson(
            overlay = completeOverlay,
            json = completeJson
        )
    }

    override fun updateSettingsFromJson(
        settings: NativeTextCaptureSettings,
        json: NativeJsonValue
    ) {
        val completeSettings: TextCaptureSettings = proxyCache.require(NativeTextCaptureSettings::class, null, settings)
        val completeJson: JsonValue = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
            CoreNativeTypeFactory.convert(json)
        }
        deserializerHelper.updateSettingsFromJson(
            settings = completeSettings,
            json = completeJson
        )
    }
}

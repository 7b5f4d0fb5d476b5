/*
 * Implements the native helper by translating each native argument into its public counterpart,
 * calling the wrapped IdCaptureDeserializerHelper, and returning the native object behind the
 * result. A ProxyCache links native objects to public wrappers: created settings, modes and
 * overlays are registered under their native impl, and later calls look them up by that key. This
 * makes the order createSettings, then createMode, then createOverlay, then overlay updates a
 * requirement.
 */
package com.belritra.datacapture.id.capture.serialization

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings
import com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView
import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializerHelper
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import com.belritra.datacapture.id.ui.overlay.IdCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

/**
 * proxyCache defaults to the shared global cache, so mappings registered here are visible to other
 * code using that cache.
 */
class IdCaptureDeserializerHelperReversedAdapter(
    private val deserializerHelper: IdCaptureDeserializerHelper,
    internal val proxyCache: ProxyCache = globalProxyCache
) : NativeIdCaptureDeserializerHelper() {
    override fun createMode(
        context: NativeDataCaptureContext,
        settings: NativeIdCaptureSettings
    ): NativeIdCapture {
        // getOrPut converts the native context only the first time it is seen, so repeated calls
        // reuse one public context.
        val dataCaptureContext = proxyCache.getOrPut(NativeDataCaptureContext::class, null, context) {
            CoreNativeTypeFactory.convert(context)
        }
        // require expects settings already registered by createSettings; unlike the context, no
        // conversion happens here.
        val idCaptureSettings: IdCaptureSettings = proxyCache.require(NativeIdCaptureSettings::class, null, settings)
        return deserializerHelper.createMode(dataCaptureContext, idCaptureSettings).let {
            val impl = it._impl()
            // Registering the mode under its native impl lets createOverlay map that native mode
            // back to this same IdCapture.
            proxyCache.put(NativeIdCapture::class, null, impl, it)
            impl
        }
    }

    override fun createSettings(): NativeIdCaptureSettings {
        return deserializerHelper.createSettings().let {
            val impl = it._impl()
            proxyCache.put(NativeIdCaptureSettings::class, null, impl, it)
            impl
        }
    }

    /**
     * The camera settings are converted on every call and are not registered in the cache.
     */
    override fun createRecommendedCameraSettings(): NativeCameraSettings = CoreNativeTypeFactory
        .convert(deserializerHelper.createRecommendedCameraSettings())

    override fun createOverlay(mode: NativeIdCapture): NativeIdCaptureOverlay {
        // mode must be a native object returned by createMode, which registered it.
        val idCapture: IdCapture = proxyCache.require(NativeIdCapture::class, null, mode)
        return deserializerHelper.createOverlay(idCapture).let {
            val impl = it._impl()
            proxyCache.put(NativeIdCaptureOverlay::class, null, impl, it)
            impl
        }
    }

    override fun updateOverlayFromJson(
        overlay: NativeIdCaptureOverlay,
        json: NativeJsonValue
    ) {
        // The overlay must have been registered by createOverlay; the JSON value is converted on
        // first sight, as the context is.
        val idCaptureOverlay: IdCaptureOverlay = proxyCache.require(NativeIdCaptureOverlay::class, null, overlay)
        val jsonValue = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
            CoreNativeTypeFactory.convert(json)
        }
        deserializerHelper.updateOverlayFromJson(idCaptureOverlay, jsonValue)
    }

    override fun changeOverlayAddedToView(
        overlay: NativeIdCaptureOverlay,
        view: NativeDataCaptureView,
        added: Boolean
    ) {
        val idCaptureOverlay: IdCaptureOverlay = proxyCache.require(NativeIdCaptureOverlay::class, null, overlay)
        // The view is looked up, not converted, so it must already be in the cache before the
        // native side calls this.
        val dataCaptureView: DataCaptureView = proxyCache.require(NativeDataCaptureView::class, null, view)
        deserializerHelper.changeOverlayAddedToView(idCaptureOverlay, dataCaptureView, added)
    }
}

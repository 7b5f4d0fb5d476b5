/*
 * Wraps a native ID capture deserializer so that callers pass and receive public ID capture
 * objects instead of native ones. Each method turns the JSON string into a native JSON value with
 * CoreNativeTypeFactory.convert, calls the native deserializer, and maps the native result back to
 * a public object through proxyCache.require. Methods that take a public object first register it
 * in the cache against its native object. That lets require match a returned native object to a
 * wrapper the cache already knows. The cache is shared state, and it defaults to the process-wide
 * globalProxyCache.
 */
package com.belritra.datacapture.id.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer
import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializer
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import com.belritra.datacapture.id.ui.overlay.IdCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

/**
 * The proxyCache parameter is internal and has a default, so module code can supply its own cache
 * instead of the global one.
 */
class IdCaptureDeserializerProxyAdapter(
    private val nativeDeserializer: NativeIdCaptureDeserializer,
    internal val proxyCache: ProxyCache = globalProxyCache
) : IdCaptureDeserializerProxy {

    /**
     * Converted once, at construction, so _modeDeserializerImpl returns the same instance on every
     * call.
     */
    private val modeDeserializer: NativeDataCaptureModeDeserializer =
        nativeDeserializer.asDataCaptureModeDeserializer()

    /**
     * Read from the native deserializer on each access and not stored here, so it reflects the
     * latest native call.
     */
    override val warnings: List<String>
        get() = nativeDeserializer.warnings

    override fun _impl() = nativeDeserializer

    override fun _modeDeserializerImpl(): NativeDataCaptureModeDeserializer = modeDeserializer

    override fun _modeFromJson(
        dataCaptureContext: DataCaptureContext,
        jsonData: String
    ): IdCapture {
        val nativeContext = dataCaptureContext._impl()
        // Registers the context under its native object before the native call, so the native mode
        // created from it can be resolved against a wrapper the cache already holds.
        proxyCache.put(NativeDataCaptureContext::class, null, nativeContext, dataCaptureContext)
        val nativeModeJson = CoreNativeTypeFactory.convert(jsonData)
        // The native call returns a native mode, and require turns it into the public IdCapture
        // kept for that native object in the cache.
        return nativeDeserializer.idCaptureFromJson(nativeContext, nativeModeJson)
            .let { proxyCache.require(NativeIdCapture::class, null, it) }
    }

    /**
     * Nothing is registered first because no public object is passed in; the result is resolved
     * through require alone.
     */
    override fun _settingsFromJson(jsonData: String): IdCaptureSettings {
        val nativeModeJson = CoreNativeTypeFactory.convert(jsonData)

        return nativeDeserializer.settingsFromJson(nativeModeJson)
            .let { proxyCache.require(NativeIdCaptureSettings::class, null, it) }
    }

    override fun updateSettingsFromJson(
        settings: IdCaptureSettings,
        jsonData: String
    ): IdCaptureSettings {
        val nativeSettings = settings._impl()
        // Registers the caller's settings first, so that if the native update returns the same
        // native settings, require can resolve it to the settings object passed in.
        proxyCache.put(NativeIdCaptureSettings::class, null, nativeSettings, settings)
        val nativeModeJson = CoreNativeTypeFactory.convert(jsonData)
        return nativeDeserializer.updateSettingsFromJson(nativeSettings, nativeModeJson)
            .let { proxyCache.require(NativeIdCaptureSettings::class, null, it) }
    }

    override fun _overlayFromJson(
        mode: IdCapture,
        jsonData: String
    ): IdCaptureOverlay {
        val nativeMode = mode._impl()
        // The mode is registered first, so the overlay built on its native mode sits in a cache
        // that already maps that mode back to this IdCapture.
        proxyCache.put(NativeIdCapture::class, null, nativeMode, mode)
        val nativeViewJson = CoreNativeTypeFactory.convert(jsonData)
        return nativeDeserializer.idCaptureOverlayFromJson(
            nativeMode,
            nativeViewJson
        ).let { proxyCache.require(NativeIdCaptureOverlay::class, null, it) }
    }

    override fun updateOverlayFromJson(
        overlay: IdCaptureOverlay,
        jsonData: String
    ): IdCaptureOverlay {
        val nativeOverlay = overlay._impl()
        // Registers the overlay before the update, in the same way as updateSettingsFromJson, so
        // the returned native overlay resolves to a public IdCaptureOverlay.
        proxyCache.put(NativeIdCaptureOverlay::class, null, nativeOverlay, overlay)
        val nativeViewJson = CoreNativeTypeFactory.convert(jsonData)
        return nativeDeserializer.updateIdCaptureOverlayFromJson(
            nativeOverlay,
            nativeViewJson
        ).let { proxyCache.require(NativeIdCaptureOverlay::class, null, it) }
    }
}

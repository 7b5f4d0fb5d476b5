/*
 * Forwards deserialization callbacks from the native ID capture deserializer to a public
 * IdCaptureDeserializerListener. Each override handles the start or end of deserializing a mode,
 * its settings or its overlay. It first checks that the owning IdCaptureDeserializer is still
 * reachable, then converts the three native arguments through a shared ProxyCache before passing
 * them on. The deserializer and JSON arguments can be created in the cache on a miss. The mode,
 * settings and overlay are fetched with require and no factory, so their proxies must already be
 * registered when the native side calls back.
 */
package com.belritra.datacapture.id.capture.serialization

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializer
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializerListener
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

import java.lang.ref.WeakReference

/**
 * Defaults to the process-wide globalProxyCache; another cache can be injected, and it is internal
 * so code in the same module can reach it.
 */
class IdCaptureDeserializerListenerReversedAdapter(
    private val deserializerListener: IdCaptureDeserializerListener,
    idCaptureDeserializer: IdCaptureDeserializer,
    internal val proxyCache: ProxyCache = globalProxyCache,
) : NativeIdCaptureDeserializerListener() {

    /**
     * Held weakly so that this adapter, once handed to native code, does not keep the
     * IdCaptureDeserializer alive; after the owner is collected, every callback does nothing.
     */
    private val owner: WeakReference<IdCaptureDeserializer> =
        WeakReference(idCaptureDeserializer)

    override fun onModeDeserializationStarted(
        deserializer: NativeIdCaptureDeserializer,
        mode: NativeIdCapture,
        json: NativeJsonValue,
    ) {
        // Skips the listener entirely when the owner has been collected.
        owner.get()?.let {
            // All lookups pass owner = null, and the JSON is converted with
            // CoreNativeTypeFactory.convert only when the cache has no entry for it, so repeated
            // callbacks with the same native JSON reuse one converted object.
            deserializerListener.onModeDeserializationStarted(
                proxyCache.getOrPut(NativeIdCaptureDeserializer::class, owner = null, deserializer) { it },
                proxyCache.require(NativeIdCapture::class, owner = null, mode),
                proxyCache.getOrPut(NativeJsonValue::class, owner = null, json) { CoreNativeTypeFactory.convert(json) }
            )
        }
    }

    override fun onModeDeserializationFinished(
        deserializer: NativeIdCaptureDeserializer,
        mode: NativeIdCapture,
        json: NativeJsonValue,
    ) {
        // Same translation as the start callback, so when native passes the same objects, the
        // listener sees the same cached deserializer and JSON for a matching start/finish pair.
        owner.get()?.let {
            deserializerListener.onModeDeserializationFinished(
                proxyCache.getOrPut(NativeIdCaptureDeserializer::class, owner = null, deserializer) { it },
                proxyCache.require(NativeIdCapture::class, owner = null, mode),
                proxyCache.getOrPut(NativeJsonValue::class, owner = null, json) { CoreNativeTypeFactory.convert(json) }
            )
        }
    }

    override fun onSettingsDeserializationStarted(
        deserializer: NativeIdCaptureDeserializer,
        settings: NativeIdCaptureSettings,
        json: NativeJsonValue,
    ) {
        // Settings take the place of the mode here; they also go through require, so they need an
        // existing cache entry.
        owner.get()?.let {
            deserializerListener.onSettingsDeserializationStarted(
                proxyCache.getOrPut(NativeIdCaptureDeserializer::class, owner = null, deserializer) { it },
                proxyCache.require(NativeIdCaptureSettings::class, owner = null, settings),
                proxyCache.getOrPut(NativeJsonValue::class, owner = null, json) { CoreNativeTypeFactory.convert(json) }
            )
        }
    }

    override fun onSettingsDeserializationFinished(
        deserializer: NativeIdCaptureDeserializer,
        settings: NativeIdCaptureSettings,
        json: NativeJsonValue,
    ) {
        owner.get()?.let {
            deserializerListener.onSettingsDeserializationFinished(
                proxyCache.getOrPut(NativeIdCaptureDeserializer::class, owner = null, deserializer) { it },
                proxyCache.require(NativeIdCaptureSettings::class, owner = null, settings),
                proxyCache.getOrPut(NativeJsonValue::class, owner = null, json) { CoreNativeTypeFactory.convert(json) }
            )
        }
    }

    override fun onOverlayDeserializationStarted(
        deserializer: NativeIdCaptureDeserializer,
        overlay: NativeIdCaptureOverlay,
        json: NativeJsonValue,
    ) {
        // Overlay variant, with the same lookup pattern as the mode and settings callbacks.
        owner.get()?.let {
            deserializerListener.onOverlayDeserializationStarted(
                proxyCache.getOrPut(NativeIdCaptureDeserializer::class, owner = null, deserializer) { it },
                proxyCache.require(NativeIdCaptureOverlay::class, owner = null, overlay),
                proxyCache.getOrPut(NativeJsonValue::class, owner = null, json) { CoreNativeTypeFactory.convert(json) }
            )
        }
    }

    override fun onOverlayDeserializationFinished(
        deserializer: NativeIdCaptureDeserializer,
        overlay: NativeIdCaptureOverlay,
        json: NativeJsonValue,
    ) {
        owner.get()?.let {
            deserializerListener.onOverlayDeserializationFinished(
                proxyCache.getOrPut(NativeIdCaptureDeserializer::class, owner = null, deserializer) { it },
                proxyCache.require(NativeIdCaptureOverlay::class, owner = null, overlay),
                proxyCache.getOrPut(NativeJsonValue::class, owner = null, json) { CoreNativeTypeFactory.convert(json) }
            )
        }
    }
}

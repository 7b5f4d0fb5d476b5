/*
 * Forwards callbacks from the native text capture deserializer to a public
 * TextCaptureDeserializerListener, turning each native argument into its public wrapper first. All
 * six callbacks share one path: resolve the public deserializer from a weak reference, cache it
 * against the native deserializer, look up the wrapper already held for the mode, overlay or
 * settings, convert the JSON value on first sight, then call the matching listener method. The
 * shared ProxyCache makes repeated callbacks for the same native object hand the listener the same
 * wrapper instance. If the public deserializer has been garbage-collected, a callback does
 * nothing.
 */
package com.belritra.datacapture.text.capture.serialization

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.capture.TextCaptureSettings
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings
import com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializer
import com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializerListener
import com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay
import com.belritra.datacapture.text.ui.TextCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

import java.lang.ref.WeakReference

/**
 * The cache defaults to globalProxyCache, so wrappers stored here are visible to every other proxy
 * that uses the global cache; tests or callers can pass their own cache to isolate them.
 */
internal class TextCaptureDeserializerListenerReversedAdapter(
    private val listener: TextCaptureDeserializerListener,
    deserializer: TextCaptureDeserializer,
    internal val proxyCache: ProxyCache = globalProxyCache
) : NativeTextCaptureDeserializerListener() {

    /**
     * Held weakly so this adapter, which the native side holds, does not keep the public
     * deserializer alive; once it is collected, callbacks are dropped instead of being forwarded
     * with a missing deserializer.
     */
    private val deserializerRef: WeakReference<TextCaptureDeserializer> = WeakReference(deserializer)

    /**
     * Runs after the native side has built a mode from JSON; the native mode must already have a
     * registered TextCapture wrapper in the cache.
     */
    override fun onModeDeserializationFinished(
            deserializer: NativeTextCaptureDeserializer,
            mode: NativeTextCapture,
            json: NativeJsonValue
    ) {
        // The block is skipped entirely when the weak reference is empty, so the listener sees no
        // partial call. The native deserializer is keyed with a null tag and mapped to the public
        // object on first use; later calls reuse that entry.
        deserializerRef.get()?.let { proxyDeserializer ->
            val wrappedDeserializer = proxyCache.getOrPut(
                NativeTextCaptureDeserializer::class,
                null,
                deserializer
            ) { proxyDeserializer }

            // Uses require rather than getOrPut because there is no factory here for building a
            // TextCapture, so the wrapper for this native mode has to exist in the cache already.
            val wrappedMode: TextCapture = proxyCache.require(NativeTextCapture::class, null, mode)
            // The first time a given native JSON value arrives it is converted through
            // CoreNativeTypeFactory and stored; a second callback with the same native value, such
            // as the finished call after a started call, gets the cached wrapper back.
            val wrappedJson = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
                CoreNativeTypeFactory.convert(json)
            }
            listener.onModeDeserializationFinished(wrappedDeserializer, wrappedMode, wrappedJson)
        }
    }

    /**
     * Same steps as the finished callback, but reported before the native side builds the mode.
     */
    override fun onModeDeserializationStarted(
            deserializer: NativeTextCaptureDeserializer,
            mode: NativeTextCapture,
            json: NativeJsonValue
    ) {
        deserializerRef.get()?.let { proxyDeserializer ->
            val wrappedDeserializer = proxyCache.getOrPut(
                NativeTextCaptureDeserializer::class,
                null,
                deserializer
            ) { proxyDeserializer }

            val wrappedMode: TextCapture = proxyCache.require(NativeTextCapture::class, null, mode)
            val wrappedJson = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
                CoreNativeTypeFactory.convert(json)
            }
            listener.onModeDeserializationStarted(wrappedDeserializer, wrappedMode, wrappedJson)
        }
    }

    /**
     * Overlay counterpart of the mode callbacks; the native overlay must already map to a
     * TextCaptureOverlay wrapper in the cache.
     */
    override fun onOverlayDeserializationFinished(
            deserializer: NativeTextCaptureDeserializer,
            overlay: NativeTextCaptureOverlay,
            json: NativeJsonValue
    ) {
        deserializerRef.get()?.let { proxyDeserializer ->
            val wrappedDeserializer = proxyCache.getOrPut(
                NativeTextCaptureDeserializer::class,
                null,
                deserializer
            ) { proxyDeserializer }

            val wrappedOverlay: TextCaptureOverlay = proxyCache.require(NativeTextCaptureOverlay::class, null, overlay)
            val wrappedJson = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
                CoreNativeTypeFactory.convert(json)
            }
            listener.onOverlayDeserializationFinished(wrappedDeserializer, wrappedOverlay, wrappedJson)
        }
    }

    /**
     * Called before the overlay is built; the wrapping steps match the finished callback.
     */
    override fun onOverlayDeserializationStarted(
            deserializer: NativeTextCaptureDeserializer,
            overlay: NativeTextCaptureOverlay,
            json: NativeJsonValue
    ) {
        deserializerRef.get()?.let { proxyDeserializer ->
            val wrappedDeserializer = proxyCache.getOrPut(
                NativeTextCaptureDeserializer::class,
                null,
                deserializer
            ) { proxyDeserializer }

            val wrappedOverlay: TextCaptureOverlay = proxyCache.require(NativeTextCaptureOverlay::class, null, overlay)
            val wrappedJson = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
                CoreNativeTypeFactory.convert(json)
            }
            listener.onOverlayDeserializationStarted(wrappedDeserializer, wrappedOverlay, wrappedJson)
        }
    }

    /**
     * Settings counterpart; the native settings object must already have a TextCaptureSettings
     * wrapper cached.
     */
    override fun onSettingsDeserializationFinished(
            deserializer: NativeTextCaptureDeserializer,
            settings: NativeTextCaptureSettings,
            json: NativeJsonValue
    ) {
        deserializerRef.get()?.let { proxyDeserializer ->
            val wrappedDeserializer = proxyCache.getOrPut(
                NativeTextCaptureDeserializer::class,
                null,
                deserializer
            ) { proxyDeserializer }

            val wrappedSettings: TextCaptureSettings = proxyCache.require(NativeTextCaptureSettings::class, null, settings)
            val wrappedJson = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
                CoreNativeTypeFactory.convert(json)
            }
            listener.onSettingsDeserializationFinished(wrappedDeserializer, wrappedSettings, wrappedJson)
        }
    }

    /**
     * Called before the settings are read from JSON, with the same wrapping as the finished
     * callback.
     */
    override fun onSettingsDeserializationStarted(
            deserializer: NativeTextCaptureDeserializer,
            settings: NativeTextCaptureSettings,
            json: NativeJsonValue
    ) {
        deserializerRef.get()?.let { proxyDeserializer ->
            val wrappedDeserializer = proxyCache.getOrPut(
                NativeTextCaptureDeserializer::class,
                null,
                deserializer
            ) { proxyDeserializer }

            val wrappedSettings: TextCaptureSettings = proxyCache.require(NativeTextCaptureSettings::class, null, settings)
            val wrappedJson = proxyCache.getOrPut(NativeJsonValue::class, null, json) {
                CoreNativeTypeFactory.convert(json)
            }
            listener.onSettingsDeserializationStarted(wrappedDeserializer, wrappedSettings, wrappedJson)
        }
    }
}

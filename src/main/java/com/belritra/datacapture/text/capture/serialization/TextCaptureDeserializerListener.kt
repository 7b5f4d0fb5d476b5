/*
 * Lets Kotlin code follow a TextCaptureDeserializer through Started and Finished callbacks for the
 * mode, its settings and its overlay, each receiving the deserializer, the object and the JSON it
 * is read from. ProxyReversedAdapter marks the interface as one that
 * NativeTextCaptureDeserializerListener calls back into. Because every body is empty, an
 * implementation overrides only the steps it cares about and the rest do nothing.
 */
package com.belritra.datacapture.text.capture.serialization

import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.capture.TextCaptureSettings
import com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializerListener
import com.belritra.datacapture.text.ui.TextCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import com.belritra.datacapture.tools.internal.sdk.ProxyReversedAdapter

/**
 * Listener for the steps of a [TextCaptureDeserializer]; every callback is a no-op by default.
 */
@ProxyReversedAdapter(NativeTextCaptureDeserializerListener::class)
interface TextCaptureDeserializerListener {

    /**
     * All three pairs share this shape; only the type of the second argument changes.
     */
    @ProxyFunction
    fun onModeDeserializationStarted(
        deserializer: TextCaptureDeserializer,
        mode: TextCapture,
        json: JsonValue
    ) {}

    @ProxyFunction
    fun onModeDeserializationFinished(
        deserializer: TextCaptureDeserializer,
        mode: TextCapture,
        json: JsonValue
    ) {}

    @ProxyFunction
    fun onSettingsDeserializationStarted(
        deserializer: TextCaptureDeserializer,
        settings: TextCaptureSettings,
        json: JsonValue
    ) {}

    @ProxyFunction
    fun onSettingsDeserializationFinished(
        deserializer: TextCaptureDeserializer,
        settings: TextCaptureSettings,
        json: JsonValue
    ) {}

    @ProxyFunction
    fun onOverlayDeserializationStarted(
        deserializer: TextCaptureDeserializer,
        overlay: TextCaptureOverlay,
        json: JsonValue
    ) {}

    @ProxyFunction
    fun onOverlayDeserializationFinished(
        deserializer: TextCaptureDeserializer,
        overlay: TextCaptureOverlay,
        json: JsonValue
    ) {}
}

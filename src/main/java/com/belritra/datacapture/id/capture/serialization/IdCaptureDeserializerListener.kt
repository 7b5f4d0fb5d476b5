/*
 * Defines the callbacks that an IdCaptureDeserializer makes around each object it builds from
 * JSON, as started and finished pairs for the mode, its settings and an overlay.
 */
package com.belritra.datacapture.id.capture.serialization

import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.ui.overlay.IdCaptureOverlay

/**
 * Told when the [IdCaptureDeserializer] starts and finishes deserializing a mode, its settings or
 * an overlay, with the JSON used for each.
 */
interface IdCaptureDeserializerListener {

    /**
     * All six methods return Unit and take the deserializer, the object and its JSON. A listener
     * can therefore react to the object or change it, but cannot hand back a replacement, and one
     * listener can tell several deserializers apart.
     */
    fun onModeDeserializationStarted(
        deserializer: IdCaptureDeserializer,
        mode: IdCapture,
        json: JsonValue
    )

    fun onModeDeserializationFinished(
        deserializer: IdCaptureDeserializer,
        mode: IdCapture,
        json: JsonValue
    )

    fun onSettingsDeserializationStarted(
        deserializer: IdCaptureDeserializer,
        settings: IdCaptureSettings,
        json: JsonValue
    )

    fun onSettingsDeserializationFinished(
        deserializer: IdCaptureDeserializer,
        settings: IdCaptureSettings,
        json: JsonValue
    )

    fun onOverlayDeserializationStarted(
        deserializer: IdCaptureDeserializer,
        overlay: IdCaptureOverlay,
        json: JsonValue
    )

    fun onOverlayDeserializationFinished(
        deserializer: IdCaptureDeserializer,
        overlay: IdCaptureOverlay,
        json: JsonValue
    )
}

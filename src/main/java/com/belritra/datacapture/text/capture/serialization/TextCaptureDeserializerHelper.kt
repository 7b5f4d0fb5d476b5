/*
 * Declares the callbacks a native text-capture deserializer helper is adapted from. They cover
 * creating blank modes, overlays and settings, applying JSON fragments to them in place, applying
 * settings to a mode, supplying recommended camera settings, and attaching or detaching an
 * overlay.
 */
package com.belritra.datacapture.text.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.serialization.DataCaptureDeserializerHelper
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.capture.TextCaptureSettings
import com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializerHelper
import com.belritra.datacapture.text.ui.TextCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCacheResult
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import com.belritra.datacapture.tools.internal.sdk.ProxyReversedAdapter

@ProxyReversedAdapter(NativeTextCaptureDeserializerHelper::class)
interface TextCaptureDeserializerHelper : DataCaptureDeserializerHelper {

    /**
     * The proxy layer caches the results of the three create methods.
     * TextCaptureDeserializer.Helper also keeps them in its own list until clear().
     */
    @ProxyCacheResult
    @ProxyFunction
    fun createOverlay(mode: TextCapture): TextCaptureOverlay

    @ProxyCacheResult
    @ProxyFunction
    fun createSettings(): TextCaptureSettings

    /**
     * Implementations declare the same reflective exceptions. TextCaptureDeserializer.Helper
     * passes the context straight to TextCapture.forDataCaptureContext.
     */
    @ProxyCacheResult
    @ProxyFunction
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class
    )
    fun createMode(dataCaptureContext: DataCaptureContext): TextCapture

    /**
     * Update methods return nothing and change the given object directly. Fields absent from the
     * JSON may be left as they were.
     */
    @ProxyFunction
    fun updateModeFromJson(mode: TextCapture, json: JsonValue)

    @ProxyFunction
    fun updateOverlayFromJson(overlay: TextCaptureOverlay, json: JsonValue)

    @ProxyFunction
    fun updateSettingsFromJson(settings: TextCaptureSettings, json: JsonValue)

    @ProxyFunction
    fun applySettings(mode: TextCapture, settings: TextCaptureSettings)

    @ProxyFunction
    fun createRecommendedCameraSettings(): CameraSettings

    /**
     * added chooses between adding the overlay to the view and removing it from the view.
     */
    @ProxyFunction
    fun changeOverlayAddedToView(
        overlay: TextCaptureOverlay,
        view: DataCaptureView,
        added: Boolean,
    )
}

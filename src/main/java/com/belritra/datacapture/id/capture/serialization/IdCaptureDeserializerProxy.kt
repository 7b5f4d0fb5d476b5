/*
 * Declares the proxy surface for the native ID capture deserializer. The @ProxyAdapter binding
 * ties it to NativeIdCaptureDeserializer, and each @ProxyFunction member names the native call it
 * maps to. Together they turn JSON strings into IdCapture modes, settings and overlays, or update
 * existing settings and overlays.
 */
package com.belritra.datacapture.id.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializer
import com.belritra.datacapture.id.ui.overlay.IdCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(NativeIdCaptureDeserializer::class)
interface IdCaptureDeserializerProxy {

    @NativeImpl
    fun _impl(): NativeIdCaptureDeserializer

    @NativeImpl
    fun _modeDeserializerImpl(): NativeDataCaptureModeDeserializer

    /**
     * Backed by the native warnings property rather than a stored field.
     */
    @get:ProxyFunction(property = "warnings")
    val warnings: List<String>

    @ProxyFunction(nativeName = "idCaptureFromJson")
    fun _modeFromJson(
        dataCaptureContext: DataCaptureContext,
        jsonData: String
    ): IdCapture

    @ProxyFunction(nativeName = "updateIdCaptureOverlayFromJson")
    fun updateOverlayFromJson(
        overlay: IdCaptureOverlay,
        jsonData: String
    ): IdCaptureOverlay

    /**
     * The only function here whose annotation gives no nativeName argument.
     */
    @ProxyFunction
    fun updateSettingsFromJson(
        settings: IdCaptureSettings,
        jsonData: String
    ): IdCaptureSettings

    @ProxyFunction(nativeName = "settingsFromJson")
    fun _settingsFromJson(
        jsonData: String
    ): IdCaptureSettings

    @ProxyFunction(nativeName = "idCaptureOverlayFromJson")
    fun _overlayFromJson(
        mode: IdCapture,
        jsonData: String
    ): IdCaptureOverlay

}

/*
 * Declares the public text capture deserializer as an interface whose members are bound to
 * NativeTextCaptureDeserializer through proxy annotations. Each function names the native method
 * it calls, and mode, overlay and settings can each be created from a JSON string or updated in
 * place. Members starting with an underscore are internal hooks, and the two NativeImpl functions
 * expose the wrapped native object to code that needs it.
 */
package com.belritra.datacapture.text.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.serialization.DataCaptureModeDeserializer
import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.capture.TextCaptureSettings
import com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializer
import com.belritra.datacapture.text.ui.TextCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import com.belritra.datacapture.tools.internal.sdk.ProxyGetter
import com.belritra.datacapture.tools.internal.sdk.ProxyGetterKind
import com.belritra.datacapture.tools.internal.sdk.ProxySetter

/**
 * The annotation ties every member below to the native deserializer type, which is also the key
 * the listener adapter uses when it caches this proxy.
 */
@ProxyAdapter(NativeTextCaptureDeserializer::class)
internal interface TextCaptureDeserializerProxy : DataCaptureModeDeserializer {

    /**
     * Builds a new TextCapture from JSON inside the given context; the native call is
     * textCaptureFromJson.
     */
    @ProxyFunction(nativeName = "textCaptureFromJson")
    fun _modeFromJson(
        dataCaptureContext: DataCaptureContext,
        jsonData: String
    ): TextCapture

    /**
     * Applies JSON to an existing mode and returns the result, rather than creating a new one.
     */
    @ProxyFunction(nativeName = "updateTextCaptureFromJson")
    fun updateModeFromJson(
        mode: TextCapture,
        jsonData: String
    ): TextCapture

    /**
     * Creating an overlay takes the mode it belongs to, so the mode has to be deserialized first.
     */
    @ProxyFunction(nativeName = "textCaptureOverlayFromJson")
    fun _overlayFromJson(
        mode: TextCapture,
        jsonData: String
    ): TextCaptureOverlay

    @ProxyFunction(nativeName = "updateTextCaptureOverlayFromJson")
    fun updateOverlayFromJson(
        overlay: TextCaptureOverlay,
        jsonData: String
    ): TextCaptureOverlay

    /**
     * The native name has no TextCapture prefix, unlike the mode and overlay functions.
     */
    @ProxyFunction(nativeName = "settingsFromJson")
    fun _settingsFromJson(jsonData: String): TextCaptureSettings

    @ProxyFunction
    fun updateSettingsFromJson(
        settings: TextCaptureSettings,
        jsonData: String
    ): TextCaptureSettings

    /**
     * Paired with _setDeserializer below; the getter kind marks this as a property that also has a
     * setter.
     */
    @ProxyGetter(ProxyGetterKind.WITH_SETTER)
    fun _deserializer(): TextCaptureDeserializer

    @ProxySetter
    fun _setDeserializer(deserializer: TextCaptureDeserializer)

    /**
     * The helper property maps its getter and setter separately to the native getHelper and
     * setHelper calls and overrides the helper declared by DataCaptureModeDeserializer.
     */
    @get:ProxyFunction(nativeName = "getHelper", property = "_helper")
    @set:ProxyFunction(nativeName = "setHelper", property = "_helper")
    override var _helper: TextCaptureDeserializerHelper

    /**
     * Read-only list exposed from the native warnings property, with no setter.
     */
    @get:ProxyFunction(property = "warnings")
    val warnings: List<String>

    /**
     * Returns the native deserializer behind this proxy.
     */
    @NativeImpl
    fun _impl(): NativeTextCaptureDeserializer

    /**
     * Gives the core DataCaptureModeDeserializer contract the native object typed as the generic
     * mode deserializer.
     */
    @NativeImpl
    override fun _modeDeserializerImpl(): NativeDataCaptureModeDeserializer
}

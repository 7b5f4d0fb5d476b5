package com.belritra.datacapture.reactnative.text.data.defaults

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.reactnative.core.data.SerializableData

data class SerializableTextCaptureOverlayDefaults(
    private val defaultBrush: Brush
) : SerializableData {

    override fun toWritableMap(): WritableMap = Arguments.createMap().apply {
        // Calls the Brush extension from Defaults.kt in this package, so the nested map matches the
        // core brush form.
        putMap(FIELD_DEFAULT_TEXT_BRUSH, defaultBrush.toWritableMap())
    }

    companion object {
        private const val FIELD_DEFAULT_TEXT_BRUSH = "Brush"
    }
}

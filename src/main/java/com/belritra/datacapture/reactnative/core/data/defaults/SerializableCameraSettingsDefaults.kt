/*
 * Turns CameraSettings into a React Native map: the resolution and the focus gesture strategy go
 * in as their enum constant names, the zoom factor as a double, and every entry of the properties
 * map is copied into a nested map.
 */
package com.belritra.datacapture.reactnative.core.data.defaults

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.reactnative.core.data.SerializableData

data class SerializableCameraSettingsDefaults(
    private val cameraSettings: CameraSettings
) : SerializableData {

    override fun toWritableMap(): WritableMap = Arguments.createMap().apply {
        putString(FIELD_PREFERRED_RESOLUTION, cameraSettings.preferredResolution.name)
        putString(FIELD_FOCUS_GESTURE_STRATEGY, cameraSettings.focusGestureStrategy.name)
        putDouble(FIELD_ZOOM_GESTURE_ZOOM_FACTOR, cameraSettings.zoomGestureZoomFactor.toDouble())
        // The order of the branches matters: Boolean is tested first, and Int before Number, so 2
        // stays the int 2 while a Float such as 1.5f or a Long is widened to a double; any other
        // value is written as its toString text.
        putMap(FIELD_PROPERTIES, Arguments.createMap().also { properties ->
            cameraSettings._properties().forEach { (name, value) ->
                when (value) {
                    is Boolean -> properties.putBoolean(name, value)
                    is Int -> properties.putInt(name, value)
                    is Number -> properties.putDouble(name, value.toDouble())
                    else -> properties.putString(name, value.toString())
                }
            }
        })
    }

    companion object {
        private const val FIELD_PREFERRED_RESOLUTION = "preferredResolution"
        private const val FIELD_FOCUS_GESTURE_STRATEGY = "focusGestureStrategy"
        private const val FIELD_ZOOM_GESTURE_ZOOM_FACTOR = "zoomGestureZoomFactor"
        private const val FIELD_PROPERTIES = "properties"
    }
}

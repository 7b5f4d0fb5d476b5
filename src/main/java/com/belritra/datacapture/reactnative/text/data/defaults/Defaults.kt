/*
 * Turns a Brush or CameraSettings into a React Native WritableMap by wrapping it in the matching
 * core serializable defaults class and returning that wrapper's map.
 */
package com.belritra.datacapture.reactnative.text.data.defaults

import com.facebook.react.bridge.WritableMap
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.reactnative.core.data.defaults.SerializableBrushDefaults
import com.belritra.datacapture.reactnative.core.data.defaults.SerializableCameraSettingsDefaults

/**
 * The text capture overlay defaults use this for their nested brush entry.
 */
fun Brush.toWritableMap(): WritableMap = SerializableBrushDefaults(this).toWritableMap()

fun CameraSettings.toWritableMap(): WritableMap = SerializableCameraSettingsDefaults(this).toWritableMap()

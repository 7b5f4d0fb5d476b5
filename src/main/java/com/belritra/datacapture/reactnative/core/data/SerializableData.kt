package com.belritra.datacapture.reactnative.core.data

import com.facebook.react.bridge.WritableMap

/** A value handed to React Native as a map. */
interface SerializableData {
    /**
     * Gives the value's fields as a map the bridge can carry.
     */
    fun toWritableMap(): WritableMap
}

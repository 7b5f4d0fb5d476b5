/*
 * Offers a static, Java-callable way to parse a JSON string into an IdLayoutStyle, with the
 * parsing left entirely to the native enum deserializer.
 */
package com.belritra.datacapture.id.ui.serialization

import com.belritra.datacapture.id.internal.module.serialization.NativeIdEnumDeserializer
import com.belritra.datacapture.id.ui.IdLayoutStyle
import kotlin.jvm.JvmStatic

@Suppress("unused")
public object IdLayoutStyleDeserializer {
    @JvmStatic
    public fun fromJson(json: String): IdLayoutStyle = NativeIdEnumDeserializer.idLayoutStyleFromJsonString(json)
}

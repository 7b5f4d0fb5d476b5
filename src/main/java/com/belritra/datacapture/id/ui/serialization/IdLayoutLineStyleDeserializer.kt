/*
 * Offers a static, Java-callable way to parse a JSON string into an IdLayoutLineStyle, with the
 * parsing left entirely to the native enum deserializer.
 */
package com.belritra.datacapture.id.ui.serialization

import com.belritra.datacapture.id.internal.module.serialization.NativeIdEnumDeserializer
import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import kotlin.jvm.JvmStatic

@Suppress("unused")
public object IdLayoutLineStyleDeserializer {
    @JvmStatic
    public fun fromJson(json: String): IdLayoutLineStyle =
        NativeIdEnumDeserializer.idLayoutLineStyleFromJsonString(json)
}

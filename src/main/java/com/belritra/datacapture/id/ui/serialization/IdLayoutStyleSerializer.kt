/*
 * Offers a static, Java-callable way to turn an IdLayoutStyle into its JSON string through the
 * internal toJson extension.
 */
package com.belritra.datacapture.id.ui.serialization

import com.belritra.datacapture.id.ui.IdLayoutStyle
import kotlin.jvm.JvmStatic

@Suppress("unused")
public object IdLayoutStyleSerializer {
    @JvmStatic
    public fun toJson(style: IdLayoutStyle): String = style.toJson()
}

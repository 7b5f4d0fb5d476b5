/*
 * Offers a static, Java-callable way to turn an IdLayoutLineStyle into its JSON string through the
 * internal toJson extension.
 */
package com.belritra.datacapture.id.ui.serialization

import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import kotlin.jvm.JvmStatic

@Suppress("unused")
public object IdLayoutLineStyleSerializer {
    @JvmStatic
    public fun toJson(style: IdLayoutLineStyle): String = style.toJson()
}

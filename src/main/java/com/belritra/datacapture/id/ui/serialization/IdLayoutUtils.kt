/*
 * Internal extensions that turn both layout style enums into strings through the native enum
 * serializer, and the public serializer objects in this package call them.
 */
package com.belritra.datacapture.id.ui.serialization

import com.belritra.datacapture.id.internal.module.serialization.NativeIdEnumSerializer
import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import com.belritra.datacapture.id.ui.IdLayoutStyle

internal fun IdLayoutStyle.toJson(): String = NativeIdEnumSerializer.idLayoutStyleToString(this)

internal fun IdLayoutLineStyle.toJson(): String = NativeIdEnumSerializer.idLayoutLineStyleToString(this)

/*
 * Declares the proxy surface for NativeCapturedText: the native handle, the text's location and
 * its value. Both CapturedText and CapturedTextProxyAdapter implement it.
 */
package com.belritra.datacapture.text.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.text.internal.module.data.NativeCapturedText
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@ProxyAdapter(NativeCapturedText::class)
interface CapturedTextProxy {

    @NativeImpl
    fun _impl(): NativeCapturedText

    @get:ProxyFunction(property = "location")
    val location: Quadrilateral

    /**
     * The annotation gives the native getter as getValue for the value property.
     */
    @get:ProxyFunction(nativeName = "getValue", property = "value")
    val value: String
}

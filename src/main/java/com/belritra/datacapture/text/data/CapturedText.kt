/*
 * Public wrapper around a NativeCapturedText. It sends every member through a private
 * CapturedTextProxyAdapter, which reads from the native object.
 */
package com.belritra.datacapture.text.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.text.internal.module.data.NativeCapturedText
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@Mockable
class CapturedText(
    impl: NativeCapturedText
) : CapturedTextProxy {

    /**
     * Created once per wrapper, and it holds the only reference to impl.
     */
    private val adapter = CapturedTextProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativeCapturedText = adapter._impl()

    @get:ProxyFunction(property = "location")
    override val location: Quadrilateral
        get() = adapter.location

    /**
     * Each read goes through the adapter to the native value, with nothing stored here.
     */
    @get:ProxyFunction(nativeName = "getValue", property = "value")
    override val value: String
        get() = adapter.value
}

/*
 * Implements CapturedTextProxy by forwarding straight to the wrapped NativeCapturedText.
 */
package com.belritra.datacapture.text.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.text.internal.module.data.NativeCapturedText
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

class CapturedTextProxyAdapter(
    private val impl: NativeCapturedText,
    internal val proxyCache: ProxyCache = globalProxyCache
) : CapturedTextProxy {

    /**
     * The same native instance passed to the constructor is returned each time.
     */
    override fun _impl(): NativeCapturedText {
        return impl
    }

    /**
     * Each access reads again from the native object, so no value is cached.
     */
    override val location: Quadrilateral
        get() = impl.location

    override val value: String
        get() = impl.value

}

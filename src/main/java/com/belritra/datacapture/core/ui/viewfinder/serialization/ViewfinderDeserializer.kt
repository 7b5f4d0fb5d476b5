package com.belritra.datacapture.core.ui.viewfinder.serialization

import com.belritra.datacapture.core.internal.module.serialization.NativeViewfinderDeserializer
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NoViewfinder
import com.belritra.datacapture.core.ui.viewfinder.Viewfinder
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

/** Builds viewfinders while an overlay's JSON is read; a mode deserializer takes the last one. */
class ViewfinderDeserializer {

    /**
     * One native deserializer per instance, created with the object; _impl always returns this
     * same one.
     */
    private val impl = NativeViewfinderDeserializer.create()

    @NativeImpl
    fun _impl(): NativeViewfinderDeserializer = impl

    /** The viewfinder built since the last call, or null; [NoViewfinder] is the only kind. */
    fun _getAndResetLastViewfinder(): Viewfinder? =
        impl.getAndResetLastViewfinder()?.let {
            // getOrPut reuses the wrapper cached for this native viewfinder and only builds a new
            // NoViewfinder when none is cached.
            globalProxyCache.getOrPut(NativeViewfinder::class, null, it) { NoViewfinder(it) }
        }
}

package com.belritra.datacapture.core.area.serialization

import com.belritra.datacapture.core.area.LocationSelection
import com.belritra.datacapture.core.internal.module.serialization.NativeLocationSelectionDeserializer
import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection
import com.belritra.datacapture.core.internal.sdk.area.NoLocationSelection
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

/** Builds location selections while a mode's JSON is read; a mode deserializer takes the last one. */
class LocationSelectionDeserializer {

    /**
     * One native deserializer per instance, so its last selection belongs to this instance alone.
     */
    private val impl = NativeLocationSelectionDeserializer.create()

    @NativeImpl
    fun _impl(): NativeLocationSelectionDeserializer = impl

    /** The selection built since the last call, or null; [NoLocationSelection] is the only kind. */
    fun _getAndResetLastLocationSelection(): LocationSelection? =
        impl.getAndResetLastLocationSelection()?.let {
            // The cache is keyed by the native object, so the same selection gets the same wrapper
            // and NoLocationSelection is created once.
            globalProxyCache.getOrPut(NativeLocationSelection::class, null, it) { NoLocationSelection(it) }
        }
}

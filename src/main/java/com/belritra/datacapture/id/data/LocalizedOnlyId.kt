/*
 * Wraps a NativeLocalizedOnlyId and exposes just its location quadrilateral, which is read from
 * the native object on every access.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId

public class LocalizedOnlyId private constructor(private val nativeImpl: NativeLocalizedOnlyId) {
    public companion object {
        internal fun forNativeImpl(nativeImpl: NativeLocalizedOnlyId): LocalizedOnlyId =
            LocalizedOnlyId(nativeImpl)
    }

    public val location: Quadrilateral
        get() = nativeImpl.location

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check rejects null and any other class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as LocalizedOnlyId

        // Equality rests entirely on Quadrilateral equality, so the result depends on how that
        // class compares its corners.
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        return location.hashCode()
    }
}

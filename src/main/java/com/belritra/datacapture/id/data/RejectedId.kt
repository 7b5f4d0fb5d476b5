/*
 * Wraps a native rejected-ID record and exposes only its location quadrilateral, with instances
 * made through the internal forNativeImpl factory.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.internal.module.data.NativeRejectedId

class RejectedId private constructor(private val nativeImpl: NativeRejectedId) {

    companion object {

        @JvmSynthetic
        internal fun forNativeImpl(nativeImpl: NativeRejectedId): RejectedId {
            return RejectedId(nativeImpl)
        }
    }

    /**
     * The location of the rejected ID in image coordinates.
     */
    val location: Quadrilateral
        get() = nativeImpl.location

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this exact-class test rejects null and every
        // other type just as an is-check would.
        if (javaClass != other?.javaClass) return false

        other as RejectedId

        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        return location.hashCode()
    }
}

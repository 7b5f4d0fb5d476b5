/*
 * Wraps a native professional driving permit record, converting its expiry date with toDateResult
 * on every read and passing the code list straight through. Equality and hashing go through these
 * getters, so wrappers of different native objects are equal when the values they report match.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeProfessionalDrivingPermit
import com.belritra.datacapture.id.internal.module.toDateResult

class ProfessionalDrivingPermit private constructor(private val nativeImpl: NativeProfessionalDrivingPermit) {

    companion object {

        @JvmSynthetic
        internal fun forNativeImpl(nativeImpl: NativeProfessionalDrivingPermit): ProfessionalDrivingPermit {
            return ProfessionalDrivingPermit(nativeImpl)
        }
    }

    /**
     * Expiration date of the professional driving permit.
     */
    val dateOfExpiry: DateResult
        get() = nativeImpl.dateOfExpiry.toDateResult()

    /**
     * List of codes extracted from the vehicle class codes.
     */
    val codes: List<String>
        get() = nativeImpl.codes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProfessionalDrivingPermit) return false

        if (dateOfExpiry != other.dateOfExpiry) return false
        // List equality goes element by element in order, so the same codes in a different order
        // make two permits unequal.
        if (codes != other.codes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + dateOfExpiry.hashCode()
        result = 31 * result + codes.hashCode()
        return result
    }

}

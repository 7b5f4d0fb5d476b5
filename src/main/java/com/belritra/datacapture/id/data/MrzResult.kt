package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeMrzResult

/**
 * Wraps a native result; every property reads from it on each access, so values are never cached
 * in this object.
 */
class MrzResult private constructor(private val nativeImpl: NativeMrzResult) {

    companion object {

        /**
         * Synthetic so Java callers cannot see it; only module code creates instances, since the
         * constructor is private.
         */
        @JvmSynthetic
        internal fun forNativeImpl(nativeImpl: NativeMrzResult): MrzResult {
            return MrzResult(nativeImpl)
        }
    }

    /**
     * Document code, Position 01 on the MRZ: P - Passport, V - Visa, ID - Identity Card,
     * AC - Crew Member Certificate.
     */
    val documentCode: String
        get() = nativeImpl.documentCode

    /**
     * Boolean indicating whether the name fields are truncated or not.
     */
    val namesAreTruncated: Boolean
        get() = nativeImpl.namesAreTruncated

    /**
     * According to the standard, this is the personal number of the document holder assigned
     * by the issuing.
     * Some countries do not include this data field into their documents, in such a case it is empty.
     */
    val optional: String?
        get() = nativeImpl.optional

    /**
     * According to the standard, it is an optional data field for additional personal details.
     * It does not require a check digit. Some countries do not include an optional data
     * in their documents, in such a case it is empty.
     */
    val optional1: String?
        get() = nativeImpl.optional1

    /**
     * Entire scanned MRZ.
     */
    val capturedMrz: String
        get() = nativeImpl.capturedMrz

    /**
     * Equality compares field values read through the native object, so two wrappers around
     * different native objects are equal when all five fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MrzResult) return false

        if (documentCode != other.documentCode) return false
        if (namesAreTruncated != other.namesAreTruncated) return false
        if (optional != other.optional) return false
        if (optional1 != other.optional1) return false
        if (capturedMrz != other.capturedMrz) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal results hash alike; a null optional or optional1
     * adds 0 instead of throwing.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + documentCode.hashCode()
        result = 31 * result + namesAreTruncated.hashCode()
        result = 31 * result + (optional?.hashCode() ?: 0)
        result = 31 * result + (optional1?.hashCode() ?: 0)
        result = 31 * result + capturedMrz.hashCode()
        return result
    }
}

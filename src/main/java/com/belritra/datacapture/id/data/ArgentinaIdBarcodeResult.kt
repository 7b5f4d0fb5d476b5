/*
 * Wraps a native Argentina ID barcode result and exposes two string fields, read from the native
 * object on each access. Equality and hash use only these two values.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeArgentinaIdBarcodeResult

class ArgentinaIdBarcodeResult private constructor(
    private val nativeImpl: NativeArgentinaIdBarcodeResult
) {

    companion object {
        internal fun forNativeImpl(nativeImpl: NativeArgentinaIdBarcodeResult) =
            ArgentinaIdBarcodeResult(nativeImpl)
    }

    /** The copy of the document. */
    val documentCopy: String
        get() = nativeImpl.getCopy()

    /** The personal ID number. */
    val personalIdNumber: String
        get() = nativeImpl.getPersonalIdNumber()

    /**
     * Two wrappers are equal when both strings match, even if they wrap different native objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArgentinaIdBarcodeResult) return false

        return documentCopy == other.documentCopy &&
            personalIdNumber == other.personalIdNumber
    }

    /**
     * Seeds with 17 and folds each string's hash with multiplier 31, covering the same fields as
     * equals.
     */
    override fun hashCode(): Int {
        var result = 17

        result = 31 * result + documentCopy.hashCode()
        result = 31 * result + personalIdNumber.hashCode()

        return result
    }
}

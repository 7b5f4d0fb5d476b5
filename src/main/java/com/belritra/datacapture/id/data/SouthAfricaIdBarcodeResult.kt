/*
 * Wraps the native result of a South African ID barcode and exposes four string fields, each read
 * from the native object on access. Two instances are equal when all four strings match. hashCode
 * folds in the same four fields, so equals and hashCode stay consistent for use in sets and map
 * keys.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeSouthAfricaIdBarcodeResult

class SouthAfricaIdBarcodeResult private constructor(private val nativeImpl: NativeSouthAfricaIdBarcodeResult) {

    companion object {

        @JvmSynthetic
        internal fun forNativeImpl(nativeImpl: NativeSouthAfricaIdBarcodeResult): SouthAfricaIdBarcodeResult {
            return SouthAfricaIdBarcodeResult(nativeImpl)
        }
    }

    /**
     * The country of birth.
     */
    val countryOfBirth: String
        get() = nativeImpl.countryOfBirth

    /**
     * The ISO code of the country of birth.
     */
    val countryOfBirthIso: String
        get() = nativeImpl.countryOfBirthIso

    /**
     * The citizenship status.
     */
    val citizenshipStatus: String
        get() = nativeImpl.citizenshipStatus

    /**
     * The personal identification number.
     */
    val personalIdNumber: String
        get() = nativeImpl.personalIdNumber

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SouthAfricaIdBarcodeResult) return false

        if (countryOfBirth != other.countryOfBirth) return false
        if (countryOfBirthIso != other.countryOfBirthIso) return false
        if (citizenshipStatus != other.citizenshipStatus) return false
        if (personalIdNumber != other.personalIdNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts at 17 and multiplies by 31 before adding each field's hash, so field order
        // matters: swapping the countryOfBirth and citizenshipStatus values generally changes the
        // result.
        var result = 17
        result = 31 * result + countryOfBirth.hashCode()
        result = 31 * result + countryOfBirthIso.hashCode()
        result = 31 * result + citizenshipStatus.hashCode()
        result = 31 * result + personalIdNumber.hashCode()
        return result
    }
}

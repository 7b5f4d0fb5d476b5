/*
 * Wraps the native result of a South African driving licence barcode and turns its nested native
 * records into public wrappers on demand. Scalar and list fields pass straight through from the
 * native object. The permit and vehicle restrictions are wrapped anew on each read, so repeated
 * reads give distinct objects. Equality and hashing cover all eight properties through these
 * getters.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeSouthAfricaDlBarcodeResult

class SouthAfricaDlBarcodeResult private constructor(private val nativeImpl: NativeSouthAfricaDlBarcodeResult) {

    companion object {

        @JvmSynthetic
        internal fun forNativeImpl(nativeImpl: NativeSouthAfricaDlBarcodeResult): SouthAfricaDlBarcodeResult {
            return SouthAfricaDlBarcodeResult(nativeImpl)
        }
    }

    /**
     * The barcode version.
     */
    val version: Int
        get() = nativeImpl.version

    /**
     * The country code of the country where the license was issued.
     */
    val licenseCountryOfIssue: String
        get() = nativeImpl.licenseCountryOfIssue

    /**
     * The personal identification number.
     */
    val personalIdNumber: String
        get() = nativeImpl.personalIdNumber

    /**
     * The personal identification number type.
     */
    val personalIdNumberType: String
        get() = nativeImpl.personalIdNumberType

    /**
     * The driving license copy number, if a duplicate license has been issued.
     */
    val documentCopy: Int
        get() = nativeImpl.documentCopy

    /**
     * The professional driving permit, if included.
     */
    val professionalDrivingPermit: ProfessionalDrivingPermit?
        get() = nativeImpl.professionalDrivingPermit?.let { ProfessionalDrivingPermit.forNativeImpl(it) }

    /**
     * List of vehicle restrictions.
     */
    val vehicleRestrictions: List<VehicleRestriction>
        get() = nativeImpl.vehicleRestrictions.map { VehicleRestriction.forNativeImpl(it) }

    /**
     * List of the driver restriction codes.
     */
    val driverRestrictionCodes: List<Int>
        get() = nativeImpl.driverRestrictionCodes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SouthAfricaDlBarcodeResult) return false

        if (version != other.version) return false
        if (licenseCountryOfIssue != other.licenseCountryOfIssue) return false
        if (personalIdNumber != other.personalIdNumber) return false
        if (personalIdNumberType != other.personalIdNumberType) return false
        if (documentCopy != other.documentCopy) return false
        // Null on both sides counts as equal. Otherwise this relies on ProfessionalDrivingPermit
        // comparing field values, since each read builds a fresh wrapper.
        if (professionalDrivingPermit != other.professionalDrivingPermit) return false
        if (vehicleRestrictions != other.vehicleRestrictions) return false
        if (driverRestrictionCodes != other.driverRestrictionCodes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 17
        // Int values are added directly because an Int's hash is itself. For example, version 2
        // gives 31 * 17 + 2 = 529 at this step.
        result = 31 * result + version
        result = 31 * result + licenseCountryOfIssue.hashCode()
        result = 31 * result + personalIdNumber.hashCode()
        result = 31 * result + personalIdNumberType.hashCode()
        result = 31 * result + documentCopy
        // A missing permit contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (professionalDrivingPermit?.hashCode() ?: 0)
        result = 31 * result + vehicleRestrictions.hashCode()
        result = 31 * result + driverRestrictionCodes.hashCode()
        return result
    }
}

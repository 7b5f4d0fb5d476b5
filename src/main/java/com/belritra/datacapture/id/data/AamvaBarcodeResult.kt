/*
 * Gives a read-only public view of a native AAMVA barcode result. Every property getter calls the
 * native object again on each access, and nothing is cached here. The two versions are narrowed
 * with toInt. The card revision date is converted with toDateResult only when the native value is
 * non-null. Instances can only be built through the internal forNativeImpl factory. Equality is by
 * value: equals compares every exposed property, and hashCode folds the same properties in the
 * same order, so the two stay consistent.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.id.internal.module.data.NativeAamvaBarcodeResult
import com.belritra.datacapture.id.internal.module.toDateResult

@Mockable
class AamvaBarcodeResult private constructor(
    internal val nativeImpl: NativeAamvaBarcodeResult
) {

    companion object {
        /**
         * The constructor is private, so this internal factory is the only way to wrap a native
         * result, and only module code can call it.
         */
        internal fun forNativeImpl(nativeImpl: NativeAamvaBarcodeResult) =
            AamvaBarcodeResult(nativeImpl)
    }

    /** The AAMVA version of the barcode. */
    val aamvaVersion: Int
        get() = nativeImpl.getAamvaVersion().toInt()

    /** The jurisdiction version of the barcode. */
    val jurisdictionVersion: Int
        get() = nativeImpl.getJurisdictionVersion().toInt()

    /** The Issuer Identification Number (IIN). */
    val iin: String
        get() = nativeImpl.getIIN()

    /** The issuing jurisdiction. */
    val issuingJurisdiction: String
        get() = nativeImpl.getIssuingJurisdiction()

    /** The ISO code of the issuing jurisdiction. */
    val issuingJurisdictionIso: String
        get() = nativeImpl.getIssuingJurisdictionIso()

    /** The eye color. */
    val eyeColor: String?
        get() = nativeImpl.getEyeColor()

    /** The hair color. */
    val hairColor: String?
        get() = nativeImpl.getHairColor()

    /** The height in inches. */
    val heightInch: Int?
        get() = nativeImpl.getHeightInch()

    /** The height in centimeters. */
    val heightCm: Int?
        get() = nativeImpl.getHeightCm()

    /** The weight in pounds. */
    val weightLbs: Int?
        get() = nativeImpl.getWeightLbs()

    /** The weight in kilograms. */
    val weightKg: Int?
        get() = nativeImpl.getWeightKg()

    /** The place of birth. */
    val placeOfBirth: String?
        get() = nativeImpl.getPlaceOfBirth()

    /** The race. */
    val race: String?
        get() = nativeImpl.getRace()

    /** The document discriminator number. */
    val documentDiscriminatorNumber: String?
        get() = nativeImpl.getDocumentDiscriminatorNumber()

    /** The vehicle class. */
    val vehicleClass: String?
        get() = nativeImpl.getVehicleClass()

    /** The restriction code. */
    val restrictionsCode: String?
        get() = nativeImpl.getRestrictionsCode()

    /** The endorsements code. */
    val endorsementsCode: String?
        get() = nativeImpl.getEndorsementsCode()

    /** The card revision date. */
    val cardRevisionDate: DateResult?
        get() = nativeImpl.getCardRevisionDate()?.toDateResult()

    /** The middle name. */
    val middleName: String?
        get() = nativeImpl.getMiddleName()

    /** The driver name suffix. */
    val driverNameSuffix: String?
        get() = nativeImpl.getDriverNameSuffix()

    /** The driver name prefix. */
    val driverNamePrefix: String?
        get() = nativeImpl.getDriverNamePrefix()

    /** The last name truncation state. */
    val lastNameTruncation: String?
        get() = nativeImpl.getLastNameTruncation()

    /** The first name truncation state. */
    val firstNameTruncation: String?
        get() = nativeImpl.getFirstNameTruncation()

    /** The middle name truncation state. */
    val middleNameTruncation: String?
        get() = nativeImpl.getMiddleNameTruncation()

    /** The alias family name. */
    val aliasFamilyName: String?
        get() = nativeImpl.getAliasFamilyName()

    /** The alias given name. */
    val aliasGivenName: String?
        get() = nativeImpl.getAliasGivenName()

    /** The alias suffix name. */
    val aliasSuffixName: String?
        get() = nativeImpl.getAliasSuffixName()

    /**
     * Get all raw AAMVA barcode data elements. Each entry is a data element keyed by its
     * identifier and with its value.
     */
    val barcodeDataElements: Map<String, String>
        get() = nativeImpl.getDictionary().toMap()

    /**
     * Compares exposed values and not the wrapped native objects, so two wrappers over different
     * native results with the same data are equal. Each comparison calls the native side on both
     * objects, and barcodeDataElements builds two fresh maps. A property added to this class must
     * be added both here and in hashCode, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check returns early and skips all the native reads below.
        if (this === other) return true
        if (other !is AamvaBarcodeResult) return false

        // Kotlin's == is null-safe, so two null optional fields count as equal, and null never
        // equals a non-null value. The date is compared through DateResult's own equals.
        return aamvaVersion == other.aamvaVersion &&
            jurisdictionVersion == other.jurisdictionVersion &&
            iin == other.iin &&
            issuingJurisdiction == other.issuingJurisdiction &&
            issuingJurisdictionIso == other.issuingJurisdictionIso &&
            eyeColor == other.eyeColor &&
            hairColor == other.hairColor &&
            heightInch == other.heightInch &&
            heightCm == other.heightCm &&
            weightLbs == other.weightLbs &&
            weightKg == other.weightKg &&
            placeOfBirth == other.placeOfBirth &&
            race == other.race &&
            documentDiscriminatorNumber == other.documentDiscriminatorNumber &&
            vehicleClass == other.vehicleClass &&
            restrictionsCode == other.restrictionsCode &&
            endorsementsCode == other.endorsementsCode &&
            cardRevisionDate == other.cardRevisionDate &&
            middleName == other.middleName &&
            driverNameSuffix == other.driverNameSuffix &&
            driverNamePrefix == other.driverNamePrefix &&
            lastNameTruncation == other.lastNameTruncation &&
            firstNameTruncation == other.firstNameTruncation &&
            middleNameTruncation == other.middleNameTruncation &&
            aliasFamilyName == other.aliasFamilyName &&
            aliasGivenName == other.aliasGivenName &&
            aliasSuffixName == other.aliasSuffixName &&
            barcodeDataElements == other.barcodeDataElements
    }

    /**
     * Starts at 17 and, for each property, multiplies by 31 and adds that property's hash. For
     * example, if aamvaVersion is 8, the first step gives 31 * 17 + 8 = 535. Int overflow wraps
     * around, so the result stays deterministic.
     */
    override fun hashCode(): Int {
        var result = 17
        // The Int is added directly, because an Int's hash is its own value.
        result = 31 * result + aamvaVersion
        result = 31 * result + jurisdictionVersion
        result = 31 * result + iin.hashCode()
        result = 31 * result + issuingJurisdiction.hashCode()
        result = 31 * result + issuingJurisdictionIso.hashCode()
        // A null optional field adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (eyeColor?.hashCode() ?: 0)
        result = 31 * result + (hairColor?.hashCode() ?: 0)
        result = 31 * result + (heightInch?.hashCode() ?: 0)
        result = 31 * result + (heightCm?.hashCode() ?: 0)
        result = 31 * result + (weightLbs?.hashCode() ?: 0)
        result = 31 * result + (weightKg?.hashCode() ?: 0)
        result = 31 * result + (placeOfBirth?.hashCode() ?: 0)
        result = 31 * result + (race?.hashCode() ?: 0)
        result = 31 * result + (documentDiscriminatorNumber?.hashCode() ?: 0)
        result = 31 * result + (vehicleClass?.hashCode() ?: 0)
        result = 31 * result + (restrictionsCode?.hashCode() ?: 0)
        result = 31 * result + (endorsementsCode?.hashCode() ?: 0)
        result = 31 * result + (cardRevisionDate?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (driverNameSuffix?.hashCode() ?: 0)
        result = 31 * result + (driverNamePrefix?.hashCode() ?: 0)
        result = 31 * result + (lastNameTruncation?.hashCode() ?: 0)
        result = 31 * result + (firstNameTruncation?.hashCode() ?: 0)
        result = 31 * result + (middleNameTruncation?.hashCode() ?: 0)
        result = 31 * result + (aliasFamilyName?.hashCode() ?: 0)
        result = 31 * result + (aliasGivenName?.hashCode() ?: 0)
        result = 31 * result + (aliasSuffixName?.hashCode() ?: 0)
        // A Map hash is the sum of its entry hashes, so it does not depend on iteration order, in
        // step with Map equality.
        result = 31 * result + barcodeDataElements.hashCode()
        return result
    }
}

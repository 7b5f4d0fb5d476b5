/*
 * Wraps a native barcode result and exposes each decoded field through a getter that reads the
 * native object on every access, so nothing is cached here. Date fields pass through toDateResult,
 * and a missing native date stays null. The constructor is private, so instances come only from
 * the internal forNativeImpl factory. equals and hashCode work on the values the getters return,
 * not on the identity of nativeImpl. Two wrappers around different native objects holding the same
 * data are therefore equal and hash alike.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.toDateResult
import com.belritra.datacapture.id.internal.module.data.NativeUsUniformedServicesBarcodeResult

/**
 * Data holder for data from the barcode of a US Uniformed Services ID.
 */
public class UsUniformedServicesBarcodeResult private constructor(
    private val nativeImpl: NativeUsUniformedServicesBarcodeResult
) {

    /**
     * Read from the native object on each call. This value also seeds hashCode.
     */
    public val version: Int
        get() = nativeImpl.version

    public val sponsorFlag: String
        get() = nativeImpl.sponsorFlag

    public val personDesignatorDocument: Int
        get() = nativeImpl.personDesignatorDocument

    public val familySequenceNumber: Int
        get() = nativeImpl.familySequenceNumber

    public val deersDependentSuffixCode: Int
        get() = nativeImpl.deersDependentSuffixCode

    public val deersDependentSuffixDescription: String
        get() = nativeImpl.deersDependentSuffixDescription

    public val height: Int
        get() = nativeImpl.height

    public val weight: Int
        get() = nativeImpl.weight

    public val hairColor: String
        get() = nativeImpl.hairColor

    public val eyeColor: String
        get() = nativeImpl.eyeColor

    public val directCareFlagCode: String
        get() = nativeImpl.directCareFlagCode

    public val directCareFlagDescription: String
        get() = nativeImpl.directCareFlagDescription

    public val civilianHealthCareFlagCode: String
        get() = nativeImpl.civilianHealthCareFlagCode

    public val civilianHealthCareFlagDescription: String
        get() = nativeImpl.civilianHealthCareFlagDescription

    public val commissaryFlagCode: String
        get() = nativeImpl.commissaryFlagCode

    public val commissaryFlagDescription: String
        get() = nativeImpl.commissaryFlagDescription

    public val mwrFlagCode: String
        get() = nativeImpl.mwrFlagCode

    public val mwrFlagDescription: String
        get() = nativeImpl.mwrFlagDescription

    public val exchangeFlagCode: String
        get() = nativeImpl.exchangeFlagCode

    public val exchangeFlagDescription: String
        get() = nativeImpl.exchangeFlagDescription

    /**
     * The safe call turns an absent native date into null rather than failing. When a date is
     * present, the conversion runs again on every read.
     */
    public val champusEffectiveDate: DateResult?
        get() = nativeImpl.champusEffectiveDate?.toDateResult()

    public val champusExpiryDate: DateResult?
        get() = nativeImpl.champusExpiryDate?.toDateResult()

    public val formNumber: String
        get() = nativeImpl.formNumber

    public val securityCode: String
        get() = nativeImpl.securityCode

    public val serviceCode: String
        get() = nativeImpl.serviceCode

    public val statusCode: String
        get() = nativeImpl.statusCode

    public val statusCodeDescription: String
        get() = nativeImpl.statusCodeDescription

    public val branchOfService: String
        get() = nativeImpl.branchOfService

    public val rank: String
        get() = nativeImpl.rank

    /**
     * The properties from here to the end are nullable. In equals, == treats two nulls as equal,
     * and in hashCode a null contributes 0.
     */
    public val payGrade: String?
        get() = nativeImpl.payGrade

    public val sponsorName: String?
        get() = nativeImpl.sponsorName

    public val sponsorPersonDesignatorIdentifier: Int?
        get() = nativeImpl.sponsorPersonDesignatorIdentifier

    public val relationshipCode: String?
        get() = nativeImpl.relationshipCode

    public val relationshipDescription: String?
        get() = nativeImpl.relationshipDescription

    /**
     * Takes part in equals and hashCode like every other field, so comparing or hashing two
     * results also walks this string.
     */
    public val jpegData: String?
        get() = nativeImpl.jpegData

    public val genevaConventionCategory: String?
        get() = nativeImpl.genevaConventionCategory

    public val bloodType: String?
        get() = nativeImpl.bloodType

    /**
     * Value equality over every public property. Any property added to the class must be added
     * here and in hashCode, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips the long chain of native getter reads when both references
        // are the same object.
        if (this === other) return true
        // The is check also rejects null. The class is final, so no subclass can make this
        // comparison asymmetric.
        if (other !is UsUniformedServicesBarcodeResult) return false

        // && stops at the first differing field, so the order of the terms affects only how many
        // native reads happen, not the result.
        return version == other.version &&
            sponsorFlag == other.sponsorFlag &&
            personDesignatorDocument == other.personDesignatorDocument &&
            familySequenceNumber == other.familySequenceNumber &&
            deersDependentSuffixCode == other.deersDependentSuffixCode &&
            deersDependentSuffixDescription == other.deersDependentSuffixDescription &&
            height == other.height &&
            weight == other.weight &&
            hairColor == other.hairColor &&
            eyeColor == other.eyeColor &&
            directCareFlagCode == other.directCareFlagCode &&
            directCareFlagDescription == other.directCareFlagDescription &&
            civilianHealthCareFlagCode == other.civilianHealthCareFlagCode &&
            civilianHealthCareFlagDescription == other.civilianHealthCareFlagDescription &&
            commissaryFlagCode == other.commissaryFlagCode &&
            commissaryFlagDescription == other.commissaryFlagDescription &&
            mwrFlagCode == other.mwrFlagCode &&
            mwrFlagDescription == other.mwrFlagDescription &&
            exchangeFlagCode == other.exchangeFlagCode &&
            exchangeFlagDescription == other.exchangeFlagDescription &&
            champusEffectiveDate == other.champusEffectiveDate &&
            champusExpiryDate == other.champusExpiryDate &&
            formNumber == other.formNumber &&
            securityCode == other.securityCode &&
            serviceCode == other.serviceCode &&
            statusCode == other.statusCode &&
            statusCodeDescription == other.statusCodeDescription &&
            branchOfService == other.branchOfService &&
            rank == other.rank &&
            payGrade == other.payGrade &&
            sponsorName == other.sponsorName &&
            sponsorPersonDesignatorIdentifier == other.sponsorPersonDesignatorIdentifier &&
            relationshipCode == other.relationshipCode &&
            relationshipDescription == other.relationshipDescription &&
            jpegData == other.jpegData &&
            genevaConventionCategory == other.genevaConventionCategory &&
            bloodType == other.bloodType
    }

    /**
     * Folds each property into an Int with multiplier 31, in the same order as equals. Int
     * overflow wraps silently, which is acceptable for a hash.
     */
    override fun hashCode(): Int {
        // Worked example: with version 3 the start is 530. The next step gives 31 * 530 +
        // sponsorFlag.hashCode().
        var result = 527 + version
        result = 31 * result + sponsorFlag.hashCode()
        // Int properties are added as their raw value, which equals their own hashCode.
        result = 31 * result + personDesignatorDocument
        result = 31 * result + familySequenceNumber
        result = 31 * result + deersDependentSuffixCode
        result = 31 * result + deersDependentSuffixDescription.hashCode()
        result = 31 * result + height
        result = 31 * result + weight
        result = 31 * result + hairColor.hashCode()
        result = 31 * result + eyeColor.hashCode()
        result = 31 * result + directCareFlagCode.hashCode()
        result = 31 * result + directCareFlagDescription.hashCode()
        result = 31 * result + civilianHealthCareFlagCode.hashCode()
        result = 31 * result + civilianHealthCareFlagDescription.hashCode()
        result = 31 * result + commissaryFlagCode.hashCode()
        result = 31 * result + commissaryFlagDescription.hashCode()
        result = 31 * result + mwrFlagCode.hashCode()
        result = 31 * result + mwrFlagDescription.hashCode()
        result = 31 * result + exchangeFlagCode.hashCode()
        result = 31 * result + exchangeFlagDescription.hashCode()
        // A missing date adds 0, so a null date and a date whose hash is 0 contribute the same.
        result = 31 * result + (champusEffectiveDate?.hashCode() ?: 0)
        result = 31 * result + (champusExpiryDate?.hashCode() ?: 0)
        result = 31 * result + formNumber.hashCode()
        result = 31 * result + securityCode.hashCode()
        result = 31 * result + serviceCode.hashCode()
        result = 31 * result + statusCode.hashCode()
        result = 31 * result + statusCodeDescription.hashCode()
        result = 31 * result + branchOfService.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + (payGrade?.hashCode() ?: 0)
        result = 31 * result + (sponsorName?.hashCode() ?: 0)
        result = 31 * result + (sponsorPersonDesignatorIdentifier?.hashCode() ?: 0)
        result = 31 * result + (relationshipCode?.hashCode() ?: 0)
        result = 31 * result + (relationshipDescription?.hashCode() ?: 0)
        result = 31 * result + (jpegData?.hashCode() ?: 0)
        result = 31 * result + (genevaConventionCategory?.hashCode() ?: 0)
        result = 31 * result + (bloodType?.hashCode() ?: 0)
        // Stays consistent with equals because it reads exactly the same properties, so results
        // that are equal always hash alike.
        return result
    }

    /**
     * Internal, so only code in the same module can wrap a native result.
     */
    internal companion object {
        /**
         * Keeps the given reference as it is. Every later property read goes to this native object
         * and returns whatever it reports at that moment.
         */
        internal fun forNativeImpl(
            nativeImpl: NativeUsUniformedServicesBarcodeResult
        ): UsUniformedServicesBarcodeResult = UsUniformedServicesBarcodeResult(nativeImpl)
    }
}

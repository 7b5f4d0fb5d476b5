/*
 * Wraps a native result and exposes its document fields as read-only properties. Each getter
 * forwards to nativeImpl on every read, so no value is cached here. Instances come only from the
 * internal companion factory. equals and hashCode work over the forwarded values, not over the
 * wrapped object's identity.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.id.internal.module.data.NativeVizResult

/**
 * The constructor is private, so code outside this class gets instances only through
 * forNativeImpl.
 */
@Mockable
class VizResult private constructor(internal val nativeImpl: NativeVizResult) {

    val capturedSides: SupportedSides
        get() = nativeImpl.capturedSides

    val isBackSideCaptureSupported: Boolean
        get() = nativeImpl.isBackSideCaptureSupported

    val additionalNameInformation: String?
        get() = nativeImpl.additionalNameInformation

    val additionalAddressInformation: String?
        get() = nativeImpl.additionalAddressInformation

    val placeOfBirth: String?
        get() = nativeImpl.placeOfBirth

    val race: String?
        get() = nativeImpl.race

    val religion: String?
        get() = nativeImpl.religion

    val profession: String?
        get() = nativeImpl.profession

    val maritalStatus: String?
        get() = nativeImpl.maritalStatus

    val residentialStatus: String?
        get() = nativeImpl.residentialStatus

    val employer: String?
        get() = nativeImpl.employer

    val personalIdNumber: String?
        get() = nativeImpl.personalIdNumber

    val documentAdditionalNumber: String?
        get() = nativeImpl.documentAdditionalNumber

    val issuingJurisdiction: String?
        get() = nativeImpl.issuingJurisdiction

    val issuingJurisdictionIso: String?
        get() = nativeImpl.issuingJurisdictionIso

    val issuingAuthority: String?
        get() = nativeImpl.issuingAuthority

    /**
     * Two results are equal when all sixteen forwarded properties match, so wrappers around
     * different native objects with the same values compare equal. The reference check comes first
     * as a shortcut. The property set is the same one hashCode uses, which keeps equal results
     * hashing alike.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is VizResult &&
            capturedSides == other.capturedSides &&
            isBackSideCaptureSupported == other.isBackSideCaptureSupported &&
            additionalAddressInformation == other.additionalAddressInformation &&
            additionalNameInformation == other.additionalNameInformation &&
            placeOfBirth == other.placeOfBirth &&
            race == other.race &&
            religion == other.religion &&
            profession == other.profession &&
            maritalStatus == other.maritalStatus &&
            residentialStatus == other.residentialStatus &&
            employer == other.employer &&
            personalIdNumber == other.personalIdNumber &&
            documentAdditionalNumber == other.documentAdditionalNumber &&
            issuingJurisdiction == other.issuingJurisdiction &&
            issuingJurisdictionIso == other.issuingJurisdictionIso &&
            issuingAuthority == other.issuingAuthority)

    /**
     * Folds each property into a running value that starts at 17, using result = 31 * result +
     * hash in a fixed order. A null String adds 0 through Kotlin's nullable hashCode extension.
     * For example, if capturedSides hashes to 5, the first step gives 31 * 17 + 5 = 532. Every
     * read goes through nativeImpl, so the hash follows whatever values the native object holds at
     * that moment.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + capturedSides.hashCode()
        result = 31 * result + isBackSideCaptureSupported.hashCode()
        result = 31 * result + additionalNameInformation.hashCode()
        result = 31 * result + additionalAddressInformation.hashCode()
        result = 31 * result + placeOfBirth.hashCode()
        result = 31 * result + race.hashCode()
        result = 31 * result + religion.hashCode()
        result = 31 * result + profession.hashCode()
        result = 31 * result + maritalStatus.hashCode()
        result = 31 * result + residentialStatus.hashCode()
        result = 31 * result + employer.hashCode()
        result = 31 * result + personalIdNumber.hashCode()
        result = 31 * result + documentAdditionalNumber.hashCode()
        result = 31 * result + issuingJurisdiction.hashCode()
        result = 31 * result + issuingJurisdictionIso.hashCode()
        result = 31 * result + issuingAuthority.hashCode()
        return result
    }

    /**
     * This is the only place a VizResult is built, and it is internal, so callers outside the
     * module cannot wrap native objects themselves.
     */
    companion object {
        internal fun forNativeImpl(nativeImpl: NativeVizResult) = VizResult(nativeImpl)
    }
}

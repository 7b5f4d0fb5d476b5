/*
 * Wraps a native comparison result and exposes its outcome as Kotlin properties, reading every
 * value from the native object on each access with nothing cached. Each check getter builds a new
 * wrapper per read: StringComparisonCheck for the country, jurisdiction, document number and full
 * name, and DateComparisonCheck for the birth, expiry and issue dates. Instances come only from
 * forNativeImpl, which the verifier calls after each verification.
 */
package com.belritra.datacapture.id.verification.aamvavizbarcode

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.id.data.DateResult
import com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.DateComparisonCheck
import com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.NativeAamvaVizBarcodeComparisonResult
import com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.StringComparisonCheck

@Mockable
class AamvaVizBarcodeComparisonResult
/**
 * The constructor is private, so callers cannot create a result without a native object behind it.
 */
private constructor(private val nativeImpl: NativeAamvaVizBarcodeComparisonResult) {
    companion object {
        @Suppress("RedundantVisibilityModifier")
        internal fun forNativeImpl(
            nativeImpl: NativeAamvaVizBarcodeComparisonResult
        ) = AamvaVizBarcodeComparisonResult(nativeImpl)
    }

    val checksPassed: Boolean
        get() = nativeImpl.checksPassed()

    val resultDescription: String
        get() = nativeImpl.resultDescription()

    val issuingCountryIsoMatch: ComparisonCheck<String>
        get() = StringComparisonCheck.forNativeImpl(nativeImpl.getIssuingCountryIsoMatch())

    val issuingJurisdictionIsoMatch: ComparisonCheck<String>
        get() = StringComparisonCheck.forNativeImpl(nativeImpl.getIssuingJurisdictionIsoMatch())

    val documentNumbersMatch: ComparisonCheck<String>
        get() = StringComparisonCheck.forNativeImpl(nativeImpl.getDocumentNumbersMatch())

    val fullNamesMatch: ComparisonCheck<String>
        get() = StringComparisonCheck.forNativeImpl(nativeImpl.getFullNamesMatch())

    // The Kotlin property name differs from the native getter it reads, getBirthDatesMatch.
    val datesOfBirthMatch: ComparisonCheck<DateResult>
        get() = DateComparisonCheck.forNativeImpl(nativeImpl.getBirthDatesMatch())

    val datesOfExpiryMatch: ComparisonCheck<DateResult>
        get() = DateComparisonCheck.forNativeImpl(nativeImpl.getExpiryDatesMatch())

    val datesOfIssueMatch: ComparisonCheck<DateResult>
        get() = DateComparisonCheck.forNativeImpl(nativeImpl.getIssueDatesMatch())

    // Serialization is done entirely by the native object, so the JSON can include fields that
    // have no Kotlin property.
    fun toJson(): String = nativeImpl.toJson()
}

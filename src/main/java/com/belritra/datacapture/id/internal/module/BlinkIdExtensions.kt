/*
 * Connects the BlinkId recognition library to this SDK's own model types. Two wrappers turn the
 * callback-based RecognizerRunner calls into a returned BlinkIdResult through await, carrying
 * either the success type or the thrown error. Mapping functions copy recognizer results into a
 * NativeVizResult inside a fresh NativeCapturedId. The single-side mapper marks capture as front
 * only, while the combined mapper takes each front-side value and falls back to the back side when
 * the front one is empty. Small helpers convert library dates, quadrilaterals and points into the
 * SDK's types, and both mappers use the date helper.
 */
package com.belritra.datacapture.id.internal.module

import android.graphics.Bitmap
import com.microblink.directApi.RecognizerRunner
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer
import com.microblink.geometry.Point
import com.microblink.hardware.orientation.Orientation
import com.microblink.image.Image
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.results.date.DateResult
import com.microblink.view.recognition.ScanResultListener
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.core.internal.sdk.await
import com.belritra.datacapture.id.data.SupportedSides
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeVizResult

/**
 * Each listener callback hands its outcome to the await action. The caller gets Success with the
 * library's success type, or Failure with the throwable from onUnrecoverableError. The orientation
 * is passed through to the library unchanged.
 */
internal fun RecognizerRunner.recognizeBitmap(
    bitmap: Bitmap,
    orientation: Orientation
): BlinkIdResult = await { action ->
    recognizeBitmap(
        bitmap,
        orientation,
        object : ScanResultListener {
            override fun onScanningDone(recognitionSuccessType: RecognitionSuccessType) {
                action(BlinkIdResult.Success(recognitionSuccessType))
            }

            override fun onUnrecoverableError(throwable: Throwable) {
                action(BlinkIdResult.Failure(throwable))
            }
        }
    )
}

/**
 * Works the same way as recognizeBitmap, but takes an Image, and the library's second argument is
 * always false here.
 */
internal fun RecognizerRunner.recognizeImage(
    image: Image
): BlinkIdResult = await { action ->
    recognizeImage(
        image,
        false,
        object : ScanResultListener {
            override fun onScanningDone(recognitionSuccessType: RecognitionSuccessType) {
                action(BlinkIdResult.Success(recognitionSuccessType))
            }

            override fun onUnrecoverableError(throwable: Throwable) {
                action(BlinkIdResult.Failure(throwable))
            }
        }
    )
}

/**
 * Only vizResult is set on the new NativeCapturedId, so every other field keeps whatever create()
 * gives it.
 */
internal fun BlinkIdRecognizer.Result.toNativeCapturedId(): NativeCapturedId {
    return NativeCapturedId.create().also {
        it.vizResult = this.toNativeVizResult()
    }
}

internal fun BlinkIdRecognizer.Result.toNativeVizResult(): NativeVizResult {
    return NativeVizResult.create().apply {
        // This recognizer result is mapped as one side only, so captured sides are fixed to
        // front-only and back-side capture is always reported as unsupported, whatever the result
        // holds.
        capturedSides = SupportedSides.FRONT_ONLY
        setIsBackSideCaptureSupported(false)
        firstName = this@toNativeVizResult.firstName
        lastName = this@toNativeVizResult.lastName
        fullName = this@toNativeVizResult.fullName
        sex = this@toNativeVizResult.sex
        // A missing DateResult or missing inner date becomes null instead of throwing, and the
        // same holds for expiry and issue dates below.
        dateOfBirth = this@toNativeVizResult.dateOfBirth.maybeToNativeDate()
        nationality = this@toNativeVizResult.nationality
        address = this@toNativeVizResult.address
        // Document type, issuing country, ISO code and jurisdiction come from classInfo, not from
        // the text fields read off the document.
        documentType = this@toNativeVizResult.classInfo.type.toSdcDocumentType()
        issuingCountry = this@toNativeVizResult.classInfo.countryName
        issuingCountryIso = this@toNativeVizResult.classInfo.isoAlpha3CountryCode
        documentNumber = this@toNativeVizResult.documentNumber
        dateOfExpiry = this@toNativeVizResult.dateOfExpiry.maybeToNativeDate()
        dateOfIssue = this@toNativeVizResult.dateOfIssue.maybeToNativeDate()
        additionalNameInformation = this@toNativeVizResult.additionalNameInformation
        additionalAddressInformation = this@toNativeVizResult.additionalAddressInformation
        placeOfBirth = this@toNativeVizResult.placeOfBirth
        race = this@toNativeVizResult.race
        religion = this@toNativeVizResult.religion
        profession = this@toNativeVizResult.profession
        maritalStatus = this@toNativeVizResult.maritalStatus
        residentialStatus = this@toNativeVizResult.residentialStatus
        employer = this@toNativeVizResult.employer
        personalIdNumber = this@toNativeVizResult.personalIdNumber
        documentAdditionalNumber = this@toNativeVizResult.documentAdditionalNumber
        issuingAuthority = this@toNativeVizResult.issuingAuthority
        issuingJurisdiction = this@toNativeVizResult.classInfo.region.toHumanReadableString()
    }
}

/**
 * Same wrapping as the single-side version, but the VIZ data merges both sides of the combined
 * result.
 */
internal fun BlinkIdCombinedRecognizer.Result.toNativeCapturedId(): NativeCapturedId {
    return NativeCapturedId.create().also {
        it.vizResult = this.toNativeVizResult()
    }
}

/**
 * Unlike the single-side mapper, capturedSides is not set here, so it keeps the value create()
 * gives it.
 */
internal fun BlinkIdCombinedRecognizer.Result.toNativeVizResult(): NativeVizResult {
    return NativeVizResult.create().apply {
        // Whether back-side capture is supported depends on the recognizer state and on back-side
        // data; see isBackSideCaptureSupported below.
        setIsBackSideCaptureSupported(this@toNativeVizResult.isBackSideCaptureSupported())
        // String rule used for most fields: the front value is kept unless it is an empty string,
        // and then the back value is taken even if it is also empty. For example, front "" and
        // back "ANA" gives "ANA", while front "ANA" gives "ANA" whatever the back holds.
        additionalNameInformation = this@toNativeVizResult.frontVizResult.additionalNameInformation.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.additionalNameInformation
        firstName = this@toNativeVizResult.frontVizResult.firstName.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.firstName
        lastName = this@toNativeVizResult.frontVizResult.lastName.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.lastName
        fullName = this@toNativeVizResult.frontVizResult.fullName.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.fullName
        sex = this@toNativeVizResult.frontVizResult.sex.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.sex
        // For dates, the front date is used when it converts to a non-null NativeDate; otherwise
        // the back date is used, and the result is null if neither side has one.
        dateOfBirth = this@toNativeVizResult.frontVizResult.dateOfBirth.maybeToNativeDate() ?: this@toNativeVizResult.backVizResult.dateOfBirth.maybeToNativeDate()
        nationality = this@toNativeVizResult.frontVizResult.nationality.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.nationality
        address = this@toNativeVizResult.frontVizResult.address.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.address

        // classInfo belongs to the whole combined result, so these fields have no front-to-back
        // fallback.
        documentType = this@toNativeVizResult.classInfo.type.toSdcDocumentType()
        issuingCountry = this@toNativeVizResult.classInfo.countryName
        issuingCountryIso = this@toNativeVizResult.classInfo.isoAlpha3CountryCode

        documentNumber = this@toNativeVizResult.frontVizResult.documentNumber.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.documentNumber
        dateOfExpiry = this@toNativeVizResult.frontVizResult.dateOfExpiry.maybeToNativeDate() ?: this@toNativeVizResult.backVizResult.dateOfExpiry.maybeToNativeDate()
        dateOfIssue = this@toNativeVizResult.frontVizResult.dateOfIssue.maybeToNativeDate() ?: this@toNativeVizResult.backVizResult.dateOfIssue.maybeToNativeDate()

        additionalAddressInformation = this@toNativeVizResult.frontVizResult.additionalAddressInformation.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.additionalAddressInformation
        placeOfBirth = this@toNativeVizResult.frontVizResult.placeOfBirth.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.placeOfBirth
        race = this@toNativeVizResult.frontVizResult.race.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.race

        religion = this@toNativeVizResult.frontVizResult.religion.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.religion
        profession = this@toNativeVizResult.frontVizResult.profession.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.profession
        maritalStatus = this@toNativeVizResult.frontVizResult.maritalStatus.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.maritalStatus
        residentialStatus = this@toNativeVizResult.frontVizResult.residentialStatus.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.residentialStatus
        employer = this@toNativeVizResult.frontVizResult.employer.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.employer
        personalIdNumber = this@toNativeVizResult.frontVizResult.personalIdNumber.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.personalIdNumber

        documentAdditionalNumber = this@toNativeVizResult.frontVizResult.documentAdditionalNumber.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.documentAdditionalNumber
        issuingAuthority = this@toNativeVizResult.frontVizResult.issuingAuthority.takeIf { it.isNotEmpty() } ?: this@toNativeVizResult.backVizResult.issuingAuthority
        // The region is stored as its human-readable string, as in the single-side mapper.
        issuingJurisdiction = this@toNativeVizResult.classInfo.region.toHumanReadableString()
    }
}

// Supported when the first side is done in a valid stage, or the back side already holds data.
private fun BlinkIdCombinedRecognizer.Result.isBackSideCaptureSupported(): Boolean {
    // Example: a StageValid result whose first side is not yet done, with an empty back side,
    // gives false. Once the back side has any data, the answer is true whatever the state is.
    return ((this.resultState == Recognizer.Result.State.StageValid) &&
            this.isScanningFirstSideDone) || !backVizResult.isEmpty
}

/**
 * A null receiver or a null inner date returns null. Otherwise day, month and year are passed to
 * NativeDate.create in that order.
 */
internal fun DateResult?.maybeToNativeDate(): NativeDate? {
    return this
        ?.date?.let { NativeDate.create(it.day, it.month, it.year) }
}

/**
 * Corners go to the constructor in the order upper-left, upper-right, lower-right, lower-left, so
 * the argument order must match Quadrilateral's parameters. Each corner is converted with toPoint.
 */
internal fun com.microblink.geometry.Quadrilateral.toQuadrilateral() = Quadrilateral(
    this.upperLeft.toPoint(), this.upperRight.toPoint(),
    this.lowerRight.toPoint(), this.lowerLeft.toPoint()
)

/**
 * Only x and y are copied; the receiver is the library Point, and the result is the SDK's core
 * geometry Point.
 */
internal fun Point.toPoint() = com.belritra.datacapture.core.common.geometry.Point(this.x, this.y)

/*
 * Runs a two-sided ID scan on BlinkID's combined recognizer and turns each processed frame into a
 * RecognitionResult. processResult reads the recognizer's latest result and sets the soft-reset
 * and completion flags it inherits from SdcRecognizer. It then either reports only the document's
 * location or builds a captured ID with the JPEG images the settings ask for. The private side
 * state carries across calls, moving from front to back and returning to front when the scan
 * completes or reset() is called.
 */
package com.belritra.datacapture.id.internal.module

import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer
import com.microblink.entities.recognizers.blinkid.generic.RecognitionModeFilter
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.data.SupportedSides
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedIdType
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

internal class FrontAndBackRecognizer(settings: NativeIdCaptureSettings) : SdcRecognizer(settings) {

    /**
     * The current side being scanned.
     * Starts as Front and moves to Back once the front is captured and the back is supported.
     */
    private enum class Side {
        FRONT, BACK
    }

    /**
     * Face encoding and full-document encoding are switched on only when the settings want those
     * images, so getJpegEncodedImages finds data only for types enabled here. A single switch
     * covers both the front and back full images, so asking for either side turns on both.
     */
    private val blinkIdRecognizer = BlinkIdCombinedRecognizer().also { recognizer ->
        // Enables the automatic conversion of the document face to a JpegImage.
        if (settings.getShouldPassImageTypeToResult(IdImageType.FACE)) {
            recognizer.setEncodeFaceImage(true)
        }

        // Enables the automatic conversion of the document full image to a JpegImage.
        if (settings.getShouldPassImageTypeToResult(IdImageType.ID_FRONT) ||
            settings.getShouldPassImageTypeToResult(IdImageType.ID_BACK)
        ) {
            recognizer.setEncodeFullDocumentImage(true)
        }

        // Restricts the recognition modes used by BlinkID.
        recognizer.recognitionModeFilter = RecognitionModeFilter(
            false,
            false,
            false,
            false,
            false,
            true
        )
    }

    /**
     * Persists between processResult calls, so the caller must keep using the same instance for
     * the front and back of one document.
     */
    private var currentSide = Side.FRONT

    override val recognizerBundle: RecognizerBundle
        get() = RecognizerBundle(blinkIdRecognizer)

    /**
     * Returns IdLocalized or None until the current side is done, then returns Success, and also
     * decides whether scanning moves on to the back or finishes.
     */
    override fun processResult(documentQuad: Quadrilateral?): RecognitionResult {
        val recognitionResult = blinkIdRecognizer.result
        // Both flags are cleared at the start of every call, so after a call they describe only
        // the frame just handled.
        requestSoftReset = false
        isScanningCompleted = false

        // If the BlinkID recognition results in an "Uncertain" state,
        // request a soft reset of the BlinkID scanning session.
        if (recognitionResult.resultState == Recognizer.Result.State.Uncertain) {
            requestSoftReset = true
        }

        // An unfinished side with no quad gives None, and one with a quad gives an IdLocalized
        // holding only that location.
        return if (!isCurrentSideCompleted(recognitionResult)) {
            documentQuad?.let {
                val nativeLocalizedId = NativeLocalizedOnlyId.create(NativeLocalizedIdType.VIZ)
                nativeLocalizedId.location = documentQuad
                RecognitionResult.IdLocalized(nativeLocalizedId)
            } ?: RecognitionResult.None
        } else {

            val nativeCapturedId = recognitionResult.toNativeCapturedId()
            // May be set to null, because a side can complete even when no quad was passed.
            nativeCapturedId.location = documentQuad
            nativeCapturedId.nameImageMap = recognitionResult.getJpegEncodedImages()
            // Records the side that was current before this call's switch below, so the first
            // Success says FRONT_ONLY and the second says FRONT_AND_BACK.
            nativeCapturedId.vizResult.capturedSides =
                if (currentSide == Side.FRONT) SupportedSides.FRONT_ONLY else SupportedSides.FRONT_AND_BACK

            // Trace for a two-sided document: the front completes, so capturedSides is FRONT_ONLY
            // and the side becomes BACK, with completion still false. Then the back completes,
            // capturedSides is FRONT_AND_BACK, the side returns to FRONT and completion is true.
            // For a card with no back support, the first Success ends the scan.
            if (currentSide == Side.FRONT && nativeCapturedId.vizResult.isBackSideCaptureSupported) {
                currentSide = Side.BACK
            } else {
                currentSide = Side.FRONT
                isScanningCompleted = true
            }
            RecognitionResult.Success(nativeCapturedId)
        }
    }

    /**
     * Leaves requestSoftReset as it is; the next processResult call clears it.
     */
    override fun reset() {
        isScanningCompleted = false
        currentSide = Side.FRONT
    }

    /**
     * On the front, the first-side-done flag is enough, so the front can finish before the whole
     * result is Valid. On the back, only Valid counts.
     */
    private fun isCurrentSideCompleted(result: BlinkIdCombinedRecognizer.Result): Boolean {
        return result.resultState == Recognizer.Result.State.Valid ||
                (currentSide === Side.FRONT && result.isScanningFirstSideDone)
    }

    /**
     * Adds only the types the settings request whose encoded bytes are non-empty, so the map is
     * empty when none qualify.
     */
    private fun BlinkIdCombinedRecognizer.Result.getJpegEncodedImages(): HashMap<IdImageType, ByteArray> {
        val result = HashMap<IdImageType, ByteArray>()
        if (settings.getShouldPassImageTypeToResult(IdImageType.FACE) &&
            encodedFaceImage.isNotEmpty()
        ) {
            result[IdImageType.FACE] = encodedFaceImage
        }

        if (settings.getShouldPassImageTypeToResult(IdImageType.ID_FRONT) &&
            encodedFrontFullDocumentImage.isNotEmpty()
        ) {
            result[IdImageType.ID_FRONT] = encodedFrontFullDocumentImage
        }

        if (settings.getShouldPassImageTypeToResult(IdImageType.ID_BACK) &&
            encodedBackFullDocumentImage.isNotEmpty()
        ) {
            result[IdImageType.ID_BACK] = encodedBackFullDocumentImage
        }

        return result
    }
}

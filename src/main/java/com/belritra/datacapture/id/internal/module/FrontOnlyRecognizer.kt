/*
 * Runs a single-sided ID scan on BlinkID's one-side recognizer and turns each processed frame into
 * a RecognitionResult. processResult sets the inherited soft-reset and completion flags, then
 * either reports only the document's location or, once the result is Valid, builds a captured ID
 * with the JPEG images the settings ask for. There is no side state, so reset() only clears the
 * completion flag.
 */
package com.belritra.datacapture.id.internal.module

import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer
import com.microblink.entities.recognizers.blinkid.generic.RecognitionModeFilter
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedIdType
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

internal class FrontOnlyRecognizer(
    settings: NativeIdCaptureSettings
) : SdcRecognizer(settings) {
    /**
     * Only the face and front full image can be encoded, because this recognizer has no back side;
     * a requested ID_BACK image is never produced.
     */
    private val blinkIdRecognizer = BlinkIdRecognizer().also { recognizer ->
        // Enables the automatic conversion of the document face to a JpegImage.
        if (settings.getShouldPassImageTypeToResult(IdImageType.FACE))
            recognizer.setEncodeFaceImage(true)

        // Enables the automatic conversion of the document full image to a JpegImage.
        if (settings.getShouldPassImageTypeToResult(IdImageType.ID_FRONT))
            recognizer.setEncodeFullDocumentImage(true)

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

    override val recognizerBundle: RecognizerBundle
        get() = RecognizerBundle(blinkIdRecognizer)

    /**
     * Success needs the full result to be Valid, so any Success sets isScanningCompleted at once.
     */
    override fun processResult(documentQuad: Quadrilateral?): RecognitionResult {
        val recognitionResult = blinkIdRecognizer.result
        // Cleared on every call, so they describe only the current frame.
        requestSoftReset = false
        isScanningCompleted = false

        // If the BlinkID recognition results in an "Uncertain" state,
        // request a soft reset of the BlinkID scanning session.
        if (recognitionResult.resultState == Recognizer.Result.State.Uncertain)
            requestSoftReset = true

        // A result that is not Valid gives an IdLocalized holding the location when a quad is
        // present, and None when it is absent.
        return if (recognitionResult.resultState != Recognizer.Result.State.Valid) {
            documentQuad?.let {
                val nativeLocalizedId = NativeLocalizedOnlyId.create(NativeLocalizedIdType.VIZ)
                nativeLocalizedId.location = documentQuad
                RecognitionResult.IdLocalized(nativeLocalizedId)
            } ?: RecognitionResult.None
        } else {

            // location may end up null when no quad was passed, even though capture succeeded.
            val nativeCapturedId = recognitionResult.toNativeCapturedId()
            nativeCapturedId.location = documentQuad
            nativeCapturedId.nameImageMap = recognitionResult.getJpegEncodedImages()
            isScanningCompleted = true
            RecognitionResult.Success(nativeCapturedId)
        }
    }

    /**
     * Does not touch requestSoftReset, which the next processResult clears.
     */
    override fun reset() {
        isScanningCompleted = false
    }

    /**
     * Includes FACE and ID_FRONT only when requested and non-empty, so the map may be empty.
     */
    private fun BlinkIdRecognizer.Result.getJpegEncodedImages(): HashMap<IdImageType, ByteArray> {
        val result = HashMap<IdImageType, ByteArray>()
        if (settings.getShouldPassImageTypeToResult(IdImageType.FACE) &&
            encodedFaceImage.isNotEmpty()) {
            result[IdImageType.FACE] = encodedFaceImage
        }

        if (settings.getShouldPassImageTypeToResult(IdImageType.ID_FRONT) &&
            encodedFullDocumentImage.isNotEmpty()) {
            result[IdImageType.ID_FRONT] = encodedFullDocumentImage
        }

        return result
    }
}

/*
 * Holds either a Microblink recognition success type or a Throwable, as two sealed cases.
 */
package com.belritra.datacapture.text.internal.sdk.ocr.microblink

import com.microblink.recognition.RecognitionSuccessType

internal sealed class BlinkInputResult {

    class Success(val type: RecognitionSuccessType) : BlinkInputResult()

    class Failure(val error: Throwable) : BlinkInputResult()
}

/*
 * Outcome of one runner call: a success type or the thrown error.
 */
package com.belritra.datacapture.id.internal.module

import com.microblink.recognition.RecognitionSuccessType

sealed class BlinkIdResult {
    class Success(val type: RecognitionSuccessType) : BlinkIdResult()
    class Failure(val error: Throwable) : BlinkIdResult()
}

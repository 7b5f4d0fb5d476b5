/*
 * Sealed set of outcomes a recognizer reports per frame: nothing, document location only, a
 * captured ID, or an initialization failure with an optional message.
 */
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId

internal sealed class RecognitionResult {

    object None : RecognitionResult()

    class IdLocalized(val localizedId: NativeLocalizedOnlyId) : RecognitionResult()

    class Success(val capturedId: NativeCapturedId) : RecognitionResult()

    class InitializationFailure(val message: String?) : RecognitionResult()
}

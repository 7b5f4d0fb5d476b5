/*
 * Turns the scanner's two completion events into one callback. A finished scan's success type or
 * an unrecoverable error is wrapped as a BlinkInputResult; recognizeBitmap uses this listener.
 */
package com.belritra.datacapture.text.internal.sdk.ocr.microblink

import com.microblink.recognition.RecognitionSuccessType
import com.microblink.view.recognition.ScanResultListener

internal class BitmapScanResultListener(
    private val callback: (BlinkInputResult) -> Unit
) : ScanResultListener {
    override fun onScanningDone(type: RecognitionSuccessType) {
        callback(BlinkInputResult.Success(type))
    }

    override fun onUnrecoverableError(error: Throwable) {
        callback(BlinkInputResult.Failure(error))
    }
}

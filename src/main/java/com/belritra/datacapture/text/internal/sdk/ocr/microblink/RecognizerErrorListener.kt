/*
 * Records a recognizer error only by setting the backend's recognizerFailed flag; the error object
 * itself is discarded.
 */
package com.belritra.datacapture.text.internal.sdk.ocr.microblink

import com.microblink.directApi.DirectApiErrorListener

internal class RecognizerErrorListener(private val backend: MicroblinkOcrBackend) :
    DirectApiErrorListener {
    override fun onRecognizerError(error: Throwable) {
        backend.recognizerFailed = true
    }
}

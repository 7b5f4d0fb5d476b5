package com.belritra.datacapture.text.internal.sdk.ocr.microblink

/**
 * Selects which Microblink recognition engine is used.
 */
internal enum class MicroblinkOcrEngine {
    BLINK_OCR,
    DEEP_OCR;

    /**
     * Empty companion, present so extension functions can be declared on it.
     */
    companion object
}

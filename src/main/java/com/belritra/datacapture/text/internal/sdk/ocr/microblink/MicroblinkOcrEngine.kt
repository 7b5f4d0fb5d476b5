package com.belritra.datacapture.text.internal.sdk.ocr.microblink

/**
 * Selects which Microblink recognition engine is used.
 */
enum class MicroblinkOcrEngine {
    BLINK_OCR,
    DEEP_OCR;

    /**
     * Empty companion, present so extension functions can be declared on it.
     */
    companion object
}

/**
 * The engine named by the "ocr_engine" settings property, matched by name in any case; "default",
 * null and unknown names give [MicroblinkOcrEngine.BLINK_OCR].
 */
fun MicroblinkOcrEngine.Companion.fromKey(key: String?): MicroblinkOcrEngine =
    MicroblinkOcrEngine.values().firstOrNull { it.name.equals(key, ignoreCase = true) }
        ?: MicroblinkOcrEngine.BLINK_OCR

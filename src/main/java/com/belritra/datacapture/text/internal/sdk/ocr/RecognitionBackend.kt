package com.belritra.datacapture.text.internal.sdk.ocr

enum class RecognitionBackend(val key: String) {
    BELRITRA_OCR("belritraOcr"),
    GOOGLE_OCR("mlKit");

    companion object {
        fun getFromKey(key: String?): RecognitionBackend {
            // Unknown or null keys fall back to BELRITRA_OCR; the key "mlKit" selects GOOGLE_OCR.
            return values().firstOrNull { it.key == key } ?: BELRITRA_OCR
        }
    }
}

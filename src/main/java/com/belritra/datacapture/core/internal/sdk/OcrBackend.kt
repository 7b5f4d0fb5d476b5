package com.belritra.datacapture.core.internal.sdk

/** An OCR backend that shares the OCR engine with other backends. */
interface OcrBackend {
    /** Drops the engine setup, so that the next frame sets it up again. */
    fun deinitialize()
}

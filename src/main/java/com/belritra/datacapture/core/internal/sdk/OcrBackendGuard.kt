package com.belritra.datacapture.core.internal.sdk

/**
 * Keeps track of which backend set the shared OCR engine up last: when another backend takes the
 * engine over, the previous one is deinitialized.
 */
object OcrBackendGuard {

    private var current: OcrBackend? = null

    @Synchronized
    @JvmStatic
    fun setBackend(backend: OcrBackend) {
        val previous = current
        // Identity check: setting the same backend again does not deinitialize it; on the first
        // call previous is null.
        if (previous !== backend) {
            previous?.deinitialize()
            current = backend
        }
    }
}

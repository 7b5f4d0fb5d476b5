/*
 * Common base for the BlinkID-backed recognizers. It exposes the bundle to feed frames into, two
 * flags that only subclasses may set, and a per-frame processResult. The create factory picks the
 * front-only or front-and-back subclass from the settings.
 */
package com.belritra.datacapture.id.internal.module

import com.microblink.entities.recognizers.RecognizerBundle
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.data.SupportedSides
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

internal abstract class SdcRecognizer(protected val settings: NativeIdCaptureSettings) {

    abstract val recognizerBundle: RecognizerBundle
    var requestSoftReset: Boolean = false
        protected set
    var isScanningCompleted: Boolean = false
        protected set

    abstract fun processResult(documentQuad: Quadrilateral?): RecognitionResult

    abstract fun reset()

    companion object {
        fun create(settings: NativeIdCaptureSettings): SdcRecognizer {
            // A null supportedSides throws IllegalStateException instead of falling back to a
            // default.
            return when (checkNotNull(settings.supportedSides)) {
                SupportedSides.FRONT_ONLY -> FrontOnlyRecognizer(settings)
                SupportedSides.FRONT_AND_BACK -> FrontAndBackRecognizer(settings)
            }
        }
    }
}

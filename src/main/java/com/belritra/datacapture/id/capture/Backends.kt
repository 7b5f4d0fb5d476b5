/*
 * Loads optional capture backends by reflection, so the module still works when their classes are
 * not on the classpath. Each loader looks up a class by name, calls its public no-argument
 * constructor and casts the new instance, returning null when a class cannot be found.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend

const val TEXT_OCR_BACKEND_CLASS = "com.belritra.datacapture.text.internal.sdk.ocr.microblink.MicroblinkOcrBackend"
const val BLINK_ID_BACKEND_CLASS = "com.belritra.datacapture.id.internal.module.BlinkIdBackend"
const val MICROBLINK_SDK_CLASS = "com.microblink.MicroblinkSDK"

@Suppress("warnings")
internal fun textOcrBackendOrNull(): NativeExternalOcrBackend? {
    return try {
        val backendClass = Class.forName(TEXT_OCR_BACKEND_CLASS)
        val constructor = backendClass.getConstructor()

        @Suppress("UNCHECKED_CAST")
        constructor.newInstance() as NativeExternalOcrBackend
    } catch (e: ClassNotFoundException) {
        null
    }
}

@Suppress("warnings")
internal fun blinkIdBackendOrNull(): NativeIdCaptureBackend? {
    return try {
        // The backend is only usable when the Microblink SDK is on the classpath.
        Class.forName(MICROBLINK_SDK_CLASS)
        val backendClass = Class.forName(BLINK_ID_BACKEND_CLASS)
        val constructor = backendClass.getConstructor()

        @Suppress("UNCHECKED_CAST")
        constructor.newInstance() as NativeIdCaptureBackend
    } catch (e: ClassNotFoundException) {
        null
    }
}

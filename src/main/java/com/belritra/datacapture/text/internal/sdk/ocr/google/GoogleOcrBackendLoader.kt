package com.belritra.datacapture.text.internal.sdk.ocr.google

import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend
import java.lang.reflect.InvocationTargetException

/**
 * Held as a string so nothing refers to the class at compile time; renaming the class gives null
 * at run time, not a build error.
 */
internal const val GOOGLE_OCR_BACKEND_CLASS =
    "com.belritra.datacapture.text.internal.sdk.ocr.google.GoogleOcrBackend"

/**
 * Loaded by reflection so this module compiles and runs without the Google backend class. A
 * missing class or a throwing constructor gives null.
 */
internal fun googleOcrBackendOrNull(mergeResults: Boolean) =
    try {
        Class.forName(GOOGLE_OCR_BACKEND_CLASS)
            .getConstructor(Boolean::class.java).newInstance(mergeResults) as NativeExternalOcrBackend
    } catch (_: InvocationTargetException) {
        null
    } catch (_: ClassNotFoundException) {
        null
    }

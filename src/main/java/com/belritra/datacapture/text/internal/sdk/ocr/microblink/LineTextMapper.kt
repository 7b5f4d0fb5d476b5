/*
 * Maps an OCR line to its joined character text, which is empty when it has no characters.
 */
package com.belritra.datacapture.text.internal.sdk.ocr.microblink

import com.microblink.results.ocr.OcrLine

internal object LineTextMapper : (OcrLine) -> String by { line -> line.text }

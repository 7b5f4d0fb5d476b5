/*
 * Predicate that keeps lines whose tallest character reaches minHeight; for example, with 12f a
 * line topping out at 12 passes.
 */
package com.belritra.datacapture.text.internal.sdk.ocr.microblink

import com.microblink.results.ocr.OcrLine

internal class MaxCharHeightFilter(private val minHeight: Float) : (OcrLine) -> Boolean {
    override fun invoke(line: OcrLine): Boolean = line.maxCharHeight >= minHeight
}

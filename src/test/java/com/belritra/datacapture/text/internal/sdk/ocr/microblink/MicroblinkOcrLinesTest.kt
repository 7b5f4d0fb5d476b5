/*
 * Checks how an OCR result is flattened to text. Every line of every block is visited, lines are
 * filtered by character height, and the text of the kept lines is joined.
 */
package com.belritra.datacapture.text.internal.sdk.ocr.microblink

import com.microblink.geometry.Rectangle
import com.microblink.results.ocr.CharWithVariants
import com.microblink.results.ocr.OcrBlock
import com.microblink.results.ocr.OcrChar
import com.microblink.results.ocr.OcrLine
import com.microblink.results.ocr.OcrResult
import org.junit.Assert.assertEquals
import org.junit.Test

class MicroblinkOcrLinesTest {
    /**
     * Every character of the built line gets the same height, so the line's tallest character has
     * that height.
     */
    private fun line(text: String, height: Int) =
        OcrLine(text.map { CharWithVariants(OcrChar(it, height)) }.toTypedArray())

    @Test
    fun linesBelowTheMinimumCharHeightAreDropped() {
        // Trace: AB12 (height 20) and CD (height 12) reach the minimum of 12 and stay, tiny
        // (height 11) is dropped, and the block whose lines are null adds nothing.
        val ocr = OcrResult(
            arrayOf(
                OcrBlock(arrayOf(line("AB12", 20), line("tiny", 11)), Rectangle(0f, 0f, 1f, 1f)),
                OcrBlock(null, null),
                OcrBlock(arrayOf(line("CD", 12)), null),
            )
        )
        // The backend's rule: lines whose tallest character reaches the minimum, joined with "".
        assertEquals("AB12CD", ocr.lines.filter(MaxCharHeightFilter(12f)).joinToString("", transform = LineTextMapper))
        // A result that has no blocks at all is expected to give no text.
        assertEquals("", OcrResult(null).lines.joinToString("", transform = LineTextMapper))
    }
}

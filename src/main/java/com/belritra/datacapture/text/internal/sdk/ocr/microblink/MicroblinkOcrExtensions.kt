/*
 * Extensions that read text and character heights out of OCR results. They also wrap the runner's
 * listener-based recognition calls as functions that return a BlinkInputResult.
 */
package com.belritra.datacapture.text.internal.sdk.ocr.microblink

import android.graphics.Bitmap
import com.microblink.directApi.RecognizerRunner
import com.microblink.hardware.orientation.Orientation
import com.microblink.image.Image
import com.microblink.results.ocr.CharWithVariants
import com.microblink.results.ocr.OcrLine
import com.microblink.results.ocr.OcrResult
import com.belritra.datacapture.core.internal.sdk.await

val CharWithVariants.text: String
    get() = char.value.toString()

val CharWithVariants.height: Int
    get() = char.height

/**
 * Lazily flattens blocks into their lines in order, skipping null blocks or null line lists
 * instead of failing.
 */
val OcrResult.lines: Sequence<OcrLine>
    get() = sequence {
        blocks?.forEach { block ->
            block.lines?.forEach { line ->
                yield(line)
            }
        }
    }

val OcrLine.text: String
    get() = chars?.joinToString(separator = "", transform = CharTextMapper) ?: ""

/**
 * Zero when chars is null or empty, so a filter with a positive minimum rejects such lines.
 */
val OcrLine.maxCharHeight: Int
    get() = chars?.maxByOrNull { char ->
        char.height
    }?.height ?: 0

/**
 * The listener gets the callback that await supplies, so the returned value is whatever that
 * listener reports.
 */
internal fun RecognizerRunner.recognizeBitmap(
    bitmap: Bitmap,
    orientation: Orientation
): BlinkInputResult = await {
    recognizeBitmap(bitmap, orientation, BitmapScanResultListener(it))
}

internal fun RecognizerRunner.recognizeImage(
    image: Image
): BlinkInputResult = await {
    recognizeImage(image, false, ImageScanResultListener(it))
}

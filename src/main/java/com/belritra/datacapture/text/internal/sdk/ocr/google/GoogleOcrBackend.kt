/*
 * Runs ML Kit's Latin text recognizer on camera frames for the native OCR pipeline and turns its
 * text blocks into results with frame-space quadrilaterals. The native side sets the direction and
 * relative recognition area with setRecognitionArea and the settings with updateSettings, and may
 * hand over raw frame bytes in onBeforeNextFrame before calling processFrame. Each frame clears
 * the earlier results, records the buffer size, rescales the area to pixels and runs the
 * recognizer synchronously on the image rotated by the direction's angle. Only lines tall enough
 * and inside the area survive, and their blocks become what getLastResults returns, while any
 * exception becomes a false return plus a stored message.
 */
package com.belritra.datacapture.text.internal.sdk.ocr.google

import android.graphics.Bitmap
import android.graphics.Rect as AndroidRect
import android.util.Size
import androidx.annotation.VisibleForTesting
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.belritra.datacapture.core.common.Direction
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.core.internal.sdk.common.geometry.QUADRILATERAL_ZERO
import com.belritra.datacapture.core.internal.sdk.common.graphic.ImageBufferFormat
import com.belritra.datacapture.core.internal.sdk.common.graphic.getFormat
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.core.internal.sdk.extensions.getNv21BytesSize
import com.belritra.datacapture.core.internal.sdk.extensions.toNv21Bytes
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackendResult
import com.belritra.datacapture.core.internal.sdk.ocr.NativeTextRecognizerSettings
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData
import java.nio.ByteBuffer

/**
 * The flag chooses between one result per block and a single result that merges every block with
 * kept lines; see buildResults.
 */
internal class GoogleOcrBackend(
    private val combineCapturedTextsIntoSingleResult: Boolean = false
) : NativeExternalOcrBackend() {

    /**
     * Relative area, as the scaling below multiplies it by pixel sizes; null until
     * setRecognitionArea runs.
     */
    private var recognitionArea: Rect? = null
    /**
     * Pixel rectangle in the coordinates of the rotated image ML Kit sees; null until both the
     * area and a frame size are known.
     */
    private var scaledRecognitionArea: Rect? = null
    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    private val results = ArrayList<NativeExternalOcrBackendResult>()
    /**
     * Drives the axis swap of the scaled area, the axis used for the minimum line height and the
     * mapping of boxes back into the frame.
     */
    private var direction = Direction.BOTTOM_TO_TOP

    /**
     * getLastResults hands out this same list, which the next frame clears and refills in place.
     */
    @VisibleForTesting
    internal var lastFilteredResults = ArrayList<NativeExternalOcrBackendResult>()

    private var rotationDegrees = 0
    private var settings: NativeTextRecognizerSettings? = null
    /**
     * Bytes of the upcoming frame, reused for YUV buffers when their length matches the NV21 size,
     * which saves a conversion.
     */
    private var frameBytes: ByteArray? = null
    private var imageSize: Size? = null

    /**
     * A later success does not reset it, and an exception without a message stores an empty
     * string.
     */
    private var errorMessage: String = ""

    override fun getName(): String {
        return "mlKit"
    }

    override fun getLastErrorMessage(): String {
        return errorMessage
    }

    override fun getLastResults(): ArrayList<NativeExternalOcrBackendResult> {
        return lastFilteredResults
    }

    override fun getSpecificData(key: String): String {
        return ""
    }

    /**
     * Stored so the next processFrame on a YUV buffer can skip converting the buffer.
     */
    override fun onBeforeNextFrame(frameData: NativeFrameData?) {
        frameBytes = NativeCameraFrameData.getByteBuffer(frameData)
    }

    override fun processFrame(imageBuffer: NativeImageBuffer): Boolean {
        return recognizeText(imageBuffer, true)
    }

    /**
     * Same as processFrame but never reuses bytes from onBeforeNextFrame, so the image always
     * comes from the buffer itself.
     */
    @VisibleForTesting
    internal fun processFrameInTest(imageBuffer: NativeImageBuffer): Boolean {
        return recognizeText(imageBuffer, false)
    }

    override fun setRecognitionArea(recognitionArea: Rect, direction: Direction) {
        // Angle passed to InputImage for every later frame; the when covers each Direction with no
        // else branch.
        rotationDegrees = when (direction) {
            Direction.NONE,
            Direction.LEFT_TO_RIGHT -> 0
            Direction.VERTICAL,
            Direction.BOTTOM_TO_TOP -> 90
            Direction.TOP_TO_BOTTOM -> 270
            Direction.RIGHT_TO_LEFT,
            Direction.HORIZONTAL -> 180
        }
        this.direction = direction
        this.recognitionArea = recognitionArea
        // Returns early if no frame has set a size yet; the next frame recomputes it anyway.
        updateScaledRecognitionArea()
    }

    override fun updateSettings(settings: NativeTextRecognizerSettings?) {
        this.settings = settings
    }

    private fun recognizeText(imageBuffer: NativeImageBuffer, allowReuse: Boolean): Boolean {
        results.clear()
        lastFilteredResults.clear()
        // Recorded first because the scaled area, the minimum height and createResult all read it.
        imageSize = Size(imageBuffer.width, imageBuffer.height)
        updateScaledRecognitionArea()
        // The catch covers conversion, recognizer failures and the checkNotNull calls in
        // buildResults.
        return try {
            val result = when (imageBuffer.getFormat()) {
                ImageBufferFormat.ARGB -> recognizeBitmap(imageBuffer)
                ImageBufferFormat.YUV -> recognizeByteBuffer(imageBuffer, allowReuse)
            }
            // Blocks whose text is empty or whitespace are dropped before any result is made.
            val resultBlocks = result.textBlocks.filter { it.text.isNotBlank() }
            results.addAll(resultBlocks.map { createResult(it.text, it.boundingBox) })
            // If buildResults throws, for example with no settings yet, results is already filled
            // but the filtered list stays empty and the call returns false.
            lastFilteredResults.addAll(buildResults(resultBlocks))
            true
        } catch (e: Exception) {
            errorMessage = e.message ?: ""
            false
        }
    }

    private fun buildResults(resultBlocks: List<Text.TextBlock>): List<NativeExternalOcrBackendResult> {
        // A missing settings object, frame size or area throws IllegalStateException, which
        // recognizeText turns into a false return.
        val textRecognizerSettings = checkNotNull(settings)
        val size = checkNotNull(imageSize)
        val recognitionArea = checkNotNull(this.recognitionArea)

        // The pixel side across the text is truncated to Int before the settings factor multiplies
        // it: a 720-pixel-high frame with area height 0.5 gives 360, so lines need a height above
        // 360 times the factor.
        val minimumHeight = textRecognizerSettings.minimumLineHeight *
            when {
                isHorizontal() -> size.height.toFloat() * recognitionArea.size.height
                else -> size.width.toFloat() * recognitionArea.size.width
            }.toInt()

        val resultBlocksToLines = resultBlocks.map { resultBlock ->
            resultBlock to resultBlock.lines.filter {
                // A line stays only if it has a box strictly taller than the minimum and lying
                // fully inside the scaled area, edges included.
                val boundingBox = it.boundingBox
                // Read per line, so a missing area only throws when some block has lines.
                val scaledArea = checkNotNull(scaledRecognitionArea)

                boundingBox != null &&
                    boundingBox.height() > minimumHeight &&
                    boundingBox.left >= scaledArea.origin.x &&
                    boundingBox.top >= scaledArea.origin.y &&
                    boundingBox.right <= scaledArea.origin.x + scaledArea.size.width &&
                    boundingBox.bottom <= scaledArea.origin.y + scaledArea.size.height
            }
        }.filterNot {
            // Blocks with no kept line are dropped, so every remaining pair holds at least one
            // line with a box.
            it.second.isEmpty()
        }
        // Text always comes from whole blocks, rejected lines included, while the box covers only
        // the kept lines.
        return when {
            // With no line left there is nothing to combine: the result list stays empty.
            combineCapturedTextsIntoSingleResult && resultBlocksToLines.isNotEmpty() -> listOf(
                createResult(
                    text = resultBlocksToLines.joinToString("\n") { it.first.text },
                    boundingBox = unionBoundingBox(resultBlocksToLines.flatMap { it.second })
                )
            )
            else -> resultBlocksToLines.map {
                createResult(it.first.text, unionBoundingBox(it.second))
            }
        }
    }

    private fun recognizeBitmap(nativeImageBuffer: NativeImageBuffer): Text {
        // copyPixelsFromBuffer throws if the bytes are fewer than the ARGB_8888 bitmap needs,
        // which ends as a false return.
        val bitmap = Bitmap.createBitmap(
            nativeImageBuffer.width,
            nativeImageBuffer.height,
            Bitmap.Config.ARGB_8888
        )
        bitmap.copyPixelsFromBuffer(
            ByteBuffer.wrap(nativeImageBuffer.toBitmap())
        )
        val image = InputImage.fromBitmap(bitmap, rotationDegrees)
        // Tasks.await blocks the calling thread until recognition ends, throws if called on the
        // main thread and rethrows a failed task as ExecutionException.
        return Tasks.await(recognizer.process(image))
    }

    /**
     * Smallest rectangle that encloses the bounding boxes of all given lines.
     */
    private fun unionBoundingBox(lines: List<Text.Line>): AndroidRect {
        // Callers pass only non-empty lists whose lines all have boxes, so minOf and maxOf never
        // see an empty list.
        val boundingBoxes = lines.mapNotNull { it.boundingBox }
        return AndroidRect(
            /* left = */ boundingBoxes.minOf { it.left },
            /* top = */ boundingBoxes.minOf { it.top },
            /* right = */ boundingBoxes.maxOf { it.right },
            /* bottom = */ boundingBoxes.maxOf { it.bottom },
        )
    }

    private fun recognizeByteBuffer(
        nativeImageBuffer: NativeImageBuffer,
        allowReuse: Boolean
    ): Text {
        // Reuse needs the flag, stored bytes and a length equal to this buffer's NV21 size; the
        // length is the only check tying the stored bytes to the buffer.
        val imageBytes = frameBytes.takeIf {
            allowReuse && it != null && it.size == nativeImageBuffer.getNv21BytesSize()
        } ?: nativeImageBuffer.toNv21Bytes()
        val image = InputImage.fromByteArray(
            imageBytes,
            nativeImageBuffer.width,
            nativeImageBuffer.height,
            rotationDegrees,
            InputImage.IMAGE_FORMAT_NV21
        )
        return Tasks.await(recognizer.process(image))
    }

    /**
     * NONE counts as horizontal, matching its zero rotation; VERTICAL, BOTTOM_TO_TOP and
     * TOP_TO_BOTTOM are vertical.
     */
    private fun isHorizontal(): Boolean {
        return direction == Direction.RIGHT_TO_LEFT ||
            direction == Direction.LEFT_TO_RIGHT ||
            direction == Direction.HORIZONTAL ||
            direction == Direction.NONE
    }

    // Converts the relative recognition area into pixel coordinates, swapping axes for vertical directions.
    private fun updateScaledRecognitionArea() {
        // For a 1280x720 frame with BOTTOM_TO_TOP and area origin (0.1, 0.2), size (0.8, 0.5), the
        // swap gives size 720x1280, origin (0.2, 0.1) and extent (0.5, 0.8), so pixel origin (144,
        // 128) and size 360x1024.
        val horizontal = isHorizontal()
        // Until both frame size and area are known the previous scaled area stays as it is.
        val size = imageSize ?: return
        val recognitionArea = recognitionArea ?: return

        val orientedSize = Size(
            if (horizontal) size.width else size.height,
            if (horizontal) size.height else size.width
        )
        val areaSize = Size2(
            if (horizontal) recognitionArea.size.width else recognitionArea.size.height,
            if (horizontal) recognitionArea.size.height else recognitionArea.size.width
        )
        val origin = Point(
            if (horizontal) recognitionArea.origin.x else recognitionArea.origin.y,
            if (horizontal) recognitionArea.origin.y else recognitionArea.origin.x
        )
        scaledRecognitionArea = Rect(
            Point(origin.x * orientedSize.width, origin.y * orientedSize.height),
            Size2(areaSize.width * orientedSize.width, areaSize.height * orientedSize.height)
        )
    }

    private fun createResult(text: String, boundingBox: AndroidRect?): NativeExternalOcrBackendResult {
        // Copied into a local so the null check below smart-casts it.
        val imageSize = imageSize
        val bounds =
            if (boundingBox == null || imageSize == null) {
                // A missing box or frame size yields the zero quadrilateral instead of a failure.
                QUADRILATERAL_ZERO
            } else {
                val imageWidth = imageSize.width.toFloat()
                val imageHeight = imageSize.height.toFloat()
                val left = boundingBox.left.toFloat()
                val top = boundingBox.top.toFloat()
                val right = boundingBox.right.toFloat()
                val bottom = boundingBox.bottom.toFloat()

                // This maps the ML Kit box, which is in rotated-image coordinates, back into the
                // frame. For BOTTOM_TO_TOP a point (x, y) becomes (y, imageHeight − x), for
                // TOP_TO_BOTTOM (imageWidth − y, x).
                when (direction) {
                    // No rotation, so the box corners are used as they are, clockwise from
                    // top-left.
                    Direction.NONE,
                    Direction.LEFT_TO_RIGHT,
                    Direction.HORIZONTAL -> Quadrilateral(
                        Point(left, top),
                        Point(right, top),
                        Point(right, bottom),
                        Point(left, bottom)
                    )
                    // At 180 degrees both coordinates are mirrored: (x, y) becomes (imageWidth −
                    // x, imageHeight − y).
                    Direction.RIGHT_TO_LEFT -> Quadrilateral(
                        Point(imageWidth - left, imageHeight - top),
                        Point(imageWidth - right, imageHeight - top),
                        Point(imageWidth - right, imageHeight - bottom),
                        Point(imageWidth - left, imageHeight - bottom)
                    )
                    Direction.TOP_TO_BOTTOM -> Quadrilateral(
                        Point(imageWidth - top, left),
                        Point(imageWidth - top, right),
                        Point(imageWidth - bottom, right),
                        Point(imageWidth - bottom, left)
                    )
                    Direction.VERTICAL,
                    Direction.BOTTOM_TO_TOP -> Quadrilateral(
                        Point(top, imageHeight - left),
                        Point(top, imageHeight - right),
                        Point(bottom, imageHeight - right),
                        Point(bottom, imageHeight - left)
                    )
                }
            }

        return NativeExternalOcrBackendResult(text, bounds)
    }

    companion object {
        private val TAG = GoogleOcrBackend::class.java.simpleName
    }
}

/*
 * Runs text recognition for camera frames through Microblink's RecognizerRunner and reports the
 * recognized text with a quadrilateral in image pixels. updateSettings must be called before the
 * first frame, and setRecognitionArea must set an area before any frame can succeed. The first
 * frame after construction, deinitialize or a settings change sets the license key, builds a
 * RawParser with engine options and initializes the runner. Each later frame is converted to a
 * bitmap or an NV21 image and recognized. Its text and block bounds are stored in lastResult and
 * lastCapturedTextQuad, which getLastResults reads.
 */
package com.belritra.datacapture.text.internal.sdk.ocr.microblink

import android.content.Context
import android.graphics.Bitmap
import android.util.Size

import androidx.annotation.VisibleForTesting

import com.microblink.MicroblinkSDK
import com.microblink.directApi.RecognizerRunner
import com.microblink.entities.ocrengine.AbstractOCREngineOptions
import com.microblink.entities.ocrengine.deep.DeepOCREngineOptions
import com.microblink.entities.ocrengine.legacy.BlinkOCREngineOptions
import com.microblink.entities.parsers.raw.RawParser
import com.microblink.entities.processors.parserGroup.ParserGroupProcessor
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkinput.BlinkInputRecognizer
import com.microblink.geometry.Rectangle
import com.microblink.hardware.orientation.Orientation
import com.microblink.image.ImageBuilder
import com.microblink.licence.exception.InvalidLicenceKeyException
import com.microblink.results.ocr.OcrFont
import com.microblink.util.LoggingSettings
import com.belritra.datacapture.core.common.Direction
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment
import com.belritra.datacapture.core.internal.sdk.OcrBackend
import com.belritra.datacapture.core.internal.sdk.OcrBackendGuard
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.core.internal.sdk.common.graphic.ImageBufferFormat
import com.belritra.datacapture.core.internal.sdk.common.graphic.getFormat
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.core.internal.sdk.extensions.getNv21BytesSize
import com.belritra.datacapture.core.internal.sdk.extensions.toNv21Bytes
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackendHelper
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackendResult
import com.belritra.datacapture.core.internal.sdk.ocr.NativeTextRecognizerSettings
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData
import com.belritra.datacapture.text.internal.module.capture.NativeOcrLicenseProvider

import java.nio.ByteBuffer

/**
 * [OcrBackend] backed by the Microblink SDK's [RecognizerRunner], using either
 * [MicroblinkOcrEngine.BLINK_OCR] or [MicroblinkOcrEngine.DEEP_OCR].
 */
class MicroblinkOcrBackend(
    context: Context,
    private val licenseKey: String,
    private val licensee: String? = null,
    private val ocrEngine: MicroblinkOcrEngine = MicroblinkOcrEngine.BLINK_OCR,
) : NativeExternalOcrBackend(), OcrBackend {

    /**
     * Uses the application context held by AppAndroidEnvironment in place of a passed one.
     */
    @JvmOverloads
    constructor(
        licenseKey: String,
        licensee: String?,
        ocrEngine: MicroblinkOcrEngine = MicroblinkOcrEngine.BLINK_OCR,
    ) : this(AppAndroidEnvironment.applicationContext, licenseKey, licensee, ocrEngine)

    @JvmOverloads
    constructor(
        licenseProvider: NativeOcrLicenseProvider = NativeOcrLicenseProvider.create(),
        ocrEngine: MicroblinkOcrEngine = MicroblinkOcrEngine.BLINK_OCR,
    ) : this(AppAndroidEnvironment.applicationContext, licenseProvider, ocrEngine)

    /**
     * The license key and licensee are read from the provider once, here, so later changes in the
     * provider have no effect on this instance.
     */
    constructor(
        context: Context,
        licenseProvider: NativeOcrLicenseProvider = NativeOcrLicenseProvider.create(),
        ocrEngine: MicroblinkOcrEngine = MicroblinkOcrEngine.BLINK_OCR,
    ) : this(context, licenseProvider.license, licenseProvider.licensee, ocrEngine)

    private val context = context

    /**
     * Cleared by updateSettings and deinitialize, which makes the next frame rebuild the parser
     * and reinitialize the runner.
     */
    private var initialized = false
    /**
     * Cleared only by deinitialize, so a settings change alone does not set the license key again.
     */
    private var licenseKeySet = false

    private var imageSize: Size? = null
    /**
     * Fetched once at construction; recognizeBuffer cancels and terminates this same instance
     * before each reinitialization.
     */
    private val recognizerRunner = RecognizerRunner.getSingletonInstance()

    /**
     * Becomes false only on InvalidLicenceKeyException and is never reset, so an invalid key makes
     * every later frame return false.
     */
    private var licenseValid = true
    private var lastErrorMessage = ""
    private var orientation = Orientation.ORIENTATION_PORTRAIT
    /**
     * Read on every frame; while true, recognizeBuffer returns false before the area is checked.
     * Nothing in this class sets it.
     */
    internal var recognizerFailed = false

    /**
     * Fractions of the image in the 0 to 1 range, as set by setRecognitionArea; while null, every
     * frame returns false.
     */
    private var region: Rectangle? = null

    @VisibleForTesting
    internal var lastResult: String? = null

    @VisibleForTesting
    internal var lastCapturedTextQuad: Quadrilateral? = null

    /**
     * Frame bytes cached by onBeforeNextFrame, reused only when their length matches the NV21 size
     * of the current buffer.
     */
    private var nv21Buffer: ByteArray? = null

    private var settings: NativeTextRecognizerSettings? = null

    /**
     * Assigned during initialization and read only on the success path, which runs after that
     * initialization.
     */
    lateinit var rawParser: RawParser
    lateinit var processor: ParserGroupProcessor

    /**
     * Returns true only when a recognition succeeds and yields non-blank text; every other path
     * returns false and leaves both results null.
     */
    private fun recognizeBuffer(
        imageBuffer: NativeImageBuffer,
        useBufferCache: Boolean,
    ): Boolean {
        imageSize = Size(imageBuffer.width, imageBuffer.height)
        if (!initialized) {
            // Throws IllegalStateException if updateSettings was never called.
            val settings = checkNotNull(this.settings)
            // The runner is stopped and torn down before it is initialized again with a new
            // recognizer bundle.
            recognizerRunner.cancel()
            recognizerRunner.terminate()
            if (!licenseKeySet) {
                OcrBackendGuard.setBackend(this)
                LoggingSettings.disableMicroblinkLogging()
                try {
                    // A null or blank licensee selects the key-only overload of setLicenseKey.
                    if (licensee.isNullOrBlank()) {
                        MicroblinkSDK.setShowTrialLicenseWarning(false)
                        MicroblinkSDK.setLicenseKey(licenseKey, context)
                    } else {
                        MicroblinkSDK.setShowTrialLicenseWarning(false)
                        MicroblinkSDK.setLicenseKey(licenseKey, licensee, context)
                    }
                } catch (e: InvalidLicenceKeyException) {
                    lastErrorMessage = "Invalid license key"
                    licenseValid = false
                }
                // Set even after a failed key, so the key is not tried again until deinitialize.
                licenseKeySet = true
            }
            // With an invalid license, initialized stays false, so each later frame comes back
            // here, skips the license step and then returns false.
            if (licenseValid) {
                val parser = RawParser()

                val engineOptions: AbstractOCREngineOptions = when (ocrEngine) {
                    MicroblinkOcrEngine.BLINK_OCR -> BlinkOCREngineOptions().apply {
                        setColorDropoutEnabled(false)
                        val whiteList = settings.charWhiteList
                        val fonts = settings.fonts
                        // An empty font list falls back to OCR_FONT_ANY. With whitelist "AB" and
                        // two fonts, four addCharToWhitelist calls are made.
                        val ocrFonts = if (fonts.isNotEmpty()) {
                            fonts.map { it.toMicroblinkOcrFont() }
                        } else {
                            listOf(OcrFont.OCR_FONT_ANY)
                        }
                        for (char in whiteList) {
                            for (font in ocrFonts) {
                                addCharToWhitelist(char, font)
                            }
                        }
                    }
                    // The deep engine gets default options; the whitelist and fonts are not
                    // applied to it.
                    MicroblinkOcrEngine.DEEP_OCR -> DeepOCREngineOptions()
                }
                parser.setOcrEngineOptions(engineOptions)
                rawParser = parser

                processor = ParserGroupProcessor(rawParser)
                val recognizerBundle = RecognizerBundle(BlinkInputRecognizer(processor))
                recognizerRunner.initialize(context, recognizerBundle, RecognizerErrorListener(this))
                initialized = true
            }
        }

        // Cleared first so that any early return leaves getLastResults empty instead of showing
        // the previous frame.
        lastResult = null
        lastCapturedTextQuad = null

        if (recognizerFailed || !licenseValid) return false

        val region = this.region ?: return false
        // The area must lie strictly inside the image with a nonzero size. For example, x 0.2 with
        // width 0.8 reaches 1.0, which exceeds .9999, so the frame is skipped.
        if (
            region.x < .0001f || region.y < .0001f ||
            region.x + region.width > .9999f ||
            region.y + region.height > .9999f ||
            region.width < .0001f || region.height < .0001f
        ) {
            return false
        }

        // Any pending recognition is cancelled, and the frame is skipped unless the runner then
        // reports READY.
        recognizerRunner.cancel()
        if (recognizerRunner.currentState != RecognizerRunner.State.READY) {
            return false
        }

        val bufferFormat = imageBuffer.getFormat()

        val result = when (bufferFormat) {
            ImageBufferFormat.ARGB -> {
                val bitmap = Bitmap
                    .createBitmap(
                        imageBuffer.width,
                        imageBuffer.height,
                        Bitmap.Config.ARGB_8888,
                    ).apply {
                        // The bitmap path fills the whole bitmap and passes no area, unlike the
                        // NV21 path below.
                        copyPixelsFromBuffer(ByteBuffer.wrap(imageBuffer.toBitmap()))
                    }
                recognizerRunner.recognizeBitmap(
                    bitmap,
                    Orientation.ORIENTATION_LANDSCAPE_RIGHT,
                )
            }
            ImageBufferFormat.YUV -> {
                // The cached frame bytes are used only on the processFrame path and only when
                // their length fits the buffer; otherwise the buffer is converted again.
                val bytes = if (useBufferCache && nv21Buffer != null && nv21Buffer!!.size == imageBuffer.getNv21BytesSize()) {
                    nv21Buffer!!
                } else {
                    imageBuffer.toNv21Bytes()
                }
                // The NV21 path passes the recognition area and the orientation from
                // setRecognitionArea to the image builder.
                recognizerRunner.recognizeImage(
                    ImageBuilder.buildImageFromCamera1NV21Frame(
                        bytes,
                        imageBuffer.width,
                        imageBuffer.height,
                        orientation,
                        this.region,
                    ),
                )
            }
        }
        return when (result) {
            is BlinkInputResult.Success -> {
                // A bitmap was recognized over the full image in landscape-right, so its lines
                // are measured and its text placed in that geometry, not the area's.
                val bitmap = bufferFormat == ImageBufferFormat.ARGB
                val region = if (bitmap) Rectangle(0f, 0f, 1f, 1f) else checkNotNull(this.region)
                val orientation = if (bitmap) Orientation.ORIENTATION_LANDSCAPE_RIGHT else this.orientation
                // An unknown orientation throws IllegalStateException here, so the UNKNOWN branch
                // in the quad mapping below is not reached.
                check(orientation != Orientation.ORIENTATION_UNKNOWN) { "Unknown orientation!" }
                // The minimum line height is scaled by the area's pixel extent. In landscape,
                // height 1080 times region height 0.5 gives 540; with minimumLineHeight 0.1, the
                // filter gets 54.
                val regionExtent = if (orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT || orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT) {
                    (imageBuffer.height * region.height).toInt()
                } else {
                    (imageBuffer.width * region.width).toInt()
                }
                // Filtered OCR lines are preferred. When there is no OCR result or no line is
                // left, the raw parser text is used, and blank raw text counts as no result.
                lastResult = processor.result.ocrResult?.let { ocr ->
                    ocr.lines
                        .filter(MaxCharHeightFilter(regionExtent * checkNotNull(this.settings).minimumLineHeight))
                        .joinToString("", transform = LineTextMapper)
                        .takeIf { it.isNotEmpty() }
                } ?: rawParser.result.rawText.takeIf { it.isNotBlank() }
                // Null when the image size is unset, no OCR result exists or no block has a
                // position; lastResult can still be non-null then.
                lastCapturedTextQuad = processor.result.ocrResult?.let { result ->
                    val size: Size = imageSize ?: return@let null

                    val blocks = result.blocks ?: arrayOf()
                    if (blocks.isEmpty()) {
                        return@let null
                    }
                    // Blocks without a position are skipped. If every block lacks one, there is
                    // no quad.
                    val blockPositions = blocks.mapNotNull { it.position }
                    if (blockPositions.isEmpty()) {
                        return@let null
                    }
                    // The union of all block rectangles, in the recognizer's coordinates for the
                    // area, is mapped to one quad.
                    val blockLeft = blockPositions.minOf { it.getX() }
                    val blockTop = blockPositions.minOf { it.getY() }
                    val blockRight = blockPositions.maxOf { it.getX() + it.getWidth() }
                    val blockBottom = blockPositions.maxOf { it.getY() + it.getHeight() }

                    // The area corner that block offsets count from is picked per orientation. In
                    // portrait, x 0.1 and y 0.2 with height 0.5 in a 1000x800 image give startX
                    // 100 and startY 0.7*800 = 560.
                    val xPos: Float = if (
                        orientation == Orientation.ORIENTATION_PORTRAIT_UPSIDE ||
                        orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT
                    ) {
                        region.x + region.width
                    } else {
                        region.x
                    }
                    val startX = xPos * size.width
                    val yPos = if (
                        orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT ||
                        orientation == Orientation.ORIENTATION_PORTRAIT_UPSIDE
                    ) {
                        region.y
                    } else {
                        region.y + region.height
                    }
                    val startY = yPos * size.height

                    when (orientation) {
                        // In portrait, a block's y offset moves along image x and its x offset
                        // moves up from startY. The UNKNOWN case shares this branch only to make
                        // the when exhaustive.
                        Orientation.ORIENTATION_PORTRAIT,
                        Orientation.ORIENTATION_UNKNOWN -> {
                            Quadrilateral(
                                Point(startX + blockTop, startY - blockRight),
                                Point(startX + blockBottom, startY - blockRight),
                                Point(startX + blockBottom, startY - blockLeft),
                                Point(startX + blockTop, startY - blockLeft)
                            )
                        }
                        Orientation.ORIENTATION_PORTRAIT_UPSIDE -> {
                            Quadrilateral(
                                Point(startX - blockBottom, startY + blockLeft),
                                Point(startX - blockTop, startY + blockLeft),
                                Point(startX - blockTop, startY + blockRight),
                                Point(startX - blockBottom, startY + blockRight)
                            )
                        }
                        // Landscape-right keeps the block axes and adds both offsets to the
                        // top-left corner of the area.
                        Orientation.ORIENTATION_LANDSCAPE_RIGHT -> {
                            Quadrilateral(
                                Point(startX + blockLeft, startY + blockTop),
                                Point(startX + blockRight, startY + blockTop),
                                Point(startX + blockRight, startY + blockBottom),
                                Point(startX + blockLeft, startY + blockBottom)
                            )
                        }
                        // Landscape-left flips both axes and subtracts the offsets from the
                        // bottom-right corner.
                        Orientation.ORIENTATION_LANDSCAPE_LEFT -> {
                            Quadrilateral(
                                Point(startX - blockRight, startY - blockBottom),
                                Point(startX - blockLeft, startY - blockBottom),
                                Point(startX - blockLeft, startY - blockTop),
                                Point(startX - blockRight, startY - blockTop)
                            )
                        }
                    }
                }

                // Success is judged on the text alone, so a frame can return true while
                // getLastResults stays empty because the quad is null.
                lastResult != null
            }
            is BlinkInputResult.Failure -> {
                // A failure with no message stores an empty string.
                lastErrorMessage = result.error.message ?: ""
                false
            }
        }
    }

    /**
     * The runner is not terminated here; that happens on the next frame, when the license is set
     * again and the runner reinitialized.
     */
    override fun deinitialize() {
        initialized = false
        licenseKeySet = false
    }

    override fun getLastErrorMessage(): String {
        return lastErrorMessage
    }

    /**
     * Returns at most one entry, and only when both the text and the quad from the last frame are
     * present.
     */
    override fun getLastResults(): ArrayList<NativeExternalOcrBackendResult> {
        val result = lastResult
        val quad = lastCapturedTextQuad
        return if (result != null && quad != null) {
            ArrayList(
                listOf(
                    NativeExternalOcrBackendResult(
                        result,
                        quad
                    )
                )
            )
        } else {
            ArrayList()
        }
    }

    /**
     * Keeps the frame's bytes so the next processFrame can skip the NV21 conversion.
     */
    override fun onBeforeNextFrame(frameData: NativeFrameData) {
        nv21Buffer = NativeCameraFrameData.getByteBuffer(frameData)
    }

    override fun processFrame(imageBuffer: NativeImageBuffer): Boolean {
        return recognizeBuffer(imageBuffer, true)
    }

    /**
     * Always converts the buffer, never using bytes cached by onBeforeNextFrame.
     */
    @VisibleForTesting
    internal fun processFrameInTest(imageBuffer: NativeImageBuffer): Boolean {
        return recognizeBuffer(imageBuffer, false)
    }

    /**
     * Takes effect on the next frame without reinitialization; adjustRoi is given the same .0001
     * margin that recognizeBuffer checks.
     */
    override fun setRecognitionArea(roi: Rect, direction: Direction) {
        val adaptedRoi = NativeExternalOcrBackendHelper.adjustRoi(roi, .0001f)
        this.region = adaptedRoi.toMicroblinkRectangle()
        this.orientation = direction.toMicroblinkOrientation()
    }

    /**
     * Forces the parser, whitelist and runner to be rebuilt on the next frame.
     */
    override fun updateSettings(settings: NativeTextRecognizerSettings) {
        this.settings = settings
        initialized = false
    }

    override fun getName(): String {
        return "belritraOcr"
    }

    /**
     * Returns an empty string for every key.
     */
    override fun getSpecificData(key: String): String {
        return ""
    }
}

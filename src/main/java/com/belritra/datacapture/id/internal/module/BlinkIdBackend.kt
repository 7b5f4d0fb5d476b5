/*
 * Runs document recognition on frames through a Microblink RecognizerRunner and keeps the outcome
 * of the latest frame for the capture module to query. updateSettings and processFrame both lead
 * to a one-time setup that sets the license and initializes the runner with a recognizer built
 * from the settings. processFrame then turns the frame into a bitmap or NV21 image, recognizes it,
 * and stores the recognizer's processed outcome in lastResult. A quad callback fills
 * lastDocumentQuad during recognition. The three getters read lastResult, and deinitialize forces
 * a full setup on the next call.
 */
package com.belritra.datacapture.id.internal.module

import android.content.Context
import android.graphics.Bitmap

import com.microblink.MicroblinkSDK
import com.microblink.directApi.DirectApiErrorListener
import com.microblink.directApi.RecognizerRunner
import com.microblink.hardware.orientation.Orientation
import com.microblink.image.Image
import com.microblink.image.ImageBuilder
import com.microblink.metadata.MetadataCallbacks
import com.microblink.metadata.detection.quad.DisplayableQuadDetection
import com.microblink.metadata.detection.quad.QuadDetectionCallback
import com.microblink.util.LoggingSettings
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment
import com.belritra.datacapture.core.internal.sdk.OcrBackend
import com.belritra.datacapture.core.internal.sdk.OcrBackendGuard
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.core.internal.sdk.common.graphic.ImageBufferFormat
import com.belritra.datacapture.core.internal.sdk.common.graphic.getFormat
import com.belritra.datacapture.core.internal.sdk.extensions.toNv21Bytes
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

import java.nio.ByteBuffer

internal class BlinkIdBackend(
    private val context: Context,
    private val recognizerRunner: RecognizerRunner,
) : NativeIdCaptureBackend(), OcrBackend {

    /**
     * Once initialized, newly stored settings take effect only after deinitialize clears
     * initializeCalled, because only the setup reads them.
     */
    private var settings: NativeIdCaptureSettings = NativeIdCaptureSettings.create()

    var recognizer: SdcRecognizer? = null

    /**
     * The runner's error listener sets this, and each initialization clears it. While it is set,
     * processFrame skips recognition.
     */
    private var initializationError: Throwable? = null

    private var lastResult: RecognitionResult = RecognitionResult.None

    /**
     * Only the NV21 path sets this, so after ARGB frames it still holds an earlier image or null.
     */
    internal var lastImage: Image? = null
        private set

    /**
     * Cleared before each recognition and filled by the quad callback, so it holds only a quad
     * seen during the current frame.
     */
    private var lastDocumentQuad: Quadrilateral? = null

    /**
     * deinitialize clears both flags, so the next call sets the license key again and rebuilds the
     * recognizer.
     */
    private var blinkIdLicenseKeySet = false
    private var initializeCalled = false

    constructor() : this(
        context = AppAndroidEnvironment.applicationContext,
        recognizerRunner = RecognizerRunner.getSingletonInstance()
    )

    override fun updateSettings(settings: NativeIdCaptureSettings) {
        this.settings = settings
        ensureInitialized()
    }

    private fun ensureInitialized() {
        if (initializeCalled) {
            return
        }

        // The runner may still hold an earlier initialization, so pending work is cancelled and
        // the runner is terminated before initialize runs again.
        recognizerRunner.cancel()
        recognizerRunner.terminate()

        initMicroblinkSdkIfNeeded()

        val recognizer = SdcRecognizer.create(settings)
        // An error of an earlier initialization does not hold for this one.
        initializationError = null
        recognizerRunner.initialize(
            context,
            recognizer.recognizerBundle,
            object : DirectApiErrorListener {
                override fun onRecognizerError(t: Throwable) {
                    initializationError = t
                }
            }
        )
        recognizerRunner.setMetadataCallbacks(MetadataCallbacks().also {
            it.quadDetectionCallback = QuadDetectionCallback { quad ->
                onDocumentQuadDetected(quad)
            }
        })
        this.recognizer = recognizer

        // This flag is set last, so if any step above throws, the next call repeats the whole
        // sequence.
        initializeCalled = true
    }

    private fun initMicroblinkSdkIfNeeded() {
        if (blinkIdLicenseKeySet) {
            return
        }

        OcrBackendGuard.setBackend(this)

        LoggingSettings.disableMicroblinkLogging()

        val licenseKey = settings.licenseKey
        val licensee = settings.licensee
        // A null or empty key throws IllegalStateException before blinkIdLicenseKeySet is set, so
        // the next initialization retries.
        check(!licenseKey.isNullOrEmpty())

        // A blank licensee selects the two-argument license call. Otherwise the licensee is passed
        // along with the key.
        if (licensee.isNullOrBlank()) {
            MicroblinkSDK.setShowTrialLicenseWarning(false)
            MicroblinkSDK.setLicenseKey(licenseKey, context)
        } else {
            MicroblinkSDK.setShowTrialLicenseWarning(false)
            MicroblinkSDK.setLicenseKey(licenseKey, licensee, context)
        }

        blinkIdLicenseKeySet = true
    }

    /**
     * Only an InitializationFailure maps to an error, carrying its message. Every other outcome
     * yields null.
     */
    override fun getLastError(): NativeIdCaptureBackendError? {
        return when (val result = lastResult) {
            is RecognitionResult.InitializationFailure -> NativeIdCaptureBackendError.create(
                NativeIdCaptureBackendErrorType.INITIALIZATION_ERROR,
                result.message,
            )
            else -> null
        }
    }

    override fun getLastResult(): NativeCapturedId? {
        return (lastResult as? RecognitionResult.Success)?.capturedId
    }

    override fun getLocalizedOnlyId(): NativeLocalizedOnlyId? {
        return (lastResult as? RecognitionResult.IdLocalized)?.localizedId
    }

    /**
     * Initialization errors take priority: once one is recorded, every frame reports
     * InitializationFailure and no recognition runs until the next initialization.
     */
    override fun processFrame(imageBuffer: NativeImageBuffer) {
        // Sets up the runner on the first frame if updateSettings has not already done so.
        ensureInitialized()

        initializationError?.let {
            lastResult = RecognitionResult.InitializationFailure(it.message)
            return
        }

        lastDocumentQuad = null
        // A runner that is not READY is cancelled before the new frame is submitted.
        if (recognizerRunner.currentState != RecognizerRunner.State.READY) {
            recognizerRunner.cancel()
        }

        val result = when (imageBuffer.getFormat()) {
            ImageBufferFormat.ARGB -> recognizeBitmap(imageBuffer)
            ImageBufferFormat.YUV -> recognizeNv21Frame(imageBuffer)
        }

        if (result is BlinkIdResult.Success) {
            // ensureInitialized has run above, so recognizer is set here.
            val currentRecognizer = recognizer!!
            lastResult = currentRecognizer.processResult(lastDocumentQuad)
            // A scan the recognizer reports as complete gets a hard runner reset. A requested soft
            // reset follows it, so both run, in that order, when both apply.
            if (currentRecognizer.isScanningCompleted) {
                resetRecognizerRunner()
            }
            if (currentRecognizer.requestSoftReset) {
                resetRecognizerRunner(hardReset = false)
            }
        } else if (result is BlinkIdResult.Failure) {
            // A per-frame recognition failure is stored as InitializationFailure, so getLastError
            // reports it with the error's message.
            lastResult = RecognitionResult.InitializationFailure(result.error.message)
        }
    }

    private fun recognizeBitmap(imageBuffer: NativeImageBuffer): BlinkIdResult {
        val bitmap = Bitmap.createBitmap(
            imageBuffer.width,
            imageBuffer.height,
            Bitmap.Config.ARGB_8888
        )
        // copyPixelsFromBuffer needs at least width * height * 4 bytes. A 640 x 480 frame must
        // yield 1,228,800 bytes, or the copy throws.
        val bytes = imageBuffer.toBitmap()
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes))
        return recognizerRunner.recognizeBitmap(
            bitmap,
            Orientation.ORIENTATION_LANDSCAPE_RIGHT
        )
    }

    private fun recognizeNv21Frame(imageBuffer: NativeImageBuffer): BlinkIdResult {
        // Like the bitmap path, this passes a landscape-right orientation whatever the frame
        // holds.
        return ImageBuilder.buildImageFromCamera1NV21Frame(
            imageBuffer.toNv21Bytes(),
            imageBuffer.width,
            imageBuffer.height,
            Orientation.ORIENTATION_LANDSCAPE_RIGHT,
            null,
        ).also {
            lastImage = it
        }.let { recognizerRunner.recognizeImage(it) }
    }

    /**
     * Runs as the runner's quad callback. An empty display location clears the quad instead of
     * leaving an earlier one in place.
     */
    private fun onDocumentQuadDetected(quad: DisplayableQuadDetection) {
        lastDocumentQuad = if (quad.displayLocation.isEmpty) {
            null
        } else {
            quad.displayLocation.toQuadrilateral()
        }
    }

    /**
     * Clears the recognizer's state first, then hard-resets the runner. Settings and license stay
     * as they are.
     */
    override fun reset() {
        resetSdcRecognizer()
        resetRecognizerRunner()
    }

    private fun resetSdcRecognizer() {
        recognizer?.reset()
    }

    /**
     * hardReset defaults to true, so a call without an argument gets a hard reset.
     */
    private fun resetRecognizerRunner(hardReset: Boolean = true) {
        recognizerRunner.resetRecognitionState(hardReset)
    }

    /**
     * Only the flags are cleared here. The next ensureInitialized cancels and terminates the
     * runner before initializing it again.
     */
    override fun deinitialize() {
        initializeCalled = false
        blinkIdLicenseKeySet = false
    }
}

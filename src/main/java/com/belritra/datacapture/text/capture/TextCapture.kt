package com.belritra.datacapture.text.capture

import android.util.Log
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureMode
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.internal.sdk.capture.NativeFeedback
import com.belritra.datacapture.core.internal.sdk.extensions.andThen
import com.belritra.datacapture.core.internal.sdk.extensions.loadSoundResource
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.text.capture.serialization.TextCaptureDeserializer
import com.belritra.datacapture.text.feedback.TextCaptureFeedback
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture
import com.belritra.datacapture.text.internal.sdk.ocr.RecognitionBackend
import com.belritra.datacapture.text.internal.sdk.ocr.google.googleOcrBackendOrNull
import com.belritra.datacapture.text.internal.sdk.ocr.microblink.MicroblinkOcrBackend
import com.belritra.datacapture.text.internal.sdk.ocr.microblink.MicroblinkOcrEngine
import com.belritra.datacapture.text.internal.sdk.ocr.microblink.fromKey
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

@Mockable
class TextCapture internal constructor(
    impl: NativeTextCapture,
    ocrBackend: NativeExternalOcrBackend?
) : DataCaptureMode,
    TextCaptureProxy by TextCaptureProxyAdapter(impl) {

    private constructor(
        dataCaptureContext: DataCaptureContext?,
        settings: TextCaptureSettings
    ) : this(
        NativeTextCapture.create(
            dataCaptureContext?._impl(),
            settings._impl()
        ),
        createOcrBackend(settings)
    )

    /**
     * Set the feedback emitted by text capture.
     *
     * Defaults to [TextCaptureFeedback.defaultFeedback].
     */
    var feedback: TextCaptureFeedback = TextCaptureFeedback.defaultFeedback().also {
        // Runs during property initialisation, so the native side has a success feedback before
        // any listener or backend is registered.
        setNativeFeedback(it)
    }
        set(value) {
            // The field is stored before the native wrapper is rebuilt, so the getter and the
            // native side agree once the setter returns.
            field = value
            setNativeFeedback(value)
        }

    /**
     * A copy-on-write set lets listeners be added or removed while a capture event is iterating
     * over it.
     */
    internal val listeners = CopyOnWriteArraySet<TextCaptureListener>()

    override var dataCaptureContext: DataCaptureContext? = null
        private set

    init {
        _setTextCapture(this)
        // The native side holds only a weak path back to this mode, so an unreferenced mode can be
        // garbage collected; events fan out to the registered listeners through WeakOwnerListener.
        impl.addListenerAsync(TextCaptureListenerReversedAdapter(WeakOwnerListener(this), this))

        // With no backend, for example Google OCR requested without ML Kit, nothing is registered
        // and the native default stays in use.
        ocrBackend?.let {
            _impl().registerExternalOcrBackend(it)
        }
    }

    private val session = TextCaptureSession {
        impl.session
    }

    /** Wraps the feedback so that the native side can emit it and manage its resources. */
    private fun setNativeFeedback(feedback: TextCaptureFeedback) {
        _impl().setSuccessFeedback(object : NativeFeedback() {
            override fun emit() {
                feedback.onScannedSuccessfully()
            }

            override fun onFreeResources() {
                feedback.success.release()
            }

            override fun onLoadResources() {
                feedback.success.loadSoundResource()
            }
        })
    }

    /**
     * Update text capture with current settings.
     *
     * The update happens asynchronously.
     * @param settings The current [TextCaptureSettings] to update the text capture with.
     * @param whenDone A `Runnable` that will be executed once the settings have been successfully
     * applied.  `null` by default.
     */
    @JvmOverloads
    fun applySettings(settings: TextCaptureSettings, whenDone: Runnable? = null) {
        // Runs whenDone only after the asynchronous apply has completed.
        _impl().applySettingsWrapped(settings._impl()).andThen(whenDone)
    }

    /**
     * Add a new listener to receive events from text capture.
     *
     * Text capture keeps a strong reference to listener. In order to avoid leaks you SHOULD remove
     * listener once you are done.
     * If listener is already registered calling this method has no effect.
     * @param listener [TextCaptureListener] that should be registered for text capture.
     */
    fun addListener(listener: TextCaptureListener) {
        // The set ignores duplicates, so onObservationStarted fires once per listener, however
        // often it is added.
        if (listeners.add(listener)) {
            listener.onObservationStarted(this)
        }
    }

    /**
     * Remove the registered listener.
     *
     * If the listener is not registered calling this method has no effect.
     * @param listener [TextCaptureListener] that should be unregistered for text capture.
     */
    fun removeListener(listener: TextCaptureListener) {
        // onObservationStopped fires only if the listener was actually registered.
        if (listeners.remove(listener)) {
            listener.onObservationStopped(this)
        }
    }

    fun _session(): TextCaptureSession {
        return session
    }

    /**
     * Only records the context; adding or removing the mode is done by the context itself.
     */
    override fun _setDataCaptureContext(dataCaptureContext: DataCaptureContext?) {
        this.dataCaptureContext = dataCaptureContext
    }

    /**
     * You can update [TextCapture] with new settings provided as a String in JSON format.
     *
     * @param jsonData A valid json string containing [TextCapture] update.
     */
    fun updateFromJson(jsonData: String) {
        TextCaptureDeserializer().updateModeFromJson(this, jsonData)
    }

    /** Listener wrapper, allowing garbage collection of a mode. */
    private class WeakOwnerListener(owner: TextCapture) : TextCaptureListener {

        private val ownerRef = WeakReference(owner)

        override fun onTextCaptured(
            mode: TextCapture,
            session: TextCaptureSession,
            data: FrameData
        ) {
            // If the mode has been collected, the event is dropped silently.
            ownerRef.get()?.listeners?.forEach {
                it.onTextCaptured(mode, session, data)
            }
        }
    }

    companion object {

        private fun createOcrBackend(settings: TextCaptureSettings): NativeExternalOcrBackend? {
            // These keys are read by name from the settings; a missing string key gives null
            // rather than throwing.
            val licenseKey = settings.getProperty("licenseKey") as String?
            val licensee = settings.getProperty("licensee") as String?

            val ocrEngine = MicroblinkOcrEngine.fromKey(settings.getProperty("ocr_engine") as String?)

            val recognitionBackend = RecognitionBackend
                .getFromKey(settings.getProperty("recognitionBackend") as String?)

            // This cast is not nullable, so a settings object lacking this key throws here while
            // the mode is being built.
            val combineTexts =
                settings.getProperty("combineCapturedTextsIntoSingleResult") as Boolean

            return when (recognitionBackend) {
                RecognitionBackend.BELRITRA_OCR -> {
                    // A blank or missing license key selects the engine-based constructor;
                    // otherwise the key and licensee are used and the engine value is ignored.
                    if (licenseKey.isNullOrBlank()) {
                        MicroblinkOcrBackend(ocrEngine = ocrEngine)
                    } else {
                        MicroblinkOcrBackend(licenseKey = licenseKey, licensee = licensee)
                    }
                }
                RecognitionBackend.GOOGLE_OCR -> {
                    // Returns null when ML Kit is not on the classpath, so a warning is logged
                    // instead of failing construction.
                    googleOcrBackendOrNull(combineTexts).also {
                        if (it == null) {
                            Log.w(
                                "sdc-text",
                                "GoogleOcrBackend requested, but `mlKit` dependency is missing!"
                            )
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun createRecommendedCameraSettings(): CameraSettings {
            return CameraSettings().apply {
                // Focus gestures stay manual until a capture happens.
                focusGestureStrategy = FocusGestureStrategy.MANUAL_UNTIL_CAPTURE
            }
        }

        /**
         * Create a Text Capture mode in the target data capture context with the passed settings.
         *
         * @param textCaptureSettings The text capture settings to create text capture with.
         * @param dataCaptureContext [DataCaptureContext] to add text capture to.
         */
        @JvmStatic
        fun forDataCaptureContext(
            dataCaptureContext: DataCaptureContext?,
            textCaptureSettings: TextCaptureSettings
        ): TextCapture {
            val textCapture = TextCapture(dataCaptureContext, textCaptureSettings)
            // With a null context the mode is created but not added to any context.
            dataCaptureContext?.addMode(textCapture)

            return textCapture
        }

        /**
         * You can create [TextCapture] with settings provided as a String in JSON format.
         *
         * @param dataCaptureContext A [DataCaptureContext] to add text capture to.
         * @param jsonData a valid json string with [TextCapture] configuration.
         */
        @JvmStatic
        fun fromJson(dataCaptureContext: DataCaptureContext, jsonData: String): TextCapture {
            return TextCaptureDeserializer().modeFromJson(dataCaptureContext, jsonData)
        }
    }
}

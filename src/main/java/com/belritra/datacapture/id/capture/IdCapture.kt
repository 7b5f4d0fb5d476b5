/*
 * Wraps a native ID capture object as a data capture mode and passes its callbacks on to the
 * registered listeners. Creation picks one of two native creators, depending on whether the
 * settings require text scanning, passes in the optional backends and then registers the new mode
 * with the context. The enabled state and the native handles go through a proxy adapter. A single
 * composite listener, added to the native object at construction, forwards each callback to
 * whatever listeners are registered at that moment.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureMode
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.VideoResolution
import com.belritra.datacapture.id.capture.serialization.IdCaptureDeserializer
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureCreator
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureWithTextCaptureCreator
import com.belritra.datacapture.tools.internal.sdk.NativeImpl

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

class IdCapture(
    impl: NativeIdCapture
) : DataCaptureMode, IdCaptureProxy {

    companion object {
        @JvmStatic
        fun forDataCaptureContext(
            dataCaptureContext: DataCaptureContext?,
            settings: IdCaptureSettings
        ) = forDataCaptureContext(
            dataCaptureContext,
            settings,
            blinkIdBackendOrNull(),
            textOcrBackendOrNull(),
        )

        @JvmStatic
        internal fun forDataCaptureContext(
            dataCaptureContext: DataCaptureContext?,
            settings: IdCaptureSettings,
            idBackend: NativeIdCaptureBackend? = blinkIdBackendOrNull(),
            textBackend: NativeExternalOcrBackend? = textOcrBackendOrNull(),
        ): IdCapture {
            // When text scanning is required, the text OCR backend goes to the native creator;
            // otherwise it is not used at all and may be null.
            val nativeIdCapture = if (settings._impl().isTextScanningRequired) {
                NativeIdCaptureWithTextCaptureCreator.create(
                    dataCaptureContext?._impl(),
                    idBackend,
                    settings._impl(),
                    textBackend,
                )
            } else {
                NativeIdCaptureCreator.create(dataCaptureContext?._impl(), idBackend, settings._impl())
            }

            val idCapture = IdCapture(nativeIdCapture)
            // Only a non-null context gets the mode added, so with a null context the mode is
            // returned unattached.
            dataCaptureContext?.addMode(idCapture)
            return idCapture
        }

        @JvmStatic
        fun createRecommendedCameraSettings(): CameraSettings = CameraSettings().apply {
            preferredResolution = VideoResolution.FULL_HD
            focusGestureStrategy = FocusGestureStrategy.MANUAL_UNTIL_CAPTURE
        }

        @JvmStatic
        fun fromJson(dataCaptureContext: DataCaptureContext, jsonData: String) =
            IdCaptureDeserializer().modeFromJson(dataCaptureContext, jsonData)
    }

    private val proxyAdapter = IdCaptureProxyAdapter(impl)

    /**
     * A copy-on-write set lets callbacks iterate over the listeners while others are added or
     * removed, and it rejects duplicates, so each listener is notified once per event.
     */
    internal val listeners = CopyOnWriteArraySet<IdCaptureListener>()
    /**
     * Passes a lambda that reads impl.session when invoked, rather than a session value read at
     * construction.
     */
    private val session: IdCaptureSession = IdCaptureSession(
        getImpl = { impl.session }
    )

    private var _dataCaptureContext: DataCaptureContext? = null

    init {
        // One adapter is registered for the object's whole lifetime, so later addListener and
        // removeListener calls change only the local set and never the native listeners.
        impl.addListenerAsync(IdCaptureListenerReversedAdapter(CompositeListener(this), this))
    }

    override val dataCaptureContext: DataCaptureContext? get() = _dataCaptureContext
    override fun _setDataCaptureContext(dataCaptureContext: DataCaptureContext?) {
        _dataCaptureContext = dataCaptureContext
    }

    fun _session(): IdCaptureSession = session

    fun addListener(
        listener: IdCaptureListener
    ) {
        // Observation callbacks fire only when the set actually changed, so adding a duplicate or
        // removing an absent listener does nothing.
        if (listeners.add(listener)) {
            listener.onObservationStarted(this)
        }
    }

    fun removeListener(
        listener: IdCaptureListener
    ) {
        if (listeners.remove(listener)) {
            listener.onObservationStopped(this)
        }
    }

    fun reset() {
        // Delegates to the native object through the handle returned by the proxy adapter.
        _impl().reset()
    }

    override fun isEnabled(): Boolean = proxyAdapter.isEnabled()

    override fun setEnabled(enabled: Boolean) = proxyAdapter.setEnabled(enabled)

    @NativeImpl
    override fun _dataCaptureModeImpl(): NativeDataCaptureMode = proxyAdapter._dataCaptureModeImpl()

    @NativeImpl
    override fun _impl(): NativeIdCapture = proxyAdapter._impl()

    private class CompositeListener(
        owner: IdCapture
    ) : IdCaptureListener {
        // Held weakly so that the native-side listener does not keep the IdCapture alive; once the
        // owner is collected, every callback is dropped.
        private val owner = WeakReference(owner)

        override fun onIdCaptured(mode: IdCapture, session: IdCaptureSession, data: FrameData) {
            // Forwards the mode and session supplied by the native callback, not the owner
            // reference itself.
            owner.get()?.listeners?.forEach {
                it.onIdCaptured(mode, session, data)
            }
        }

        override fun onIdLocalized(mode: IdCapture, session: IdCaptureSession, data: FrameData) {
            owner.get()?.listeners?.forEach {
                it.onIdLocalized(mode, session, data)
            }
        }

        override fun onIdRejected(mode: IdCapture, session: IdCaptureSession, data: FrameData) {
            owner.get()?.listeners?.forEach {
                it.onIdRejected(mode, session, data)
            }
        }

        override fun onErrorEncountered(mode: IdCapture, error: Throwable, session: IdCaptureSession, data: FrameData) {
            owner.get()?.listeners?.forEach {
                it.onErrorEncountered(mode, error, session, data)
            }
        }
    }
}

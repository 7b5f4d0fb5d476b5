package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.DefaultHttpsSessionFactory
import com.belritra.datacapture.core.MultiEncodingDecoder
import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.sdk.capture.NativeContextStatusListener
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.common.NativeError
import com.belritra.datacapture.core.internal.sdk.ui.ContextStatusPresenter
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The context that capture modes are added to; each frame it gets goes to its enabled modes.
 */
class DataCaptureContext internal constructor(private val impl: NativeDataCaptureContext) {

    /** The presenters of the views that show this context's status, held weakly like the views. */
    private val statusPresenters = CopyOnWriteArrayList<WeakReference<ContextStatusPresenter>>()

    /**
     * Declared before init, so the listener exists when init registers it.
     */
    private val statusListener = statusListener(statusPresenters)

    init {
        // Registered so that the native context converts back to this same object.
        globalProxyCache.put(NativeDataCaptureContext::class, null, impl, this)
        // The native side makes its HTTPS requests and decodes multi-encoding data through these.
        impl.setHttpsSessionFactory(DefaultHttpsSessionFactory())
        impl.setDataDecoding(MultiEncodingDecoder())
        impl.setStatusListener(statusListener)
    }

    /** Adds [mode] to this context, which from then on hands it frames. */
    fun addMode(mode: DataCaptureMode) {
        // The native side takes the mode first, and the mode then records this context as its own.
        impl.addMode(mode._dataCaptureModeImpl())
        mode._setDataCaptureContext(this)
    }

    /** The camera whose frames go to this context's modes; null for none. */
    fun setFrameSource(frameSource: Camera?) {
        impl.setFrameSource(frameSource?._impl())
    }

    /** Removes [mode] from this context, which hands it no more frames; a mode of another context keeps it. */
    fun removeMode(mode: DataCaptureMode) {
        impl.removeMode(mode._dataCaptureModeImpl())
        // Removed natively even when the mode belongs elsewhere; only the recorded link is
        // guarded.
        if (mode.dataCaptureContext == this) mode._setDataCaptureContext(null)
    }

    /** From now on [presenter] gets this context's status and warnings, starting with the last ones told. */
    internal fun addStatusPresenter(presenter: ContextStatusPresenter) {
        // Added before the replay, so a status that arrives during the replay also reaches this
        // presenter and may be told twice.
        statusPresenters += WeakReference(presenter)
        // Both start null, so nothing is replayed before the first report.
        statusListener.status?.let { presenter.onStatusChanged(ContextStatus(it)) }
        statusListener.warnings?.let { presenter.onWarningsChanged(it) }
    }

    @NativeImpl
    fun _impl(): NativeDataCaptureContext = impl

    companion object {
        /** Kept by the native side, so it holds the presenters and not this context. */
        private fun statusListener(presenters: List<WeakReference<ContextStatusPresenter>>) =
            object : NativeContextStatusListener() {
                /** The last status and warnings told, for a presenter added later. */
                @Volatile var status: NativeError? = null
                @Volatile var warnings: ArrayList<NativeError>? = null

                override fun onStatusChanged(status: NativeError) {
                    // Stored before the fan-out, so a presenter added meanwhile replays this
                    // value.
                    this.status = status
                    // The copy-on-write list iterates over a snapshot, so presenters can be added
                    // during delivery; collected presenters are skipped.
                    presenters.forEach { it.get()?.onStatusChanged(ContextStatus(status)) }
                }

                override fun onWarningsChanged(warnings: ArrayList<NativeError>) {
                    // The same list object is stored and handed to every presenter.
                    this.warnings = warnings
                    presenters.forEach { it.get()?.onWarningsChanged(warnings) }
                }
            }

        @JvmStatic
        fun create(): DataCaptureContext = DataCaptureContext(NativeDataCaptureContext.create())
    }
}

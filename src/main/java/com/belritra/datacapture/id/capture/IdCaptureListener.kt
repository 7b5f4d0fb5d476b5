/*
 * Callback interface for ID capture events: captured, localized and rejected IDs, errors, and the
 * start and stop of observation. Every method defaults to doing nothing, so an implementation
 * overrides only the events it needs. The annotation ties this interface to
 * NativeIdCaptureListener, whose calls IdCaptureListenerReversedAdapter forwards here.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureListener
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import com.belritra.datacapture.tools.internal.sdk.ProxyReversedAdapter

@ProxyReversedAdapter(NativeIdCaptureListener::class, owner = IdCapture::class, provided = true)
interface IdCaptureListener {

    @ProxyFunction
    fun onIdCaptured(
        mode: IdCapture,
        session: IdCaptureSession,
        data: FrameData
    ) = Unit

    @ProxyFunction
    fun onIdLocalized(
        mode: IdCapture,
        session: IdCaptureSession,
        data: FrameData
    ) = Unit

    @ProxyFunction
    fun onIdRejected(
        mode: IdCapture,
        session: IdCaptureSession,
        data: FrameData
    ) = Unit

    /**
     * Unlike the other frame callbacks, this one also receives a Throwable, which the adapter
     * reads from the native session rather than from a native argument.
     */
    @ProxyFunction
    fun onErrorEncountered(
        mode: IdCapture,
        error: Throwable,
        session: IdCaptureSession,
        data: FrameData
    ) = Unit

    @ProxyFunction
    fun onObservationStarted(
        mode: IdCapture
    ) = Unit

    @ProxyFunction
    fun onObservationStopped(
        mode: IdCapture
    ) = Unit
}

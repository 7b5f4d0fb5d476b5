package com.belritra.datacapture.id.capture

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureListener
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureSession
import com.belritra.datacapture.id.internal.sdk.IdNativeTypeFactory
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

import java.lang.ref.WeakReference

class IdCaptureListenerReversedAdapter(
    private val _IdCaptureListener: IdCaptureListener,
    _IdCapture: IdCapture,
    internal val proxyCache: ProxyCache = globalProxyCache
) : NativeIdCaptureListener() {

    /**
     * Held weakly so this adapter never keeps the mode alive; once it is collected, every callback
     * below silently does nothing.
     */
    private val owner = WeakReference(_IdCapture)

    override fun onIdCaptured(
        idCapture: NativeIdCapture,
        session: NativeIdCaptureSession,
        frameData: NativeFrameData
    ) {
        owner.get()?.let {
            // The mode is cached against its native object with the owner itself as the value, so
            // later lookups map back to that same owner.
            val p0 = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                idCapture
            ) { it }
            // Session and frame data are looked up in the cache first, so repeated callbacks for
            // one native object reuse a single wrapper.
            val p1 = proxyCache.getOrPut(
                NativeIdCaptureSession::class,
                null,
                session
            ) { it._session() }
            val p2 = proxyCache.getOrPut(
                NativeFrameData::class,
                null,
                frameData
            ) { CoreNativeTypeFactory.convert(frameData) }
            _IdCaptureListener.onIdCaptured(p0, p1, p2)
        }
    }

    override fun onIdLocalized(
        idCapture: NativeIdCapture,
        session: NativeIdCaptureSession,
        frameData: NativeFrameData
    ) {
        owner.get()?.let {
            val p0 = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                idCapture
            ) { it }
            val p1 = proxyCache.getOrPut(
                NativeIdCaptureSession::class,
                null,
                session
            ) { it._session() }
            val p2 = proxyCache.getOrPut(
                NativeFrameData::class,
                null,
                frameData
            ) { CoreNativeTypeFactory.convert(frameData) }
            _IdCaptureListener.onIdLocalized(p0, p1, p2)
        }
    }

    override fun onIdRejected(
        idCapture: NativeIdCapture,
        session: NativeIdCaptureSession,
        frameData: NativeFrameData
    ) {
        owner.get()?.let {
            val p0 = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                idCapture
            ) { it }
            val p1 = proxyCache.getOrPut(
                NativeIdCaptureSession::class,
                null,
                session
            ) { it._session() }
            val p2 = proxyCache.getOrPut(
                NativeFrameData::class,
                null,
                frameData
            ) { CoreNativeTypeFactory.convert(frameData) }
            _IdCaptureListener.onIdRejected(p0, p1, p2)
        }
    }

    /**
     * The native callback carries no error argument; the listener's extra second parameter is
     * filled in here.
     */
    override fun onErrorEncountered(
        idCapture: NativeIdCapture,
        session: NativeIdCaptureSession,
        frameData: NativeFrameData
    ) {
        owner.get()?.let {
            val p0 = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                idCapture
            ) { it }
            // The listener's error argument is built from the session's error, not from a
            // parameter, so this conversion must run before the listener call.
            val p1 = IdNativeTypeFactory.convert(session.error)
            val p2 = proxyCache.getOrPut(
                NativeIdCaptureSession::class,
                null,
                session
            ) { it._session() }
            val p3 = proxyCache.getOrPut(
                NativeFrameData::class,
                null,
                frameData
            ) { CoreNativeTypeFactory.convert(frameData) }
            _IdCaptureListener.onErrorEncountered(p0, p1, p2, p3)
        }
    }

    /**
     * Observation callbacks carry only the mode, so only the mode is cached.
     */
    override fun onObservationStarted(mode: NativeIdCapture) {
        owner.get()?.let {
            val p0 = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                mode
            ) { it }
            _IdCaptureListener.onObservationStarted(p0)
        }
    }

    override fun onObservationStopped(mode: NativeIdCapture) {
        owner.get()?.let {
            val p0 = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                mode
            ) { it }
            _IdCaptureListener.onObservationStopped(p0)
        }
    }
}

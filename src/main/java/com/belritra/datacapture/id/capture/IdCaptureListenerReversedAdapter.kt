/*
 * Bridges native ID capture callbacks to a public IdCaptureListener. Each override first checks
 * that the owning IdCapture is still reachable. It then resolves every native argument (mode,
 * session and frame data) to its public counterpart through proxyCache and forwards the results to
 * the wrapped listener. The error callback also converts the error held by the native session, and
 * the observation callbacks carry only the mode.
 */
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

/**
 * proxyCache defaults to globalProxyCache, so lookups made here share entries with any other
 * adapter that keeps that default.
 */
class IdCaptureListenerReversedAdapter(
    private val listener: IdCaptureListener,
    idCapture: IdCapture,
    internal val proxyCache: ProxyCache = globalProxyCache
) : NativeIdCaptureListener() {

    /**
     * A weak reference does not keep the IdCapture from being garbage-collected; once it is
     * collected, every callback below returns without notifying the listener.
     */
    private val owner = WeakReference(idCapture)

    override fun onIdCaptured(
        idCapture: NativeIdCapture,
        session: NativeIdCaptureSession,
        frameData: NativeFrameData
    ) {
        // If the owner has been collected, the callback is dropped. Each getOrPut returns the
        // value stored for the given native type and instance, and runs the lambda to build it
        // only when none is stored.
        owner.get()?.let {
            val captureMode = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                idCapture
            ) { it }
            val captureSession = proxyCache.getOrPut(
                NativeIdCaptureSession::class,
                null,
                session
            ) { it._session() }
            // CoreNativeTypeFactory converts the frame only when nothing is stored for it, so
            // later callbacks with the same native frame reuse that result.
            val frame = proxyCache.getOrPut(
                NativeFrameData::class,
                null,
                frameData
            ) { CoreNativeTypeFactory.convert(frameData) }
            listener.onIdCaptured(captureMode, captureSession, frame)
        }
    }

    /**
     * Follows the same gate and lookup sequence as onIdCaptured and ends in onIdLocalized.
     */
    override fun onIdLocalized(
        idCapture: NativeIdCapture,
        session: NativeIdCaptureSession,
        frameData: NativeFrameData
    ) {
        owner.get()?.let {
            val captureMode = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                idCapture
            ) { it }
            val captureSession = proxyCache.getOrPut(
                NativeIdCaptureSession::class,
                null,
                session
            ) { it._session() }
            val frame = proxyCache.getOrPut(
                NativeFrameData::class,
                null,
                frameData
            ) { CoreNativeTypeFactory.convert(frameData) }
            listener.onIdLocalized(captureMode, captureSession, frame)
        }
    }

    /**
     * Follows the same gate and lookup sequence as onIdCaptured and ends in onIdRejected.
     */
    override fun onIdRejected(
        idCapture: NativeIdCapture,
        session: NativeIdCaptureSession,
        frameData: NativeFrameData
    ) {
        owner.get()?.let {
            val captureMode = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                idCapture
            ) { it }
            val captureSession = proxyCache.getOrPut(
                NativeIdCaptureSession::class,
                null,
                session
            ) { it._session() }
            val frame = proxyCache.getOrPut(
                NativeFrameData::class,
                null,
                frameData
            ) { CoreNativeTypeFactory.convert(frameData) }
            listener.onIdRejected(captureMode, captureSession, frame)
        }
    }

    override fun onErrorEncountered(
        idCapture: NativeIdCapture,
        session: NativeIdCaptureSession,
        frameData: NativeFrameData
    ) {
        owner.get()?.let {
            val captureMode = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                idCapture
            ) { it }
            // The native callback has no error parameter, so the error is taken from the session.
            // It is converted on every call without going through proxyCache, before the session
            // itself is resolved.
            val error = IdNativeTypeFactory.convert(session.error)
            val captureSession = proxyCache.getOrPut(
                NativeIdCaptureSession::class,
                null,
                session
            ) { it._session() }
            val frame = proxyCache.getOrPut(
                NativeFrameData::class,
                null,
                frameData
            ) { CoreNativeTypeFactory.convert(frameData) }
            listener.onErrorEncountered(captureMode, error, captureSession, frame)
        }
    }

    /**
     * The observation callbacks resolve only the mode, because the native signature carries
     * nothing else.
     */
    override fun onObservationStarted(mode: NativeIdCapture) {
        owner.get()?.let {
            val captureMode = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                mode
            ) { it }
            listener.onObservationStarted(captureMode)
        }
    }

    override fun onObservationStopped(mode: NativeIdCapture) {
        owner.get()?.let {
            val captureMode = proxyCache.getOrPut(
                NativeIdCapture::class,
                null,
                mode
            ) { it }
            listener.onObservationStopped(captureMode)
        }
    }
}

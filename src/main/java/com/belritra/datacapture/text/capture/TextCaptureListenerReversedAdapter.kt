/*
 * Forwards native text capture callbacks to a Kotlin TextCaptureListener. Each callback first
 * looks up the owning TextCapture through a weak reference, and drops the event if that object has
 * been collected. The native mode, session and frame data are swapped for Kotlin objects through
 * the proxy cache, whose lambda runs only when no entry exists: the mode maps to the owner itself,
 * the session to the owner's _session(), and the frame to TextNativeTypeFactory.convert.
 */
package com.belritra.datacapture.text.capture

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureListener
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSession
import com.belritra.datacapture.text.internal.sdk.TextNativeTypeFactory
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache
import java.lang.ref.WeakReference

class TextCaptureListenerReversedAdapter internal constructor(
    private val listener: TextCaptureListener,
    owner: TextCapture,
    internal val proxyCache: ProxyCache = globalProxyCache
) : NativeTextCaptureListener() {

    /**
     * Held weakly so that this adapter does not by itself keep the TextCapture reachable.
     */
    private val ownerRef: WeakReference<TextCapture> = WeakReference(owner)

    override fun onObservationStarted(mode: NativeTextCapture) {
        ownerRef.get()?.let {
            listener.onObservationStarted(
                proxyCache.getOrPut(NativeTextCapture::class, null, mode) {
                    it
                }
            )
        }
    }

    override fun onObservationStopped(mode: NativeTextCapture) {
        ownerRef.get()?.let {
            listener.onObservationStopped(
                proxyCache.getOrPut(NativeTextCapture::class, null, mode) {
                    it
                }
            )
        }
    }

    override fun onScan(
        textCapture: NativeTextCapture,
        session: NativeTextCaptureSession,
        frameData: NativeFrameData
    ) {
        ownerRef.get()?.let {
            listener.onTextCaptured(
                proxyCache.getOrPut(NativeTextCapture::class, null, textCapture) {
                    it
                },
                proxyCache.getOrPut(NativeTextCaptureSession::class, null, session) {
                    it._session()
                },
                proxyCache.getOrPut(NativeFrameData::class, null, frameData) {
                    TextNativeTypeFactory.convert(frameData)
                }
            )
        }
    }
}

/*
 * Forwards text capture proxy calls to a wrapped NativeTextCapture. Enabled state and point of
 * interest are read and written on the native object, and no local copy is kept. The adapter also
 * holds a back-reference to the owning TextCapture and a data capture mode view of the native
 * object.
 */
package com.belritra.datacapture.text.capture

import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

internal class TextCaptureProxyAdapter(
    private val nativeTextCapture: NativeTextCapture,
    internal val proxyCache: ProxyCache = globalProxyCache,
) : TextCaptureProxy {

    override fun _impl(): NativeTextCapture {
        return nativeTextCapture
    }

    override fun isEnabled(): Boolean {
        return nativeTextCapture.isEnabled()
    }

    override fun setEnabled(isEnabled: Boolean) {
        nativeTextCapture.setEnabled(isEnabled)
    }

    override fun getPointOfInterest(): PointWithUnit {
        return nativeTextCapture.getPointOfInterest()
    }

    override fun setPointOfInterest(pointOfInterest: PointWithUnit) {
        return nativeTextCapture.setPointOfInterest(pointOfInterest)
    }

    /**
     * Because this is lateinit, calling _textCapture before _setTextCapture throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var textCapture: TextCapture
    override fun _setTextCapture(textCapture: TextCapture) {
        this.textCapture = textCapture
    }
    override fun _textCapture(): TextCapture {
        return textCapture
    }

    /**
     * Converted once at construction, so every _dataCaptureModeImpl call returns the same object.
     */
    private val dataCaptureMode: NativeDataCaptureMode = nativeTextCapture.asDataCaptureMode()
    override fun _dataCaptureModeImpl(): NativeDataCaptureMode {
        return dataCaptureMode
    }
}

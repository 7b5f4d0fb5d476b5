/*
 * Declares, under ProxyAdapter, the TextCapture members that forward to NativeTextCapture:
 * enabling and the point of interest go to the native mode, while _setTextCapture and _textCapture
 * form a getter and setter pair held on the wrapper side.
 */
package com.belritra.datacapture.text.capture

import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import com.belritra.datacapture.tools.internal.sdk.ProxyGetter
import com.belritra.datacapture.tools.internal.sdk.ProxyGetterKind
import com.belritra.datacapture.tools.internal.sdk.ProxySetter

/**
 * Members of [TextCapture] served by the native text capture mode.
 */
@ProxyAdapter(NativeTextCapture::class)
interface TextCaptureProxy {

    /**
     * Hands out the NativeTextCapture itself; _dataCaptureModeImpl below hands out a native object
     * typed as NativeDataCaptureMode.
     */
    @NativeImpl
    fun _impl(): NativeTextCapture

    /** A disabled mode gets no frames. */
    @ProxyFunction
    fun isEnabled(): Boolean

    @ProxyFunction
    fun setEnabled(isEnabled: Boolean)

    @ProxyFunction
    fun getPointOfInterest(): PointWithUnit

    @ProxyFunction
    fun setPointOfInterest(pointOfInterest: PointWithUnit)

    /**
     * Pairs with the WITH_SETTER getter _textCapture below.
     */
    @ProxySetter
    fun _setTextCapture(textCapture: TextCapture)

    @ProxyGetter(ProxyGetterKind.WITH_SETTER)
    fun _textCapture(): TextCapture

    @NativeImpl
    fun _dataCaptureModeImpl(): NativeDataCaptureMode
}

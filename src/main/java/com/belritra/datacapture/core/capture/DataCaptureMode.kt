package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode

/** A capture mode (ID, text, ...) that can be added to a [DataCaptureContext]. */
interface DataCaptureMode {

    /** The context the mode was added to, or null. */
    val dataCaptureContext: DataCaptureContext?

    /** Only records the context; the context itself adds the mode. */
    fun _setDataCaptureContext(dataCaptureContext: DataCaptureContext?)

    /** A disabled mode gets no frames. */
    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    /**
     * The native mode that a DataCaptureContext passes to its native addMode and removeMode.
     */
    fun _dataCaptureModeImpl(): NativeDataCaptureMode
}

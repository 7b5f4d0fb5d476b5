package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.DefaultHttpsSessionFactory
import com.belritra.datacapture.core.MultiEncodingDecoder
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

/**
 * The context that capture modes are added to; each frame it gets goes to its enabled modes.
 */
class DataCaptureContext internal constructor(private val impl: NativeDataCaptureContext) {

    init {
        // Registered so that the native context converts back to this same object.
        globalProxyCache.put(NativeDataCaptureContext::class, null, impl, this)
        // The native side makes its HTTPS requests and decodes multi-encoding data through these.
        impl.setHttpsSessionFactory(DefaultHttpsSessionFactory())
        impl.setDataDecoding(MultiEncodingDecoder())
    }

    /** Adds [mode] to this context, which from then on hands it frames. */
    fun addMode(mode: DataCaptureMode) {
        impl.addMode(mode._dataCaptureModeImpl())
        mode._setDataCaptureContext(this)
    }

    /** Removes [mode] from this context, which hands it no more frames. */
    fun removeMode(mode: DataCaptureMode) {
        impl.removeMode(mode._dataCaptureModeImpl())
        mode._setDataCaptureContext(null)
    }

    @NativeImpl
    fun _impl(): NativeDataCaptureContext = impl

    companion object {
        @JvmStatic
        fun create(): DataCaptureContext = DataCaptureContext(NativeDataCaptureContext.create())
    }
}

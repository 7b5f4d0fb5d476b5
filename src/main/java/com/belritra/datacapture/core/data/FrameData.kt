package com.belritra.datacapture.core.data

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.tools.internal.sdk.NativeImpl

/** The frame that a capture event came from. */
class FrameData internal constructor(private val impl: NativeFrameData) {
    /**
     * Gives the native frame that this wrapper holds.
     */
    @NativeImpl
    fun _impl(): NativeFrameData = impl
}

package com.belritra.datacapture.core.capture.serialization

import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer

/** A deserializer of one kind of capture mode, as a context deserializer uses it. */
interface DataCaptureModeDeserializer {

    /** The helper that builds the public objects while the native deserializer runs. */
    val _helper: DataCaptureDeserializerHelper

    /**
     * The native deserializer that a context deserializer holds for this kind of mode.
     */
    fun _modeDeserializerImpl(): NativeDataCaptureModeDeserializer
}

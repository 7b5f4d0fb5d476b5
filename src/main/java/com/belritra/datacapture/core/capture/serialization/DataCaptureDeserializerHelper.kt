package com.belritra.datacapture.core.capture.serialization

/** Builds public objects during deserialization and keeps them until [clear]. */
interface DataCaptureDeserializerHelper {
    /**
     * Drops the objects kept since the last clear.
     */
    fun clear()
}

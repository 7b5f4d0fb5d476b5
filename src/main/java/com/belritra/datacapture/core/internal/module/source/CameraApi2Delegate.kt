package com.belritra.datacapture.core.internal.module.source

/**
 * The camera2 side that owns the repeating request: applies the request builder's current values.
 */
internal interface CameraApi2Delegate {
    /** Returns false when the camera did not take the request. */
    fun applyRequest(): Boolean
}

package com.belritra.datacapture.core.ui.overlay

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay

/** Something a [com.belritra.datacapture.core.ui.DataCaptureView] draws over the preview. */
interface DataCaptureOverlay {
    /**
     * Returns the native overlay behind this object; the view draws that one, not this Kotlin
     * wrapper.
     */
    fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay
}

package com.belritra.datacapture.core.internal.sdk.ui.overlay

import com.belritra.datacapture.core.capture.DataCaptureMode
import com.belritra.datacapture.core.ui.DataCaptureView

/** Refuses, with [lazyMessage], a view whose context is not the mode's context; no view passes. */
fun checkAttachedToSameDataCaptureContext(
    mode: DataCaptureMode,
    view: DataCaptureView?,
    lazyMessage: () -> String,
) {
    // Compared by identity: the view must hold the very context object of the mode.
    require(view == null || view.dataCaptureContext === mode.dataCaptureContext, lazyMessage)
}

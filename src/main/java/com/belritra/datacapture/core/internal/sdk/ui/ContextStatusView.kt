package com.belritra.datacapture.core.internal.sdk.ui

import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.sdk.common.NativeError

/** Shows the context's status and warnings to the user. */
internal interface ContextStatusView {
    fun displayContextStatus(status: ContextStatus)

    /**
     * The view in DataCaptureView replaces its shown warnings with each list; an empty list clears
     * them.
     */
    fun displayWarnings(warnings: ArrayList<NativeError>)
}

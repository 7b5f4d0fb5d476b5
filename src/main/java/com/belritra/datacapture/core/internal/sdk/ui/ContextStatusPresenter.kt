package com.belritra.datacapture.core.internal.sdk.ui

import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.sdk.common.NativeError

/** Receives the context's status and warnings and hands them to its view. */
internal interface ContextStatusPresenter {
    /**
     * Set by the owning view; nullable, so the presenter can exist without one.
     */
    var view: ContextStatusView?

    fun onStatusChanged(status: ContextStatus)

    fun onWarningsChanged(warnings: ArrayList<NativeError>)
}

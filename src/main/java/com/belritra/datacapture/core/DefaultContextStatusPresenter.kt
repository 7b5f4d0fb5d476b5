/*
 * Forwards context status and warning updates to the view that is attached, if any. Updates are
 * dropped while no view is set, and they are not replayed once one is attached.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.sdk.common.NativeError
import com.belritra.datacapture.core.internal.sdk.ui.ContextStatusPresenter
import com.belritra.datacapture.core.internal.sdk.ui.ContextStatusView

internal class DefaultContextStatusPresenter : ContextStatusPresenter {
    override var view: ContextStatusView? = null

    override fun onStatusChanged(status: ContextStatus) {
        view?.displayContextStatus(status)
    }

    override fun onWarningsChanged(warnings: ArrayList<NativeError>) {
        view?.displayWarnings(warnings)
    }
}

package com.belritra.datacapture.core.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belritra.datacapture.core.AndroidNotificationPresenter
import com.belritra.datacapture.core.DefaultContextStatusPresenter
import com.belritra.datacapture.core.DefaultOperationPolicy
import com.belritra.datacapture.core.HintPreview
import com.belritra.datacapture.core.OperationStateMachine
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView
import com.belritra.datacapture.core.internal.sdk.common.NativeError
import com.belritra.datacapture.core.internal.sdk.ui.ContextStatusView
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

/** The view that shows what a context captures, with the overlays added to it. */
class DataCaptureView private constructor(
    context: Context,
    val dataCaptureContext: DataCaptureContext?,
    private val impl: NativeDataCaptureView,
) : FrameLayout(context) {

    /** Kept here: the hint state machine holds its preview only weakly. */
    private val hintPreview: HintPreview

    /** Kept here: the context holds the presenters of its views only weakly. */
    private val statusPresenter = DefaultContextStatusPresenter()

    init {
        // Registered so that deserializers can find this view from its native object.
        globalProxyCache.put(NativeDataCaptureView::class, null, impl, this)
        // Notifications and hints from the native side are shown over the preview.
        val layout = RelativeLayout(context)
        addView(layout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        impl.setNotificationPresenter(AndroidNotificationPresenter(layout, resources.displayMetrics.density))
        hintPreview = HintPreview(layout)
        impl.setHintPresenter(OperationStateMachine(hintPreview, DefaultOperationPolicy()))
        // The context's status and warnings are shown along the bottom.
        statusPresenter.view = statusView(layout)
        dataCaptureContext?.addStatusPresenter(statusPresenter)
    }

    private fun statusView(layout: RelativeLayout): ContextStatusView {
        val text = TextView(context).apply {
            visibility = View.GONE
            setBackgroundColor(Color.BLACK)
            setTextColor(Color.WHITE)
        }
        layout.addView(
            text,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }
        )
        return object : ContextStatusView {
            private var status = ""
            private var warnings = emptyList<String>()

            override fun displayContextStatus(status: ContextStatus) {
                this.status = status.message
                show()
            }

            override fun displayWarnings(warnings: ArrayList<NativeError>) {
                this.warnings = warnings.map { it.message }
                show()
            }

            // Posted: the native side reports from its own thread.
            private fun show() {
                val lines = (listOf(status) + warnings).filter { it.isNotEmpty() }
                text.post {
                    text.text = lines.joinToString("\n")
                    text.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    fun addOverlay(overlay: DataCaptureOverlay) {
        impl.addOverlay(overlay._dataCaptureOverlayImpl())
    }

    fun removeOverlay(overlay: DataCaptureOverlay) {
        impl.removeOverlay(overlay._dataCaptureOverlayImpl())
    }

    @NativeImpl
    fun _impl(): NativeDataCaptureView = impl

    companion object {
        @JvmStatic
        fun newInstance(context: Context, dataCaptureContext: DataCaptureContext?): DataCaptureView =
            DataCaptureView(context, dataCaptureContext, NativeDataCaptureView.create(dataCaptureContext?._impl()))
    }
}

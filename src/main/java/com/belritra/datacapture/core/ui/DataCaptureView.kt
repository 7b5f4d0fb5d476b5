package com.belritra.datacapture.core.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belritra.datacapture.core.AndroidNotificationPresenter
import com.belritra.datacapture.core.CompactControlLayout
import com.belritra.datacapture.core.DefaultContextStatusPresenter
import com.belritra.datacapture.core.DefaultControlLayout
import com.belritra.datacapture.core.DefaultOperationPolicy
import com.belritra.datacapture.core.HintPreview
import com.belritra.datacapture.core.OperationStateMachine
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView
import com.belritra.datacapture.core.internal.module.ui.control.layout.ControlLayout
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

    /** The controls: in a row, or in a column while the row does not fit the view's width. */
    private var controlLayout: ControlLayout = DefaultControlLayout(context)

    init {
        // Registered so that deserializers can find this view from its native object.
        globalProxyCache.put(NativeDataCaptureView::class, null, impl, this)
        // Notifications and hints from the native side are shown over the preview.
        val layout = RelativeLayout(context)
        // Added first, so the controls added later are drawn above these notifications and hints.
        addView(layout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        impl.setNotificationPresenter(AndroidNotificationPresenter(layout, resources.displayMetrics.density))
        hintPreview = HintPreview(layout)
        impl.setHintPresenter(OperationStateMachine(hintPreview, DefaultOperationPolicy()))
        // The context's status and warnings are shown along the bottom.
        statusPresenter.view = statusView(layout)
        // Without a context the presenter still gets its view but is never registered.
        dataCaptureContext?.addStatusPresenter(statusPresenter)
        // The controls are at the top end.
        addView(
            controlLayout,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        )
    }

    fun addOverlay(overlay: DataCaptureOverlay) {
        impl.addOverlay(overlay._dataCaptureOverlayImpl())
    }

    fun removeOverlay(overlay: DataCaptureOverlay) {
        impl.removeOverlay(overlay._dataCaptureOverlayImpl())
    }

    fun addControl(control: View) {
        controlLayout.addControl(control)
    }

    fun removeControl(control: View) {
        controlLayout.removeControl(control)
    }

    @NativeImpl
    fun _impl(): NativeDataCaptureView = impl

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default row while its controls fit the view's width, else the compact column.
        val rowWidth = (0 until controlLayout.childCount).sumOf {
            // measure(0, 0) is UNSPECIFIED both ways, so each control reports its natural width.
            controlLayout.getChildAt(it).run { measure(0, 0); measuredWidth }
        }
        // For example, three 48px controls give 144, which in a 120px-wide view switches to the
        // column.
        val compact = rowWidth > MeasureSpec.getSize(widthMeasureSpec)
        // Rebuilt only when the layout kind must change, so repeated measures do not recreate
        // views.
        if (compact != controlLayout is CompactControlLayout) {
            // Copied out first because removeAllViews detaches them; they are re-added in the same
            // order.
            val controls = List(controlLayout.childCount) { controlLayout.getChildAt(it) }
            // The old params carry the top-end gravity over to the new layout.
            val params = controlLayout.layoutParams
            controlLayout.removeAllViews()
            removeView(controlLayout)
            controlLayout = if (compact) CompactControlLayout(context) else DefaultControlLayout(context)
            controls.forEach(controlLayout::addControl)
            addView(controlLayout, params)
        }
        // Runs after the swap, so the new layout is measured in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * A bottom bar that stays hidden until there is a status or warning line to show.
     */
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
            // Kept apart, so a status update keeps the warnings, and the reverse.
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
                text.post {
                    // Empty messages are dropped; if nothing remains, the bar hides rather than
                    // showing blank.
                    val lines = (listOf(status) + warnings).filter { it.isNotEmpty() }
                    text.text = lines.joinToString("\n")
                    text.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, dataCaptureContext: DataCaptureContext?): DataCaptureView =
            DataCaptureView(context, dataCaptureContext, NativeDataCaptureView.create(dataCaptureContext?._impl()))
    }
}

package com.belritra.datacapture.core.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.belritra.datacapture.core.AndroidNotificationPresenter
import com.belritra.datacapture.core.DefaultOperationPolicy
import com.belritra.datacapture.core.HintPreview
import com.belritra.datacapture.core.OperationStateMachine
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView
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

    init {
        // Registered so that deserializers can find this view from its native object.
        globalProxyCache.put(NativeDataCaptureView::class, null, impl, this)
        // Notifications and hints from the native side are shown over the preview.
        val layout = RelativeLayout(context)
        addView(layout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        impl.setNotificationPresenter(AndroidNotificationPresenter(layout, resources.displayMetrics.density))
        hintPreview = HintPreview(layout)
        impl.setHintPresenter(OperationStateMachine(hintPreview, DefaultOperationPolicy()))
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

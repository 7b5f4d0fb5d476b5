/*
 * Public overlay for an IdCapture mode, backed by a native overlay. Brushes and layout styles come
 * from IdCaptureOverlayProxy, implemented by delegating to an IdCaptureOverlayProxyAdapter built
 * on the same native object. idLayout reads and writes that object directly. newInstance builds
 * the native overlay from the mode and attaches it to the view when one is given.
 */
package com.belritra.datacapture.id.ui.overlay

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.internal.sdk.extensions.of
import com.belritra.datacapture.core.internal.sdk.ui.overlay.checkAttachedToSameDataCaptureContext
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import com.belritra.datacapture.id.ui.IdLayout

import kotlin.jvm.JvmStatic

@Mockable
class IdCaptureOverlay(
    impl: NativeIdCaptureOverlay,
) : DataCaptureOverlay, IdCaptureOverlayProxy by IdCaptureOverlayProxyAdapter(impl) {

    private constructor(idCapture: IdCapture) : this(NativeIdCaptureOverlay.create(idCapture._impl()))

    /**
     * The getter and setter use different native members: reads return manuallySelectedIdLayout,
     * and writes go through setIdLayout.
     */
    var idLayout: IdLayout
        get() = _impl().manuallySelectedIdLayout
        set(value) {
            _impl().setIdLayout(value)
        }

    companion object {
        @Deprecated(
            message = "Replaced by IdCaptureOverlay.defaultLocalizedBrush()",
            replaceWith = ReplaceWith("IdCaptureOverlay.defaultLocalizedBrush()"),
        )
        /**
         * Each deprecated constant is built once when the companion initialises, so it keeps the
         * brush from that moment. The matching function below asks native code again on each call.
         */
        @JvmField
        val DEFAULT_LOCALIZED_BRUSH: Brush = defaultLocalizedBrush()

        @Deprecated(
            message = "Replaced by IdCaptureOverlay.defaultRejectedBrush()",
            replaceWith = ReplaceWith("IdCaptureOverlay.defaultRejectedBrush()"),
        )
        @JvmField
        val DEFAULT_REJECTED_BRUSH: Brush = defaultRejectedBrush()

        @Deprecated(
            message = "Replaced by IdCaptureOverlay.defaultCapturedBrush()",
            replaceWith = ReplaceWith("IdCaptureOverlay.defaultCapturedBrush()"),
        )
        @JvmField
        val DEFAULT_CAPTURED_BRUSH: Brush = defaultCapturedBrush()

        @JvmStatic
        fun newInstance(
            mode: IdCapture,
            view: DataCaptureView?
        ): IdCaptureOverlay {
            // This check runs before the native overlay is created, and the lambda supplies the
            // message for a mismatch.
            checkAttachedToSameDataCaptureContext(mode, view) {
                "This overlay's mode and view are attached to different data capture contexts!"
            }

            // With a null view, the overlay is returned without being added to any view.
            return IdCaptureOverlay(mode).also { overlay ->
                view?.addOverlay(overlay)
            }
        }

        @JvmStatic
        fun defaultLocalizedBrush(): Brush = Brush.of(NativeIdCaptureOverlay.defaultLocalizedBrush())

        @JvmStatic
        fun defaultRejectedBrush(): Brush = Brush.of(NativeIdCaptureOverlay.defaultRejectedBrush())

        @JvmStatic
        fun defaultCapturedBrush(): Brush = Brush.of(NativeIdCaptureOverlay.defaultCapturedBrush())
    }
}

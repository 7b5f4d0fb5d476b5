/*
 * Wraps a native text capture overlay as a public overlay that can be attached to a capture view.
 * Brush and scan-area guide settings are forwarded through Kotlin interface delegation to a
 * TextCaptureOverlayProxyAdapter over the same native object. The viewfinder is handled here and
 * pushed to the native overlay on each assignment. Instances come only from newInstance, which
 * checks the mode and view first, then builds the native overlay from the mode and adds it to the
 * view.
 */
package com.belritra.datacapture.text.ui

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.internal.sdk.extensions.of
import com.belritra.datacapture.core.internal.sdk.ui.overlay.checkAttachedToSameDataCaptureContext
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.core.ui.viewfinder.Viewfinder
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay

@Mockable
class TextCaptureOverlay internal constructor(
    impl: NativeTextCaptureOverlay
) : DataCaptureOverlay,
    TextCaptureOverlayProxy by TextCaptureOverlayProxyAdapter(impl) {

    /**
     * Builds the native overlay from the mode's native implementation; being private, it is
     * reached only through newInstance.
     */
    private constructor(mode: TextCapture) : this(NativeTextCaptureOverlay.create(mode._impl()))

    /**
     * The getter returns the last value assigned here and never reads the native overlay back.
     */
    var viewfinder: Viewfinder? = null
        set(value) {
            field = value
            // Assigning null passes null through the safe call, so the native viewfinder is
            // cleared rather than left as before.
            _impl().setViewfinder(value?._viewfinderImpl())
        }

    companion object {
        @Deprecated(
            "Replaced by TextCaptureOverlay.defaultBrush()",
            ReplaceWith("TextCaptureOverlay.defaultBrush()")
        )
        /**
         * Evaluated once when the companion object initializes, so this field keeps that one
         * Brush, while defaultBrush() converts the native default again on every call.
         */
        @JvmField
        val DEFAULT_BRUSH: Brush = defaultBrush()

        /**
         * Gets the default brush for a text capture overlay.
         */
        @JvmStatic
        fun defaultBrush(): Brush {
            return Brush.of(NativeTextCaptureOverlay.defaultBrush())
        }

        /**
         * Creates new instance of [TextCaptureOverlay]
         */
        @JvmStatic
        fun newInstance(mode: TextCapture, view: DataCaptureView?): TextCaptureOverlay {
            // Runs before any native overlay is created, so a mismatched mode and view fail
            // without building one.
            checkAttachedToSameDataCaptureContext(mode, view) {
                "This overlay's mode and view are attached to different data capture contexts!"
            }

            return TextCaptureOverlay(mode).also {
                // With a null view the overlay is returned without being attached to any view.
                view?.addOverlay(it)
            }
        }
    }
}

package com.belritra.datacapture.text.capture

import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureListener
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import com.belritra.datacapture.tools.internal.sdk.ProxyReversedAdapter

/**
 * Each function is a no-op by default, so implementers override only the events they need.
 */
@ProxyReversedAdapter(owner = TextCapture::class, value = NativeTextCaptureListener::class)
interface TextCaptureListener {

    /**
     * A callback function indicating that the text capture process has started.
     * @param mode This [TextCapture] mode which was enabled.
     */
    @ProxyFunction
    fun onObservationStarted(mode: TextCapture) {}

    /**
     * A callback function indicating that the text capture process has stopped.
     * @param mode This [TextCapture] mode which was disabled.
     */
    @ProxyFunction
    fun onObservationStopped(mode: TextCapture) {}

    /**
     * Called when text is captured.
     *
     * @param mode the mode which performed the text capture
     * @param session The session associated with the mode's state.
     * @param data The [FrameData] captured at the moment the callback was triggered.
     */
    @ProxyFunction(nativeName = "onScan")
    fun onTextCaptured(
        mode: TextCapture,
        session: TextCaptureSession,
        data: FrameData
    ) {}
}

package com.belritra.datacapture.id.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

/**
 * Callbacks from the native ID capture mode; each receives the mode that raised it. An error is
 * read from the session, as onErrorEncountered carries none.
 */
public abstract class NativeIdCaptureListener {
    /**
     * Observation callbacks get only the mode, with no session or frame.
     */
    public abstract void onObservationStarted(NativeIdCapture mode);

    public abstract void onObservationStopped(NativeIdCapture mode);

    /**
     * The captured ID is read from the session passed here, not from the mode.
     */
    public abstract void onIdCaptured(NativeIdCapture mode, NativeIdCaptureSession session, NativeFrameData frameData);

    public abstract void onIdLocalized(NativeIdCapture mode, NativeIdCaptureSession session, NativeFrameData frameData);

    public abstract void onIdRejected(NativeIdCapture mode, NativeIdCaptureSession session, NativeFrameData frameData);

    /**
     * Same arguments as the other frame callbacks; the error itself comes from session.getError().
     */
    public abstract void onErrorEncountered(NativeIdCapture mode, NativeIdCaptureSession session, NativeFrameData frameData);
}

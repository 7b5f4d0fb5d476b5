/*
 * Callback contract with no native proxy: subclasses passed to addListenerAsync receive
 * observation start and stop, and on each scan the capture, its session and the frame data.
 */
package com.belritra.datacapture.text.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

public abstract class NativeTextCaptureListener {
    public abstract void onObservationStarted(NativeTextCapture nativeTextCapture);

    public abstract void onObservationStopped(NativeTextCapture nativeTextCapture);

    public abstract void onScan(NativeTextCapture nativeTextCapture, NativeTextCaptureSession nativeTextCaptureSession, NativeFrameData nativeFrameData);
}

// Stands in for the native side's view of a mode as a general capture mode (asDataCaptureMode).
package standin.core;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;

public final class Modes {
    private Modes() {
    }

    public static NativeDataCaptureMode asDataCaptureMode(ModeStandIn mode) {
        return Handles.create(NativeDataCaptureMode.class, mode);
    }
}

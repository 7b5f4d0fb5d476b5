// Stands in for the native general capture mode (see Modes); its state is whatever the stand-in that made it holds.
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode$CppProxy", isInAndroidSdk = false)
public class ShadowNativeDataCaptureMode {
    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

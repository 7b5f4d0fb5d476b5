// Stands in for the native creator of the ID capture mode (see ShadowNativeIdCapture); the context
// gets the mode when the app adds it.
package standin.id;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureCreator$CppProxy", isInAndroidSdk = false)
public class ShadowNativeIdCaptureCreator {
    @Implementation
    protected static NativeIdCapture create(NativeDataCaptureContext context, NativeIdCaptureBackend backend,
                                            NativeIdCaptureSettings settings) {
        return ShadowNativeIdCapture.create(backend, settings, null);
    }

    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
}

// Stands in for the native backend error: its type and message as created.
package standin.id;

import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendError;
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendErrorType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendError$CppProxy", isInAndroidSdk = false)
public class ShadowNativeIdCaptureBackendError {
    @Implementation
    protected static NativeIdCaptureBackendError create(NativeIdCaptureBackendErrorType type, String message) {
        return Handles.create(NativeIdCaptureBackendError.class, new Object[] {type, message});
    }

    @Implementation protected NativeIdCaptureBackendErrorType native_getType(long r) { return (NativeIdCaptureBackendErrorType) Handles.<Object[]>state(r)[0]; }
    @Implementation protected String native_getMessage(long r) { return (String) Handles.<Object[]>state(r)[1]; }
    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
}

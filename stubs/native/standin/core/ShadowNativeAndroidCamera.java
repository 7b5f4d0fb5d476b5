// Stands in for the native side of the device's camera: it hands each preview frame to the modes of
// the context whose frame source it is, through the same dispatch as Frames. A camera that could not
// be switched on is a warning of that context.
package standin.core;

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings;
import com.belritra.datacapture.core.internal.sdk.common.NativeError;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.internal.sdk.source.NativeAndroidCamera;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.source.NativeAndroidCamera$CppProxy", isInAndroidSdk = false)
public class ShadowNativeAndroidCamera {
    /** The code of the warning that the camera could not be switched on. */
    static final int SWITCH_ON_FAILED = 1;

    /** The context that the camera gives frames to (null while it is no frame source). */
    public static final class CameraState {
        public volatile ShadowNativeDataCaptureContext.ContextState context;
    }

    @Implementation
    protected static NativeAndroidCamera create() {
        return Handles.create(NativeAndroidCamera.class, new CameraState());
    }

    @Implementation
    protected NativeWrappedFuture native_applySettingsWrapped(long nativeRef, NativeCameraSettings settings) {
        return WrappedFutures.completed();
    }

    @Implementation
    protected void native_onFrame(long nativeRef, byte[] nv21, int width, int height) {
        ShadowNativeDataCaptureContext.ContextState context = Handles.<CameraState>state(nativeRef).context;
        if (context != null) {
            Frames.dispatch(context, Frames.imageBufferNv21(nv21, width, height), nv21.clone());
        }
    }

    @Implementation
    protected void native_onSwitchOnFailed(long nativeRef, String reason) {
        ShadowNativeDataCaptureContext.ContextState context = Handles.<CameraState>state(nativeRef).context;
        if (context != null) {
            ShadowNativeDataCaptureContext.addWarning(
                    context, new NativeError(SWITCH_ON_FAILED, "The camera could not be switched on: " + reason));
        }
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

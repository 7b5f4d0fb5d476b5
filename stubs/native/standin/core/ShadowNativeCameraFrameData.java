// Stands in for the native camera data of a frame: the NV21 bytes it was pushed as.
package standin.core;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData$CppProxy", isInAndroidSdk = false)
public class ShadowNativeCameraFrameData {
    @Implementation
    protected static byte[] getByteBuffer(NativeFrameData frameData) {
        Frames.FrameState state = Handles.stateOf(frameData);
        return state == null || state.nv21 == null ? null : state.nv21.clone();
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

// Stands in for the native frame data (see Frames.FrameState); its state is whatever the stand-in that made it holds.
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.data.NativeFrameData$CppProxy", isInAndroidSdk = false)
public class ShadowNativeFrameData {
    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

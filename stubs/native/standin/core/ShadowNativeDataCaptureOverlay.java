// Stands in for the native general overlay; its state is whatever the stand-in that made it holds.
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay$CppProxy", isInAndroidSdk = false)
public class ShadowNativeDataCaptureOverlay {
    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

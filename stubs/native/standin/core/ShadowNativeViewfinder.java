// Stands in for the native viewfinder; the only kind made is the one that draws nothing.
package standin.core;

import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder$CppProxy", isInAndroidSdk = false)
public class ShadowNativeViewfinder {
    @Implementation
    protected static NativeViewfinder none() {
        return Handles.create(NativeViewfinder.class, "none");
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

// Stands in for the native location selection; the only kind made is the empty one.
package standin.core;

import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection$CppProxy", isInAndroidSdk = false)
public class ShadowNativeLocationSelection {
    @Implementation
    protected static NativeLocationSelection none() {
        return Handles.create(NativeLocationSelection.class, "none");
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

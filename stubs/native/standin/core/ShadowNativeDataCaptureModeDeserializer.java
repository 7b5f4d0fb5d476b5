// Stands in for the native general mode deserializer; its state is whatever the stand-in that made it holds.
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer$CppProxy", isInAndroidSdk = false)
public class ShadowNativeDataCaptureModeDeserializer {
    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

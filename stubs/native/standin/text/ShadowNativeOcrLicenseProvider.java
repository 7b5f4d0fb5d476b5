// Stands in for the native OCR licence provider: it provides no licence (empty key and licensee).
package standin.text;

import com.belritra.datacapture.text.internal.module.capture.NativeOcrLicenseProvider;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.text.internal.module.capture.NativeOcrLicenseProvider$CppProxy", isInAndroidSdk = false)
public class ShadowNativeOcrLicenseProvider {
    @Implementation
    protected static NativeOcrLicenseProvider create() {
        return Handles.create(NativeOcrLicenseProvider.class, new Object());
    }

    @Implementation
    protected String native_getLicense(long nativeRef) {
        return "";
    }

    @Implementation
    protected String native_getLicensee(long nativeRef) {
        return "";
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

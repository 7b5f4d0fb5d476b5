// Stands in for the native cloud verification result: whether all checks passed, as created.
package standin.id;

import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierResult;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierResult$CppProxy", isInAndroidSdk = false)
public class ShadowNativeAamvaCloudVerifierResult {
    @Implementation
    protected static NativeAamvaCloudVerifierResult create(boolean allChecksPassed) {
        return Handles.create(NativeAamvaCloudVerifierResult.class, allChecksPassed);
    }

    @Implementation
    protected boolean native_allChecksPassed(long nativeRef) {
        return Handles.<Boolean>state(nativeRef);
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

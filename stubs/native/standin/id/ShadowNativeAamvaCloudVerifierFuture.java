// Stands in for the native future of one cloud verification: the callable runs once the response
// is known (at once if it already is).
package standin.id;

import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierCallable;
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierResponse;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierFuture$CppProxy", isInAndroidSdk = false)
public class ShadowNativeAamvaCloudVerifierFuture {
    static final class FutureState {
        private NativeAamvaCloudVerifierResponse response;
        private NativeAamvaCloudVerifierCallable callable;

        void complete(NativeAamvaCloudVerifierResponse response) {
            NativeAamvaCloudVerifierCallable toRun;
            synchronized (this) {
                this.response = response;
                toRun = callable;
            }
            if (toRun != null) toRun.run(response);
        }

        void then(NativeAamvaCloudVerifierCallable callable) {
            NativeAamvaCloudVerifierResponse known;
            synchronized (this) {
                this.callable = callable;
                known = response;
            }
            if (known != null) callable.run(known);
        }
    }

    @Implementation
    protected void native_then(long nativeRef, NativeAamvaCloudVerifierCallable callable) {
        Handles.<FutureState>state(nativeRef).then(callable);
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

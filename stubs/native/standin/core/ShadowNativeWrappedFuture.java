// Stands in for the native future of an asynchronous operation (see WrappedFutures).
package standin.core;

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFutureCallback;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture$CppProxy", isInAndroidSdk = false)
public class ShadowNativeWrappedFuture {
    /** Whether the operation has completed, and what waits for it. */
    public static final class FutureState {
        private boolean done;
        private final List<NativeWrappedFutureCallback> waiting = new ArrayList<>();

        void then(NativeWrappedFutureCallback callback) {
            synchronized (this) {
                if (!done) {
                    waiting.add(callback);
                    return;
                }
            }
            callback.run();
        }

        void complete() {
            List<NativeWrappedFutureCallback> callbacks;
            synchronized (this) {
                done = true;
                callbacks = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (NativeWrappedFutureCallback callback : callbacks) {
                callback.run();
            }
        }
    }

    @Implementation
    protected void native_then(long nativeRef, NativeWrappedFutureCallback callback) {
        FutureState state = Handles.state(nativeRef);
        state.then(callback);
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

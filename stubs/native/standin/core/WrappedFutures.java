// Stands in for the native futures that asynchronous native operations return: a stand-in makes one
// completed, or pending and completes it later.
package standin.core;

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;

public final class WrappedFutures {
    private WrappedFutures() {
    }

    public static NativeWrappedFuture completed() {
        NativeWrappedFuture future = pending();
        complete(future);
        return future;
    }

    public static NativeWrappedFuture pending() {
        return Handles.create(NativeWrappedFuture.class, new ShadowNativeWrappedFuture.FutureState());
    }

    /** Runs the callbacks waiting on the future, in the order they came. */
    public static void complete(NativeWrappedFuture future) {
        ShadowNativeWrappedFuture.FutureState state = Handles.stateOf(future);
        state.complete();
    }
}

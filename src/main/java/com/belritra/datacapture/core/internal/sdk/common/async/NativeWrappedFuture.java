/*
 * Wraps a native future behind an abstract type with a single then method. The proxy forwards the
 * callback together with the native handle to native code. The handle is freed at most once, by
 * explicit destroy or finalization.
 */
package com.belritra.datacapture.core.internal.sdk.common.async;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The result of an asynchronous native operation.
 */
public abstract class NativeWrappedFuture {
    /**
     * The callback runs once the operation has completed, at once if it already has.
     */
    public abstract void then(NativeWrappedFutureCallback callback);

    private static final class CppProxy extends NativeWrappedFuture {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is rejected so that no proxy forwards calls to a missing native
            // future.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void then(NativeWrappedFutureCallback callback) {
            // The callback object is handed to native code and called from there. andThen in
            // FutureExtensions adapts a Runnable to this callback.
            native_then(this.nativeRef, callback);
        }

        private native void native_then(long nativeRef, NativeWrappedFutureCallback callback);
    }
}

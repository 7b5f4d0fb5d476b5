/*
 * Exposes one native location selection, the empty one, through a proxy whose only entry point is
 * a native static factory. The proxy holds the native handle and frees it once, on explicit
 * destroy or at finalization.
 */
package com.belritra.datacapture.core.internal.sdk.area;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native location selection: where in the frame a mode looks.
 */
public abstract class NativeLocationSelection {
    /**
     * The selection that selects no location.
     */
    public static NativeLocationSelection none() {
        // Each call goes to native code, which decides what instance comes back.
        return CppProxy.none();
    }

    private static final class CppProxy extends NativeLocationSelection {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle refers to no native object, so it is rejected at construction.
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

        public static native NativeLocationSelection none();
    }
}

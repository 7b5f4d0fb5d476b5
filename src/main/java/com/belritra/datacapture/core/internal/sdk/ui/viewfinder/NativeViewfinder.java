/*
 * Wraps a native viewfinder handle; NoViewfinder's no-argument constructor gets one from none and
 * returns it through _viewfinderImpl. The proxy refuses a zero reference and frees the native
 * object at most once, whether destroy is called directly or through finalize.
 */
package com.belritra.datacapture.core.internal.sdk.ui.viewfinder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native viewfinder drawn by an overlay.
 */
public abstract class NativeViewfinder {
    /**
     * The viewfinder that draws nothing.
     */
    public static NativeViewfinder none() {
        return CppProxy.none();
    }

    private static final class CppProxy extends NativeViewfinder {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet(true) is atomic, so when two threads race to destroy, only one of them
            // frees the object.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeViewfinder none();
    }
}

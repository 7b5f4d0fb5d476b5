/*
 * Gives native capture modes a Java handle with no methods of its own. A context receives it in
 * addMode or removeMode and passes it back to native code. The proxy keeps the native handle and
 * releases it at most once.
 */
package com.belritra.datacapture.core.internal.sdk.capture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native capture mode seen as a general mode, the form in which a context holds it.
 */
public abstract class NativeDataCaptureMode {
    private static final class CppProxy extends NativeDataCaptureMode {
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
            // The first destroy, explicit or from finalize, frees the handle, and any later one
            // finds the flag already set.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}

/*
 * Declares no methods of its own: the private proxy only owns a native handle and frees the native
 * object once, on an explicit destroy call or on finalization.
 */
package com.belritra.datacapture.core.internal.module.serialization;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native mode deserializer seen as a general one, the form in which a context deserializer
 * holds it.
 */
public abstract class NativeDataCaptureModeDeserializer {
    private static final class CppProxy extends NativeDataCaptureModeDeserializer {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Zero is rejected since it would name no native object.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet makes the free happen at most once, even if destroy runs again or finalize
            // follows it.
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

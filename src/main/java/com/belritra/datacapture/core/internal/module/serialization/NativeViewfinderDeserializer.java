/*
 * Wraps a native viewfinder deserializer behind an abstract Java type. create() gets a proxy from
 * native code, and each call on the proxy passes its stored native handle to a matching native
 * method. The proxy frees the native object at most once, either through an explicit destroy call
 * or when the garbage collector finalizes it.
 */
package com.belritra.datacapture.core.internal.module.serialization;

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds viewfinders from JSON and keeps the last one built until it is taken.
 */
public abstract class NativeViewfinderDeserializer {
    public abstract NativeViewfinder viewfinderFromJson(NativeJsonValue json);

    /**
     * Null when nothing was built since the last call.
     */
    public abstract NativeViewfinder getAndResetLastViewfinder();

    public static NativeViewfinderDeserializer create() {
        // The object is created entirely in native code, and callers only ever see the abstract
        // type.
        return CppProxy.create();
    }

    private static final class CppProxy extends NativeViewfinderDeserializer {
        /**
         * Set by the first destroy, so the native object is released once even when destroy runs
         * explicitly and again from finalize, or from two threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle refers to no native object, so construction fails rather than letting
            // later calls act on nothing.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet returns the previous value, so only the first caller sees false and frees
            // the handle.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeViewfinderDeserializer create();

        @Override
        public NativeViewfinder viewfinderFromJson(NativeJsonValue json) {
            return native_viewfinderFromJson(this.nativeRef, json);
        }

        private native NativeViewfinder native_viewfinderFromJson(long nativeRef, NativeJsonValue json);

        @Override
        public NativeViewfinder getAndResetLastViewfinder() {
            return native_getAndResetLastViewfinder(this.nativeRef);
        }

        private native NativeViewfinder native_getAndResetLastViewfinder(long nativeRef);
    }
}

package com.belritra.datacapture.core.internal.sdk.json;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A parsed JSON value held by the native side.
 */
public abstract class NativeJsonValue {
    /**
     * Null when the key is absent; a value that is not an object is refused.
     */
    public abstract NativeJsonValue getByKeyAsObject(String key);

    public abstract String toJson();

    /**
     * Parses the text; text that is not JSON is refused.
     */
    public static NativeJsonValue fromString(String json) {
        // Parsing happens on the native side; the result wraps the native value's handle.
        return CppProxy.fromString(json);
    }

    /**
     * Owns one native object through a non-zero handle and releases it at most once.
     */
    private static final class CppProxy extends NativeJsonValue {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * The handle every native call passes; nativeDestroy frees the object behind it.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Refused here, so no proxy ever holds a zero handle.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet lets only one caller free the object, even if an explicit destroy races
            // the finalizer.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * The finalizer frees the object if nobody destroyed it first; the flag stops a second
         * free.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeJsonValue fromString(String json);

        @Override
        public NativeJsonValue getByKeyAsObject(String key) {
            return native_getByKeyAsObject(this.nativeRef, key);
        }

        private native NativeJsonValue native_getByKeyAsObject(long nativeRef, String key);

        @Override
        public String toJson() {
            return native_toJson(this.nativeRef);
        }

        private native String native_toJson(long nativeRef);
    }
}

/*
 * Wraps a native backend error for Java. The abstract class fixes the API, and its private
 * CppProxy holds the native pointer, forwards getType and getMessage to native methods, and frees
 * the native object once, either on an explicit destroy or when the proxy is finalized.
 */
package com.belritra.datacapture.id.internal.module;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An error reported by an ID capture backend: its type and a message.
 */
public abstract class NativeIdCaptureBackendError {
    /**
     * Builds the error through CppProxy's static native create, so an error made from Java is
     * still a native object that is read back through the proxy.
     */
    public static NativeIdCaptureBackendError create(NativeIdCaptureBackendErrorType type, String message) {
        return CppProxy.create(type, message);
    }

    public abstract NativeIdCaptureBackendErrorType getType();

    public abstract String getMessage();

    private static final class CppProxy extends NativeIdCaptureBackendError
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet(true) returns the old flag. The first call sees false and destroys the
            // native object. A second call, for example from finalize after an explicit destroy,
            // sees true and skips, so the native object is freed at most once.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeIdCaptureBackendError create(NativeIdCaptureBackendErrorType type, String message);

        @Override
        public NativeIdCaptureBackendErrorType getType()
        {
            return native_getType(this.nativeRef);
        }
        private native NativeIdCaptureBackendErrorType native_getType(long nativeRef);

        @Override
        public String getMessage()
        {
            return native_getMessage(this.nativeRef);
        }
        private native String native_getMessage(long nativeRef);
    }
}

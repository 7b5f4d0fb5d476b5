/*
 * Lets Java read the state of a native ID capture session through a private CppProxy that holds
 * the native pointer. Each getter forwards nativeRef to a private native method and returns what
 * native code hands back, so nothing about the session is stored in Java fields. Sessions reach
 * Java through NativeIdCaptureListener callbacks, which is where captured, localized and rejected
 * IDs and errors are read.
 */
package com.belritra.datacapture.id.internal.module.capture;

import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendError;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId;
import com.belritra.datacapture.id.internal.module.data.NativeRejectedId;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only view of a native ID capture session; instances come only from the native side.
 */
public abstract class NativeIdCaptureSession {
    public abstract NativeCapturedId getCapturedId();

    public abstract NativeLocalizedOnlyId getLocalizedOnlyId();

    /**
     * Returns a NativeRejectedId, whose only readable field is its location.
     */
    public abstract NativeRejectedId getNewlyRejectedId();

    /**
     * Returned as a primitive long, so a frame sequence id always has a value and cannot be null,
     * unlike the object getters.
     */
    public abstract long getFrameSeqIdAndroid();

    /**
     * Returns a NativeIdCaptureBackendError proxy that carries the error type and message reported
     * by the backend.
     */
    public abstract NativeIdCaptureBackendError getError();

    /**
     * Serializes the session on the native side and returns the JSON text. The Java side caches
     * nothing, so each call asks native code again.
     */
    public abstract String toJson();

    private static final class CppProxy extends NativeIdCaptureSession
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero pointer so the getters never pass an empty reference to native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The first call finds the flag false, sets it and frees the native session. Any later
            // call, such as the one from finalize, finds it true and does nothing.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public NativeCapturedId getCapturedId()
        {
            return native_getCapturedId(this.nativeRef);
        }
        private native NativeCapturedId native_getCapturedId(long nativeRef);

        @Override
        public NativeLocalizedOnlyId getLocalizedOnlyId()
        {
            return native_getLocalizedOnlyId(this.nativeRef);
        }
        private native NativeLocalizedOnlyId native_getLocalizedOnlyId(long nativeRef);

        @Override
        public NativeRejectedId getNewlyRejectedId()
        {
            return native_getNewlyRejectedId(this.nativeRef);
        }
        private native NativeRejectedId native_getNewlyRejectedId(long nativeRef);

        @Override
        public long getFrameSeqIdAndroid()
        {
            return native_getFrameSeqIdAndroid(this.nativeRef);
        }
        private native long native_getFrameSeqIdAndroid(long nativeRef);

        @Override
        public NativeIdCaptureBackendError getError()
        {
            return native_getError(this.nativeRef);
        }
        private native NativeIdCaptureBackendError native_getError(long nativeRef);

        @Override
        public String toJson()
        {
            return native_toJson(this.nativeRef);
        }
        private native String native_toJson(long nativeRef);
    }
}

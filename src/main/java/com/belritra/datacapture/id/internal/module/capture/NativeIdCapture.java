/*
 * Exposes a native ID capture mode to Java through one abstract API and a private CppProxy that
 * holds the native pointer. Each proxy method passes nativeRef to a matching private native
 * method, so state such as the enabled flag and the session lives in native memory and each call
 * reads it afresh. The native object is released once, through _djinni_private_destroy or when the
 * garbage collector finalizes the proxy.
 */
package com.belritra.datacapture.id.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java view of a native ID capture mode; it is made by NativeIdCaptureCreator or
 * NativeIdCaptureWithTextCaptureCreator, and all behavior sits behind native calls.
 */
public abstract class NativeIdCapture {
    /**
     * Returns the same mode typed as a generic NativeDataCaptureMode, which is the form
     * IdCaptureProxy exposes through _dataCaptureModeImpl.
     */
    public abstract NativeDataCaptureMode asDataCaptureMode();

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enabled);

    /**
     * The session is fetched from native code on each call, and the proxy keeps no reference to
     * it.
     */
    public abstract NativeIdCaptureSession getSession();

    public abstract void addListenerAsync(NativeIdCaptureListener listener);

    public abstract void reset();

    private static final class CppProxy extends NativeIdCapture
    {
        /**
         * Native address of the mode. It is fixed at construction and passed to every native
         * method below.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero pointer is refused up front, so every later native call receives a non-zero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        /**
         * Runs on garbage collection as a fallback, so a proxy dropped without an explicit destroy
         * still frees its native object. The destroyed flag keeps this from freeing the object a
         * second time.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public NativeDataCaptureMode asDataCaptureMode()
        {
            return native_asDataCaptureMode(this.nativeRef);
        }
        private native NativeDataCaptureMode native_asDataCaptureMode(long nativeRef);

        @Override
        public boolean isEnabled()
        {
            return native_isEnabled(this.nativeRef);
        }
        private native boolean native_isEnabled(long nativeRef);

        @Override
        public void setEnabled(boolean enabled)
        {
            native_setEnabled(this.nativeRef, enabled);
        }
        private native void native_setEnabled(long nativeRef, boolean enabled);

        @Override
        public NativeIdCaptureSession getSession()
        {
            return native_getSession(this.nativeRef);
        }
        private native NativeIdCaptureSession native_getSession(long nativeRef);

        @Override
        public void addListenerAsync(NativeIdCaptureListener listener)
        {
            native_addListenerAsync(this.nativeRef, listener);
        }
        private native void native_addListenerAsync(long nativeRef, NativeIdCaptureListener listener);

        @Override
        public void reset()
        {
            native_reset(this.nativeRef);
        }
        private native void native_reset(long nativeRef);
    }
}

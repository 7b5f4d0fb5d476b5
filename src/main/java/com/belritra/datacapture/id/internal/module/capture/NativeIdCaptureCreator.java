/*
 * Offers a single static factory that builds the native ID capture mode from a context, a Java
 * backend and settings. The public create forwards its arguments unchanged to the private
 * CppProxy's static native create. The creator has no instance methods, so its proxy only holds a
 * native pointer and frees it once, on an explicit destroy or on finalization.
 */
package com.belritra.datacapture.id.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Creates the native ID capture mode for settings that need no text scanning.
 */
public abstract class NativeIdCaptureCreator {
    /**
     * The context and the backend may be null; the mode is then unattached or without a backend.
     */
    public static NativeIdCapture create(NativeDataCaptureContext context, NativeIdCaptureBackend backend, NativeIdCaptureSettings settings) {
        return CppProxy.create(context, backend, settings);
    }

    private static final class CppProxy extends NativeIdCaptureCreator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero pointer so that the proxy never holds an empty native reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Native entry point that returns the new mode as a NativeIdCapture proxy. The backend is
         * passed as the Java object whose methods the native mode later calls.
         */
        public static native NativeIdCapture create(NativeDataCaptureContext context, NativeIdCaptureBackend backend, NativeIdCaptureSettings settings);
    }
}

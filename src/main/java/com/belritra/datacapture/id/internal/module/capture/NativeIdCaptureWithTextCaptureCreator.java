/*
 * Provides the factory for the native ID capture mode used when text scanning is needed, taking a
 * NativeExternalOcrBackend beside the ID backend. The public create passes all four arguments
 * unchanged to CppProxy's static native create. That call returns the mode as a NativeIdCapture
 * proxy, the same type NativeIdCaptureCreator returns, so callers handle both kinds of mode alike.
 */
package com.belritra.datacapture.id.internal.module.capture;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend;
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Creates the native ID capture mode for settings that need text scanning, with the text OCR
 * backend beside the ID backend.
 */
public abstract class NativeIdCaptureWithTextCaptureCreator {
    /**
     * Either backend may be null.
     */
    public static NativeIdCapture create(NativeDataCaptureContext context, NativeIdCaptureBackend backend, NativeIdCaptureSettings settings, NativeExternalOcrBackend textBackend) {
        return CppProxy.create(context, backend, settings, textBackend);
    }

    private static final class CppProxy extends NativeIdCaptureWithTextCaptureCreator
    {
        /**
         * Native address held by the proxy. It is set once and read only by destroy.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero pointer is refused, so the proxy only ever wraps a real native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean do_destroy = !destroyed.getAndSet(true);
            // Only the first destroy call frees the native object. Later calls, including the one
            // from finalize, find the flag already set.
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Native entry point. The textBackend is the OCR implementation given to the native mode,
         * kept separate from the ID backend.
         */
        public static native NativeIdCapture create(NativeDataCaptureContext context, NativeIdCaptureBackend backend, NativeIdCaptureSettings settings, NativeExternalOcrBackend textBackend);
    }
}

/*
 * Compares what was read from a captured ID's VIZ with what was read from its AAMVA barcode.
 * create takes no arguments. verify takes a NativeCapturedId and returns a
 * NativeAamvaVizBarcodeComparisonResult directly, not the future that the cloud verifier returns.
 * The inner CppProxy forwards verify with its nonzero native handle and releases the native object
 * once.
 */
package com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode;

import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Compares the front side (VIZ) of a captured ID with its AAMVA barcode.
 */
@SuppressWarnings("JniMissingFunction")
public abstract class NativeAamvaVizBarcodeComparisonVerifier {
    public static NativeAamvaVizBarcodeComparisonVerifier create() {
        return CppProxy.create();
    }

    public abstract NativeAamvaVizBarcodeComparisonResult verify(NativeCapturedId capturedId);

    private static final class CppProxy extends NativeAamvaVizBarcodeComparisonVerifier
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Only JNI reaches this private constructor, and a zero handle throws
            // RuntimeException.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The first destroy or finalize call runs nativeDestroy; every later call finds
            // destroyed true and does nothing.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeAamvaVizBarcodeComparisonVerifier create();

        @Override
        public NativeAamvaVizBarcodeComparisonResult verify(NativeCapturedId capturedId)
        {
            // Passes the captured ID and the handle to native code and returns the comparison
            // result object unchanged.
            return native_verify(this.nativeRef, capturedId);
        }
        private native NativeAamvaVizBarcodeComparisonResult native_verify(long nativeRef, NativeCapturedId capturedId);
    }
}

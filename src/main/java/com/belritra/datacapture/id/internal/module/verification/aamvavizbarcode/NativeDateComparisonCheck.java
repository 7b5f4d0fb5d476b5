/*
 * Holds the comparison of one date field: the NativeDate read from the AAMVA barcode, the
 * NativeDate read from the VIZ, a ComparisonCheckResult and a text description. Callers get it
 * from the birth, expiry and issue date getters of NativeAamvaVizBarcodeComparisonResult. The
 * inner CppProxy reads each value from native code on every call and releases the native object
 * once.
 */
package com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.verification.aamvavizbarcode.ComparisonCheckResult;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One date as read from the barcode and from the VIZ, with the check's outcome.
 */
@SuppressWarnings("JniMissingFunction")
public abstract class NativeDateComparisonCheck {
    /**
     * Returns the outcome as the public ComparisonCheckResult enum, which
     * NativeStringComparisonCheck also uses, so date and text checks can be handled alike.
     */
    public abstract ComparisonCheckResult checkResult();

    public abstract String resultDescription();

    /**
     * The barcode and VIZ dates are both NativeDate values; this class adds no comparison of its
     * own beyond what checkResult reports.
     */
    public abstract NativeDate getAamvaBarcodeField();

    public abstract NativeDate getVizField();

    private static final class CppProxy extends NativeDateComparisonCheck
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Nothing in the enclosing class calls this private constructor, so only JNI creates a
            // proxy; a zero handle throws RuntimeException.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the first destroy or finalize call sets the flag and releases the native
            // object; any later call skips it.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public ComparisonCheckResult checkResult()
        {
            return native_checkResult(this.nativeRef);
        }
        private native ComparisonCheckResult native_checkResult(long nativeRef);

        @Override
        public String resultDescription()
        {
            return native_resultDescription(this.nativeRef);
        }
        private native String native_resultDescription(long nativeRef);

        @Override
        public NativeDate getAamvaBarcodeField()
        {
            return native_getAamvaBarcodeField(this.nativeRef);
        }
        private native NativeDate native_getAamvaBarcodeField(long nativeRef);

        @Override
        public NativeDate getVizField()
        {
            return native_getVizField(this.nativeRef);
        }
        private native NativeDate native_getVizField(long nativeRef);
    }
}

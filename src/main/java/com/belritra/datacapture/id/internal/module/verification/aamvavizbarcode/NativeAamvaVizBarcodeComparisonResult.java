/*
 * Reports one comparison of a captured ID's front side (VIZ) against its AAMVA barcode.
 * checksPassed and resultDescription give the overall outcome, and seven getters each return one
 * field's check. The country and jurisdiction ISO codes, the document number and the full name
 * come back as NativeStringComparisonCheck. The birth, expiry and issue dates come back as
 * NativeDateComparisonCheck. toJson gives the whole result as text, and callers get the object
 * from NativeAamvaVizBarcodeComparisonVerifier.verify.
 */
package com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The outcome of one VIZ versus barcode comparison: one check per field, the overall result
 * and its JSON form.
 */
@SuppressWarnings("JniMissingFunction")
public abstract class NativeAamvaVizBarcodeComparisonResult {
    public abstract boolean checksPassed();

    public abstract String resultDescription();

    /**
     * The four text-field getters each make a separate native call and return their own
     * NativeStringComparisonCheck, which holds the barcode string, the VIZ string and a
     * ComparisonCheckResult.
     */
    public abstract NativeStringComparisonCheck getIssuingCountryIsoMatch();

    public abstract NativeStringComparisonCheck getIssuingJurisdictionIsoMatch();

    public abstract NativeStringComparisonCheck getDocumentNumbersMatch();

    public abstract NativeStringComparisonCheck getFullNamesMatch();

    /**
     * The three date getters each return a NativeDateComparisonCheck that pairs the barcode's and
     * the VIZ's NativeDate values with their outcome.
     */
    public abstract NativeDateComparisonCheck getBirthDatesMatch();

    public abstract NativeDateComparisonCheck getExpiryDatesMatch();

    public abstract NativeDateComparisonCheck getIssueDatesMatch();

    /**
     * Returns JSON text built by native code; no serialization happens in Java.
     */
    public abstract String toJson();

    private static final class CppProxy extends NativeAamvaVizBarcodeComparisonResult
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
            // The atomic flag lets only one destroy or finalize call release the native object.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean checksPassed()
        {
            // No override here caches anything, so each call, repeated or not, makes a fresh
            // native call with nativeRef.
            return native_checksPassed(this.nativeRef);
        }
        private native boolean native_checksPassed(long nativeRef);

        @Override
        public String resultDescription()
        {
            return native_resultDescription(this.nativeRef);
        }
        private native String native_resultDescription(long nativeRef);

        @Override
        public NativeStringComparisonCheck getIssuingCountryIsoMatch()
        {
            return native_getIssuingCountryIsoMatch(this.nativeRef);
        }
        private native NativeStringComparisonCheck native_getIssuingCountryIsoMatch(long nativeRef);

        @Override
        public NativeStringComparisonCheck getIssuingJurisdictionIsoMatch()
        {
            return native_getIssuingJurisdictionIsoMatch(this.nativeRef);
        }
        private native NativeStringComparisonCheck native_getIssuingJurisdictionIsoMatch(long nativeRef);

        @Override
        public NativeStringComparisonCheck getDocumentNumbersMatch()
        {
            return native_getDocumentNumbersMatch(this.nativeRef);
        }
        private native NativeStringComparisonCheck native_getDocumentNumbersMatch(long nativeRef);

        @Override
        public NativeStringComparisonCheck getFullNamesMatch()
        {
            return native_getFullNamesMatch(this.nativeRef);
        }
        private native NativeStringComparisonCheck native_getFullNamesMatch(long nativeRef);

        @Override
        public NativeDateComparisonCheck getBirthDatesMatch()
        {
            return native_getBirthDatesMatch(this.nativeRef);
        }
        private native NativeDateComparisonCheck native_getBirthDatesMatch(long nativeRef);

        @Override
        public NativeDateComparisonCheck getExpiryDatesMatch()
        {
            return native_getExpiryDatesMatch(this.nativeRef);
        }
        private native NativeDateComparisonCheck native_getExpiryDatesMatch(long nativeRef);

        @Override
        public NativeDateComparisonCheck getIssueDatesMatch()
        {
            return native_getIssueDatesMatch(this.nativeRef);
        }
        private native NativeDateComparisonCheck native_getIssueDatesMatch(long nativeRef);

        @Override
        public String toJson()
        {
            return native_toJson(this.nativeRef);
        }
        private native String native_toJson(long nativeRef);
    }
}

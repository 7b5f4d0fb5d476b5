/*
 * Reads South Africa driver's license barcode fields from a native result through a private
 * CppProxy. Each getter passes nativeRef to its own private native method, so values come from
 * native memory at call time. The permit getter hands back a NativeProfessionalDrivingPermit, a
 * plain record with fields rather than a pointer-backed proxy, while the list getters return Java
 * ArrayLists. The proxy's native object is freed at most once, on an explicit destroy or when
 * finalized.
 */
package com.belritra.datacapture.id.internal.module.data;

import java.util.ArrayList;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Result fields for a South Africa driver's license barcode, with the data held in native memory.
 */
public abstract class NativeSouthAfricaDlBarcodeResult {
    /**
     * A primitive int, so a missing version cannot be signalled by null.
     */
    public abstract int getVersion();

    public abstract String getLicenseCountryOfIssue();

    public abstract String getPersonalIdNumber();

    public abstract String getPersonalIdNumberType();

    /**
     * Also a primitive int, which always carries a value.
     */
    public abstract int getDocumentCopy();

    /**
     * Returns a plain record holding an expiry date and a list of codes, not another native proxy.
     */
    public abstract NativeProfessionalDrivingPermit getProfessionalDrivingPermit();

    /**
     * The whole list comes back from one native call as a Java ArrayList.
     */
    public abstract ArrayList<NativeVehicleRestriction> getVehicleRestrictions();

    /**
     * The codes come back boxed as Integer because a Java ArrayList cannot hold int.
     */
    public abstract ArrayList<Integer> getDriverRestrictionCodes();

    private static final class CppProxy extends NativeSouthAfricaDlBarcodeResult
    {
        /**
         * Native pointer to the result. It is set once in the constructor and passed to every
         * native getter.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero pointer would leave every getter calling native code with no object, so it is
            // rejected here.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The first call finds false and frees the result. Every later call finds true and
            // skips, so nativeDestroy runs at most once.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Frees the native result when the proxy is collected, unless an explicit destroy has
            // already run.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public int getVersion()
        {
            return native_getVersion(this.nativeRef);
        }
        private native int native_getVersion(long nativeRef);

        @Override
        public String getLicenseCountryOfIssue()
        {
            return native_getLicenseCountryOfIssue(this.nativeRef);
        }
        private native String native_getLicenseCountryOfIssue(long nativeRef);

        @Override
        public String getPersonalIdNumber()
        {
            return native_getPersonalIdNumber(this.nativeRef);
        }
        private native String native_getPersonalIdNumber(long nativeRef);

        @Override
        public String getPersonalIdNumberType()
        {
            return native_getPersonalIdNumberType(this.nativeRef);
        }
        private native String native_getPersonalIdNumberType(long nativeRef);

        @Override
        public int getDocumentCopy()
        {
            return native_getDocumentCopy(this.nativeRef);
        }
        private native int native_getDocumentCopy(long nativeRef);

        @Override
        public NativeProfessionalDrivingPermit getProfessionalDrivingPermit()
        {
            return native_getProfessionalDrivingPermit(this.nativeRef);
        }
        private native NativeProfessionalDrivingPermit native_getProfessionalDrivingPermit(long nativeRef);

        @Override
        public ArrayList<NativeVehicleRestriction> getVehicleRestrictions()
        {
            return native_getVehicleRestrictions(this.nativeRef);
        }
        private native ArrayList<NativeVehicleRestriction> native_getVehicleRestrictions(long nativeRef);

        @Override
        public ArrayList<Integer> getDriverRestrictionCodes()
        {
            return native_getDriverRestrictionCodes(this.nativeRef);
        }
        private native ArrayList<Integer> native_getDriverRestrictionCodes(long nativeRef);
    }
}

/*
 * Wraps a native result object for one barcode format whose only readable field here is a blood
 * type; the person and document fields can be written but not read through this class. The private
 * CppProxy subclass forwards each call, with its nativeRef, to a matching native method, and
 * instances come only from create. The native object is released at most once, by
 * _djinni_private_destroy or by finalization.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.DocumentType;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeColombiaIdBarcodeResult {
    /**
     * Delegates to the proxy's native factory; the returned object is a CppProxy bound to a new
     * native result.
     */
    public static NativeColombiaIdBarcodeResult create() {
        return CppProxy.create();
    }

    /**
     * Blood type is the one field with both a getter and a setter in this class.
     */
    public abstract String getBloodType();

    public abstract void setBloodType(String bloodType);

    /**
     * The setters from here through setDateOfIssue are write-only in this class; none has a getter
     * to read the value back.
     */
    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setFullName(String fullName);

    public abstract void setSex(String sex);

    /**
     * Dates use the core module's NativeDate type, here and for expiry and issue.
     */
    public abstract void setDateOfBirth(NativeDate dateOfBirth);

    public abstract void setNationality(String nationality);

    public abstract void setAddress(String address);

    public abstract void setDocumentType(DocumentType documentType);

    public abstract void setIssuingCountry(String issuingCountry);

    public abstract void setIssuingCountryIso(String issuingCountryIso);

    public abstract void setDocumentNumber(String documentNumber);

    public abstract void setDateOfExpiry(NativeDate dateOfExpiry);

    public abstract void setDateOfIssue(NativeDate dateOfIssue);

    /**
     * This concrete subclass holds the handle, and each override is one native call that receives
     * this.nativeRef.
     */
    private static final class CppProxy extends NativeColombiaIdBarcodeResult
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Refusing zero means a proxy never holds a zero handle, so the native methods below
            // always receive a non-zero one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically; only the call that saw false runs
            // nativeDestroy, so racing threads or a later finalizer do not tear down the same
            // native object again.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        /**
         * The finalizer routes to the same guarded destroy, for proxies nobody destroyed
         * explicitly.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Native factory used by the outer create.
         */
        public static native NativeColombiaIdBarcodeResult create();

        @Override
        public String getBloodType()
        {
            // Reads the blood type string straight from the native object.
            return native_getBloodType(this.nativeRef);
        }
        private native String native_getBloodType(long nativeRef);

        @Override
        public void setBloodType(String bloodType)
        {
            // Writes the value through the handle; getBloodType above reads it back from the same
            // native object.
            native_setBloodType(this.nativeRef, bloodType);
        }
        private native void native_setBloodType(long nativeRef, String bloodType);

        @Override
        public void setFirstName(String firstName)
        {
            native_setFirstName(this.nativeRef, firstName);
        }
        private native void native_setFirstName(long nativeRef, String firstName);

        @Override
        public void setLastName(String lastName)
        {
            native_setLastName(this.nativeRef, lastName);
        }
        private native void native_setLastName(long nativeRef, String lastName);

        @Override
        public void setFullName(String fullName)
        {
            native_setFullName(this.nativeRef, fullName);
        }
        private native void native_setFullName(long nativeRef, String fullName);

        @Override
        public void setSex(String sex)
        {
            native_setSex(this.nativeRef, sex);
        }
        private native void native_setSex(long nativeRef, String sex);

        @Override
        public void setDateOfBirth(NativeDate date)
        {
            native_setDateOfBirth(this.nativeRef, date);
        }
        private native void native_setDateOfBirth(long nativeRef, NativeDate date);

        @Override
        public void setNationality(String nationality)
        {
            native_setNationality(this.nativeRef, nationality);
        }
        private native void native_setNationality(long nativeRef, String nationality);

        @Override
        public void setAddress(String address)
        {
            native_setAddress(this.nativeRef, address);
        }
        private native void native_setAddress(long nativeRef, String address);

        @Override
        public void setDocumentType(DocumentType type)
        {
            // Passes the DocumentType enum constant across the boundary as it is.
            native_setDocumentType(this.nativeRef, type);
        }
        private native void native_setDocumentType(long nativeRef, DocumentType type);

        @Override
        public void setIssuingCountry(String issuingCountry)
        {
            native_setIssuingCountry(this.nativeRef, issuingCountry);
        }
        private native void native_setIssuingCountry(long nativeRef, String issuingCountry);

        @Override
        public void setIssuingCountryIso(String issuingCountryIso)
        {
            native_setIssuingCountryIso(this.nativeRef, issuingCountryIso);
        }
        private native void native_setIssuingCountryIso(long nativeRef, String issuingCountryIso);

        @Override
        public void setDocumentNumber(String documentNumber)
        {
            native_setDocumentNumber(this.nativeRef, documentNumber);
        }
        private native void native_setDocumentNumber(long nativeRef, String documentNumber);

        @Override
        public void setDateOfExpiry(NativeDate date)
        {
            native_setDateOfExpiry(this.nativeRef, date);
        }
        private native void native_setDateOfExpiry(long nativeRef, NativeDate date);

        @Override
        public void setDateOfIssue(NativeDate date)
        {
            // This is the last setter in the proxy; like all of them it returns void and adds no
            // checks in Java.
            native_setDateOfIssue(this.nativeRef, date);
        }
        private native void native_setDateOfIssue(long nativeRef, NativeDate date);
    }
}

/*
 * Wraps a native result object for one barcode format that carries an identification type and a
 * list of categories in addition to the usual person and document fields. Only the identification
 * type and the categories can be read back here; the other fields are write-only in this class.
 * The CppProxy subclass forwards each call, with its nativeRef, to a native method. Instances come
 * from create, and the native object is torn down once, through _djinni_private_destroy or
 * finalization.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.DocumentType;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeColombiaDlBarcodeResult {
    /**
     * Returns a CppProxy bound to a fresh native object; the abstract class stores nothing itself.
     */
    public static NativeColombiaDlBarcodeResult create() {
        return CppProxy.create();
    }

    public abstract String getIdentificationType();

    /**
     * Categories come back as an ArrayList<String> built by the native side; setCategories below
     * sends the same type the other way.
     */
    public abstract ArrayList<String> getCategories();

    public abstract void setIdentificationType(String identificationType);

    public abstract void setCategories(ArrayList<String> arrayList);

    /**
     * The setters from here to setDateOfIssue have no matching getter in this class, so their
     * values cannot be read back through this type.
     */
    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setFullName(String fullName);

    public abstract void setSex(String sex);

    /**
     * Dates are passed as NativeDate objects, the core module's date type.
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
     * The sole concrete subclass keeps the native handle and forwards every method to a private
     * native_ method that takes the handle as its first argument.
     */
    private static final class CppProxy extends NativeColombiaDlBarcodeResult
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused with a RuntimeException, so every constructed proxy holds a
            // non-zero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // On the first call, getAndSet(true) returns false, do_destroy is true and
            // nativeDestroy runs; on a second call, from code or the finalizer, it returns true,
            // so nothing is torn down twice.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        /**
         * Finalization calls the same guarded destroy, which covers proxies that were never
         * destroyed explicitly.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * This native factory sits behind the outer create method.
         */
        public static native NativeColombiaDlBarcodeResult create();

        @Override
        public String getIdentificationType()
        {
            return native_getIdentificationType(this.nativeRef);
        }
        private native String native_getIdentificationType(long nativeRef);

        @Override
        public ArrayList<String> getCategories()
        {
            // Forwards the handle and returns the native list unchanged.
            return native_getCategories(this.nativeRef);
        }
        private native ArrayList<String> native_getCategories(long nativeRef);

        @Override
        public void setIdentificationType(String identificationType)
        {
            native_setIdentificationType(this.nativeRef, identificationType);
        }
        private native void native_setIdentificationType(long nativeRef, String identificationType);

        @Override
        public void setCategories(ArrayList<String> list)
        {
            // The parameter is named arrayList in the abstract declaration and list here; only the
            // type matters to the override.
            native_setCategories(this.nativeRef, list);
        }
        private native void native_setCategories(long nativeRef, ArrayList<String> list);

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
            // DocumentType crosses the boundary as the Java enum constant.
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
            // This is the last setter; like the others it returns nothing, so a native failure is
            // not signalled through a return value.
            native_setDateOfIssue(this.nativeRef, date);
        }
        private native void native_setDateOfIssue(long nativeRef, NativeDate date);
    }
}

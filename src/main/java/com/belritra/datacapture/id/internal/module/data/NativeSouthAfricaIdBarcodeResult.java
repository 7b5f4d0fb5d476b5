/*
 * Holds the fields read from a South African ID barcode in an object whose state lives on the
 * native side. The abstract class declares string, date and document-type accessors, and the
 * nested CppProxy implements each one by passing its stored native handle, plus any argument, to a
 * matching private native method. Callers obtain an instance through create(), which delegates to
 * a static native factory. Nothing is cached in Java, so every get and set goes to the native
 * object, which is released at most once, either explicitly or when the proxy is finalized.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.DocumentType;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeSouthAfricaIdBarcodeResult {

    /**
     * Returns whatever the native factory in CppProxy yields; no Java-side check is made on the
     * result.
     */
    public static NativeSouthAfricaIdBarcodeResult create() {
        return CppProxy.create();
    }

    /**
     * Only the four getters for country of birth, its ISO form, citizenship status and personal ID
     * number exist here; the other fields set below cannot be read back through this class.
     */
    public abstract String getCountryOfBirth();

    public abstract String getCountryOfBirthIso();

    public abstract String getCitizenshipStatus();

    public abstract String getPersonalIdNumber();

    /**
     * Each setter writes straight into the native object, so a later getter call sees the new
     * value without any Java-side copy being updated.
     */
    public abstract void setCountryOfBirth(String countryOfBirth);

    public abstract void setCountryOfBirthIso(String countryOfBirthIso);

    public abstract void setCitizenshipStatus(String citizenshipStatus);

    public abstract void setPersonalIdNumber(String personalIdNumber);

    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setFullName(String fullName);

    public abstract void setSex(String sex);

    /**
     * Date fields take the NativeDate type rather than a Java date class, and it is handed to
     * native code unchanged.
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
     * Wraps a single native object identified by nativeRef; its constructor is private, so Java
     * code outside this class reaches instances only through create().
     */
    private static final class CppProxy extends NativeSouthAfricaIdBarcodeResult
    {
        /**
         * Handle to the native object, passed as the first argument of every native call; it is
         * final and is not cleared after destruction.
         */
        private final long nativeRef;
        /**
         * Records whether the native object has already been released, so that an explicit destroy
         * and a later finalize do not release it twice.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so every constructed proxy holds a non-zero
            // handle for its native calls.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag and returns its previous value in one atomic step, so if
            // two threads call this together only the one that sees false calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs when the garbage collector reclaims the proxy; because destroy is guarded by the
         * flag, calling it here is harmless if it was already called explicitly.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Static native factory behind the public create() method.
         */
        public static native NativeSouthAfricaIdBarcodeResult create();

        @Override
        public String getCountryOfBirth()
        {
            // The accessors do not consult the destroyed flag; they always forward the stored
            // handle to native code.
            return native_getCountryOfBirth(this.nativeRef);
        }
        private native String native_getCountryOfBirth(long _nativeRef);

        @Override
        public String getCountryOfBirthIso()
        {
            return native_getCountryOfBirthIso(this.nativeRef);
        }
        private native String native_getCountryOfBirthIso(long _nativeRef);

        @Override
        public String getCitizenshipStatus()
        {
            return native_getCitizenshipStatus(this.nativeRef);
        }
        private native String native_getCitizenshipStatus(long _nativeRef);

        @Override
        public String getPersonalIdNumber()
        {
            return native_getPersonalIdNumber(this.nativeRef);
        }
        private native String native_getPersonalIdNumber(long _nativeRef);

        @Override
        public void setCountryOfBirth(String countryOfBirth)
        {
            // Setters follow the same pattern as the getters: the handle comes first, then the
            // value is forwarded as given, with no Java-side validation or null check.
            native_setCountryOfBirth(this.nativeRef, countryOfBirth);
        }
        private native void native_setCountryOfBirth(long _nativeRef, String countryOfBirth);

        @Override
        public void setCountryOfBirthIso(String countryOfBirthIso)
        {
            native_setCountryOfBirthIso(this.nativeRef, countryOfBirthIso);
        }
        private native void native_setCountryOfBirthIso(long _nativeRef, String countryOfBirthIso);

        @Override
        public void setCitizenshipStatus(String citizenshipStatus)
        {
            native_setCitizenshipStatus(this.nativeRef, citizenshipStatus);
        }
        private native void native_setCitizenshipStatus(long _nativeRef, String citizenshipStatus);

        @Override
        public void setPersonalIdNumber(String personalIdNumber)
        {
            native_setPersonalIdNumber(this.nativeRef, personalIdNumber);
        }
        private native void native_setPersonalIdNumber(long _nativeRef, String personalIdNumber);

        @Override
        public void setFirstName(String firstName)
        {
            native_setFirstName(this.nativeRef, firstName);
        }
        private native void native_setFirstName(long _nativeRef, String firstName);

        @Override
        public void setLastName(String lastName)
        {
            native_setLastName(this.nativeRef, lastName);
        }
        private native void native_setLastName(long _nativeRef, String lastName);

        @Override
        public void setFullName(String fullName)
        {
            native_setFullName(this.nativeRef, fullName);
        }
        private native void native_setFullName(long _nativeRef, String fullName);

        @Override
        public void setSex(String sex)
        {
            native_setSex(this.nativeRef, sex);
        }
        private native void native_setSex(long _nativeRef, String sex);

        @Override
        public void setDateOfBirth(NativeDate dateOfBirth)
        {
            // The NativeDate object itself is passed across; whether native code keeps a reference
            // or copies its contents is decided there.
            native_setDateOfBirth(this.nativeRef, dateOfBirth);
        }
        private native void native_setDateOfBirth(long _nativeRef, NativeDate dateOfBirth);

        @Override
        public void setNationality(String nationality)
        {
            native_setNationality(this.nativeRef, nationality);
        }
        private native void native_setNationality(long _nativeRef, String nationality);

        @Override
        public void setAddress(String address)
        {
            native_setAddress(this.nativeRef, address);
        }
        private native void native_setAddress(long _nativeRef, String address);

        @Override
        public void setDocumentType(DocumentType documentType)
        {
            // The DocumentType enum constant is forwarded directly rather than converted to a
            // number or string first.
            native_setDocumentType(this.nativeRef, documentType);
        }
        private native void native_setDocumentType(long _nativeRef, DocumentType documentType);

        @Override
        public void setIssuingCountry(String issuingCountry)
        {
            native_setIssuingCountry(this.nativeRef, issuingCountry);
        }
        private native void native_setIssuingCountry(long _nativeRef, String issuingCountry);

        @Override
        public void setIssuingCountryIso(String issuingCountryIso)
        {
            native_setIssuingCountryIso(this.nativeRef, issuingCountryIso);
        }
        private native void native_setIssuingCountryIso(long _nativeRef, String issuingCountryIso);

        @Override
        public void setDocumentNumber(String documentNumber)
        {
            native_setDocumentNumber(this.nativeRef, documentNumber);
        }
        private native void native_setDocumentNumber(long _nativeRef, String documentNumber);

        @Override
        public void setDateOfExpiry(NativeDate dateOfExpiry)
        {
            native_setDateOfExpiry(this.nativeRef, dateOfExpiry);
        }
        private native void native_setDateOfExpiry(long _nativeRef, NativeDate dateOfExpiry);

        @Override
        public void setDateOfIssue(NativeDate dateOfIssue)
        {
            // Last forwarded setter; like the others it returns nothing, so any failure can only
            // surface from the native side.
            native_setDateOfIssue(this.nativeRef, dateOfIssue);
        }
        private native void native_setDateOfIssue(long _nativeRef, NativeDate dateOfIssue);
    }
}

/*
 * Holds identity-document fields in a native object behind a small abstract contract: getters and
 * setters for a copy value and a personal ID number, plus write-only setters for common fields
 * such as names, dates and document number. The private nested proxy forwards each call through
 * JNI with a stored native handle and keeps no field values in Java. Instances come from the
 * native create, and the native object is released at most once, either by an explicit destroy
 * call or on finalization.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.DocumentType;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Only the copy value and the personal ID number can be read back here; every other setter is
 * write-only on this type.
 */
public abstract class NativeArgentinaIdBarcodeResult {
    public abstract void setCopy(String copy);

    public abstract String getCopy();

    public abstract void setPersonalIdNumber(String personalIdNumber);

    public abstract String getPersonalIdNumber();

    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setFullName(String fullName);

    public abstract void setSex(String sex);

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
     * Returns the proxy produced by the native create; no Java constructor call happens here.
     */
    public static NativeArgentinaIdBarcodeResult create() {
        return NativeArgentinaIdBarcodeResult.CppProxy.create();
    }

    /**
     * Each public method passes nativeRef first to its native_ counterpart, the same pattern as
     * the proxy in NativeAamvaBarcodeResult.
     */
    private static final class CppProxy extends NativeArgentinaIdBarcodeResult {
        private final long nativeRef;
        /**
         * The first destroy call sets this flag, so later calls, including the one from finalize,
         * skip nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle, so nativeRef stays non-zero for the life of the proxy.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        public void _djinni_private_destroy() {
            // Atomic check-and-set: of two racing callers, only the one that reads false frees the
            // native object.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }

        }

        /**
         * Covers proxies that were never destroyed explicitly. For proxies already destroyed, the
         * flag makes this a no-op apart from the super call.
         */
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        /**
         * Read from the native object on each call; nothing is cached in Java.
         */
        public String getCopy() {
            return this.native_getCopy(this.nativeRef);
        }

        public String getPersonalIdNumber() {
            return this.native_getPersonalIdNumber(this.nativeRef);
        }

        public void setCopy(String copy) {
            this.native_setCopy(this.nativeRef, copy);
        }

        public void setPersonalIdNumber(String personalIdNumber) {
            this.native_setPersonalIdNumber(this.nativeRef, personalIdNumber);
        }

        /**
         * The write-only setters forward their argument unchanged, null included, with no
         * Java-side check.
         */
        public void setFirstName(String firstName) {
            this.native_setFirstName(this.nativeRef, firstName);
        }

        public void setLastName(String lastName) {
            this.native_setLastName(this.nativeRef, lastName);
        }

        public void setFullName(String fullName) {
            this.native_setFullName(this.nativeRef, fullName);
        }

        public void setSex(String sex) {
            this.native_setSex(this.nativeRef, sex);
        }

        public void setDateOfBirth(NativeDate dateOfBirth) {
            this.native_setDateOfBirth(this.nativeRef, dateOfBirth);
        }

        public void setNationality(String nationality) {
            this.native_setNationality(this.nativeRef, nationality);
        }

        public void setAddress(String address) {
            this.native_setAddress(this.nativeRef, address);
        }

        public void setDocumentType(DocumentType documentType) {
            this.native_setDocumentType(this.nativeRef, documentType);
        }

        public void setIssuingCountry(String issuingCountry) {
            this.native_setIssuingCountry(this.nativeRef, issuingCountry);
        }

        public void setIssuingCountryIso(String issuingCountryIso) {
            this.native_setIssuingCountryIso(this.nativeRef, issuingCountryIso);
        }

        public void setDocumentNumber(String documentNumber) {
            this.native_setDocumentNumber(this.nativeRef, documentNumber);
        }

        public void setDateOfExpiry(NativeDate dateOfExpiry) {
            this.native_setDateOfExpiry(this.nativeRef, dateOfExpiry);
        }

        public void setDateOfIssue(NativeDate dateOfIssue) {
            this.native_setDateOfIssue(this.nativeRef, dateOfIssue);
        }

        /**
         * Source of every instance returned by the outer create.
         */
        public static native NativeArgentinaIdBarcodeResult create();

        private native void nativeDestroy(long nativeRef);

        private native String native_getCopy(long nativeRef);

        private native String native_getPersonalIdNumber(long nativeRef);

        private native void native_setCopy(long nativeRef, String value);

        private native void native_setPersonalIdNumber(long nativeRef, String value);

        private native void native_setFirstName(long nativeRef, String value);

        private native void native_setLastName(long nativeRef, String value);

        private native void native_setFullName(long nativeRef, String value);

        private native void native_setSex(long nativeRef, String value);

        private native void native_setDateOfBirth(long nativeRef, NativeDate value);

        private native void native_setNationality(long nativeRef, String value);

        private native void native_setAddress(long nativeRef, String value);

        private native void native_setDocumentType(long nativeRef, DocumentType value);

        private native void native_setIssuingCountry(long nativeRef, String value);

        private native void native_setIssuingCountryIso(long nativeRef, String value);

        private native void native_setDocumentNumber(long nativeRef, String value);

        private native void native_setDateOfExpiry(long nativeRef, NativeDate value);

        /**
         * To add a field, declare its native method here, add a forwarding method in the proxy and
         * add an abstract method in the outer class.
         */
        private native void native_setDateOfIssue(long nativeRef, NativeDate value);
    }
}

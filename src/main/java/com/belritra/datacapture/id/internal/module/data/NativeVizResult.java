/*
 * Exposes a document-capture result record whose field values live in native memory rather than in
 * Java fields. The abstract class declares getters and setters for names, sex, dates, nationality,
 * address, document type and number, issuing country, jurisdiction and authority, and capture
 * state (captured sides and back-side support). The static create entry point hands off to a
 * native factory, and the private subclass CppProxy keeps a native handle and forwards each
 * declared getter and setter to a matching private native method, passing that handle first.
 * Because nothing is cached in Java, every read or write crosses into native code, and the native
 * object is released at most once, either explicitly or during finalization.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.DocumentType;
import com.belritra.datacapture.id.data.SupportedSides;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callers work only against this abstract type, and the only concrete subclass shown, CppProxy, is
 * private. As a result, instances reach Java code through create rather than through a public
 * constructor.
 */
public abstract class NativeVizResult {
    public static NativeVizResult create() {
        // Delegates to the static native factory on CppProxy. The object handed back wraps a
        // native handle, and its release is governed by CppProxy's destroy logic, not by anything
        // in this method.
        return NativeVizResult.CppProxy.create();
    }

    /**
     * No null contract is declared on these String getters. What an unset field returns is decided
     * by the native implementation, so callers should not assume a non-null value.
     */
    public abstract String getFirstName();

    public abstract String getLastName();

    public abstract String getFullName();

    public abstract String getSex();

    /**
     * Dates cross the boundary as the core module's NativeDate type, not as a java.util or
     * java.time type. Any conversion to a Java date happens outside this class.
     */
    public abstract NativeDate getDateOfBirth();

    public abstract String getNationality();

    public abstract String getAddress();

    /**
     * The document type comes back as the DocumentType value produced by the native side. Java
     * performs no mapping or fallback here.
     */
    public abstract DocumentType getDocumentType();

    public abstract String getIssuingCountry();

    public abstract String getIssuingCountryIso();

    public abstract String getDocumentNumber();

    public abstract NativeDate getDateOfExpiry();

    public abstract NativeDate getDateOfIssue();

    public abstract String getAdditionalNameInformation();

    public abstract String getAdditionalAddressInformation();

    public abstract String getPlaceOfBirth();

    public abstract String getRace();

    public abstract String getReligion();

    public abstract String getProfession();

    public abstract String getMaritalStatus();

    public abstract String getResidentialStatus();

    public abstract String getEmployer();

    public abstract String getPersonalIdNumber();

    public abstract String getDocumentAdditionalNumber();

    public abstract String getIssuingJurisdiction();

    public abstract String getIssuingJurisdictionIso();

    public abstract String getIssuingAuthority();

    /**
     * Capture progress is reported as a SupportedSides value instead of a set of flags, so one
     * call describes which sides have been captured.
     */
    public abstract SupportedSides getCapturedSides();

    /**
     * Returns a primitive boolean, so unlike the object-typed getters this one cannot yield null.
     */
    public abstract boolean getIsBackSideCaptureSupported();

    /**
     * Setters pass the argument straight to native code with no validation, trimming or null check
     * on the Java side.
     */
    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setFullName(String fullName);

    public abstract void setSex(String sex);

    public abstract void setDateOfBirth(NativeDate date);

    public abstract void setNationality(String nationality);

    public abstract void setAddress(String address);

    public abstract void setDocumentType(DocumentType type);

    public abstract void setIssuingCountry(String issuingCountry);

    public abstract void setIssuingCountryIso(String issuingCountryIso);

    public abstract void setDocumentNumber(String documentNumber);

    public abstract void setDateOfExpiry(NativeDate date);

    public abstract void setDateOfIssue(NativeDate date);

    public abstract void setAdditionalNameInformation(String additionalNameInformation);

    public abstract void setAdditionalAddressInformation(String additionalAddressInformation);

    public abstract void setPlaceOfBirth(String placeOfBirth);

    public abstract void setRace(String race);

    public abstract void setReligion(String religion);

    public abstract void setProfession(String profession);

    public abstract void setMaritalStatus(String maritalStatus);

    public abstract void setResidentialStatus(String residentialStatus);

    public abstract void setEmployer(String employer);

    public abstract void setPersonalIdNumber(String personalIdNumber);

    public abstract void setDocumentAdditionalNumber(String documentAdditionalNumber);

    public abstract void setIssuingJurisdiction(String issuingJurisdiction);

    public abstract void setIssuingAuthority(String issuingAuthority);

    public abstract void setCapturedSides(SupportedSides capturedSides);

    public abstract void setIsBackSideCaptureSupported(boolean isBackSideCaptureSupported);

    /**
     * Holds a long handle to a native object and turns every abstract method into a call on a
     * private native method keyed by that handle. Nothing except the handle and the destroyed flag
     * is stored in Java.
     */
    private static final class CppProxy extends NativeVizResult {
        /**
         * Starts false and is flipped to true exactly once, by the first call to
         * _djinni_private_destroy. It is an AtomicBoolean so that two threads racing to destroy
         * cannot both see false.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Final and assigned only in the constructor. Because of the zero check below, it is
         * nonzero in any proxy that was successfully constructed.
         */
        private final long nativeRef;

        /**
         * Private and not called from any Java code in this class. Proxies therefore come into
         * being through the native create path.
         */
        private CppProxy(long nativeRef) {
            // A zero handle is rejected up front. Otherwise every forwarding method would pass
            // zero to native code, so failing here surfaces the problem at construction rather
            // than at the first field access.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        /**
         * Takes the handle as an argument instead of reading the field itself. The Java side
         * decides, through the destroyed flag, whether the call happens at all.
         */
        private native void nativeDestroy(long nativeRef);

        /**
         * Can be called any number of times, and only the first call reaches nativeDestroy. For
         * example, an explicit call flips the flag and frees the native object, and the later call
         * from finalize then finds the flag already true and does nothing.
         */
        public void _djinni_private_destroy() {
            // getAndSet returns the previous value while storing true in one atomic step. First
            // call: it returns false and destruction proceeds. Any later or concurrent call: it
            // returns true and the release is skipped.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                this.nativeDestroy(this.nativeRef);
            }

        }

        /**
         * Releases the native object before the superclass finalizer runs. An object that was
         * never destroyed explicitly still frees its native side when the collector finalizes it,
         * and the destroyed flag prevents a second release.
         */
        protected void finalize() throws Throwable {
            // Calling the destroy method rather than nativeDestroy directly keeps the at-most-once
            // guarantee. Without it, a proxy destroyed earlier would be released again here.
            this._djinni_private_destroy();
            super.finalize();
        }

        /**
         * Each getter follows the same shape: read nothing locally and return whatever the native
         * method yields for this handle. Repeated calls cost one native transition each, so hot
         * paths may want to keep the value in a local variable.
         */
        public String getAdditionalNameInformation() {
            return this.native_getAdditionalNameInformation(this.nativeRef);
        }

        /**
         * Declared private and native, so it is reachable only through the public getter above. It
         * receives the handle explicitly, matching the other native methods.
         */
        private native String native_getAdditionalNameInformation(long nativeRef);

        public String getAdditionalAddressInformation() {
            return this.native_getAdditionalAddressInformation(this.nativeRef);
        }

        private native String native_getAdditionalAddressInformation(long nativeRef);

        public String getPlaceOfBirth() {
            return this.native_getPlaceOfBirth(this.nativeRef);
        }

        private native String native_getPlaceOfBirth(long nativeRef);

        public String getRace() {
            return this.native_getRace(this.nativeRef);
        }

        private native String native_getRace(long nativeRef);

        public String getReligion() {
            return this.native_getReligion(this.nativeRef);
        }

        private native String native_getReligion(long nativeRef);

        public String getProfession() {
            return this.native_getProfession(this.nativeRef);
        }

        private native String native_getProfession(long nativeRef);

        public String getMaritalStatus() {
            return this.native_getMaritalStatus(this.nativeRef);
        }

        private native String native_getMaritalStatus(long nativeRef);

        public String getResidentialStatus() {
            return this.native_getResidentialStatus(this.nativeRef);
        }

        private native String native_getResidentialStatus(long nativeRef);

        public String getEmployer() {
            return this.native_getEmployer(this.nativeRef);
        }

        private native String native_getEmployer(long nativeRef);

        public String getPersonalIdNumber() {
            return this.native_getPersonalIdNumber(this.nativeRef);
        }

        private native String native_getPersonalIdNumber(long nativeRef);

        public String getDocumentAdditionalNumber() {
            return this.native_getDocumentAdditionalNumber(this.nativeRef);
        }

        private native String native_getDocumentAdditionalNumber(long nativeRef);

        public String getIssuingJurisdiction() {
            return this.native_getIssuingJurisdiction(this.nativeRef);
        }

        private native String native_getIssuingJurisdiction(long nativeRef);

        public String getIssuingJurisdictionIso() {
            return this.native_getIssuingJurisdictionIso(this.nativeRef);
        }

        private native String native_getIssuingJurisdictionIso(long nativeRef);

        public String getIssuingAuthority() {
            return this.native_getIssuingAuthority(this.nativeRef);
        }

        private native String native_getIssuingAuthority(long nativeRef);

        /**
         * Returns the SupportedSides value from native code as is. Repeated reads can differ only
         * if native state changed in between, since Java keeps no copy.
         */
        public SupportedSides getCapturedSides() {
            return this.native_getCapturedSides(this.nativeRef);
        }

        private native SupportedSides native_getCapturedSides(long nativeRef);

        /**
         * The native result is returned directly as a primitive. There is no boxing and no null
         * case.
         */
        public boolean getIsBackSideCaptureSupported() {
            return this.native_getIsBackSideCaptureSupported(this.nativeRef);
        }

        private native boolean native_getIsBackSideCaptureSupported(long nativeRef);

        /**
         * Each setter forwards the handle and the new value in that order. The argument passes
         * through unchanged, including null, and handling of it is left to the native
         * implementation.
         */
        public void setAdditionalNameInformation(String additionalNameInformation) {
            this.native_setAdditionalNameInformation(this.nativeRef, additionalNameInformation);
        }

        private native void native_setAdditionalNameInformation(long nativeRef, String value);

        public void setAdditionalAddressInformation(String additionalAddressInformation) {
            this.native_setAdditionalAddressInformation(this.nativeRef, additionalAddressInformation);
        }

        private native void native_setAdditionalAddressInformation(long nativeRef, String value);

        public void setPlaceOfBirth(String placeOfBirth) {
            this.native_setPlaceOfBirth(this.nativeRef, placeOfBirth);
        }

        private native void native_setPlaceOfBirth(long nativeRef, String value);

        public void setRace(String race) {
            this.native_setRace(this.nativeRef, race);
        }

        private native void native_setRace(long nativeRef, String value);

        public void setReligion(String religion) {
            this.native_setReligion(this.nativeRef, religion);
        }

        private native void native_setReligion(long nativeRef, String value);

        public void setProfession(String profession) {
            this.native_setProfession(this.nativeRef, profession);
        }

        private native void native_setProfession(long nativeRef, String value);

        public void setMaritalStatus(String maritalStatus) {
            this.native_setMaritalStatus(this.nativeRef, maritalStatus);
        }

        private native void native_setMaritalStatus(long nativeRef, String value);

        public void setResidentialStatus(String residentialStatus) {
            this.native_setResidentialStatus(this.nativeRef, residentialStatus);
        }

        private native void native_setResidentialStatus(long nativeRef, String value);

        public void setEmployer(String employer) {
            this.native_setEmployer(this.nativeRef, employer);
        }

        private native void native_setEmployer(long nativeRef, String value);

        public void setPersonalIdNumber(String personalIdNumber) {
            this.native_setPersonalIdNumber(this.nativeRef, personalIdNumber);
        }

        private native void native_setPersonalIdNumber(long nativeRef, String value);

        public void setDocumentAdditionalNumber(String documentAdditionalNumber) {
            this.native_setDocumentAdditionalNumber(this.nativeRef, documentAdditionalNumber);
        }

        private native void native_setDocumentAdditionalNumber(long nativeRef, String value);

        public void setIssuingJurisdiction(String issuingJurisdiction) {
            this.native_setIssuingJurisdiction(this.nativeRef, issuingJurisdiction);
        }

        private native void native_setIssuingJurisdiction(long nativeRef, String value);

        public void setIssuingAuthority(String issuingAuthority) {
            this.native_setIssuingAuthority(this.nativeRef, issuingAuthority);
        }

        private native void native_setIssuingAuthority(long nativeRef, String value);

        /**
         * The SupportedSides object is passed to native code by reference. Whatever the native
         * side keeps is determined there, not by this wrapper.
         */
        public void setCapturedSides(SupportedSides capturedSides) {
            this.native_setCapturedSides(this.nativeRef, capturedSides);
        }

        private native void native_setCapturedSides(long nativeRef, SupportedSides value);

        /**
         * A primitive boolean is forwarded, so this setter has no null case, unlike the
         * object-typed setters.
         */
        public void setIsBackSideCaptureSupported(boolean isBackSideCaptureSupported) {
            this.native_setIsBackSideCaptureSupported(this.nativeRef, isBackSideCaptureSupported);
        }

        private native void native_setIsBackSideCaptureSupported(long nativeRef, boolean value);

        /**
         * Static and native. This is the factory that NativeVizResult.create delegates to, and
         * since the Java constructor is private and unused here, the proxy with its handle is
         * produced on the native side.
         */
        public static native NativeVizResult create();

        /**
         * The name getters follow the same pattern. First, last and full name are read separately,
         * and nothing in this class derives the full name from the other two.
         */
        public String getFirstName() {
            return this.native_getFirstName(this.nativeRef);
        }

        private native String native_getFirstName(long nativeRef);

        public String getLastName() {
            return this.native_getLastName(this.nativeRef);
        }

        private native String native_getLastName(long nativeRef);

        public String getFullName() {
            return this.native_getFullName(this.nativeRef);
        }

        private native String native_getFullName(long nativeRef);

        public String getSex() {
            return this.native_getSex(this.nativeRef);
        }

        private native String native_getSex(long nativeRef);

        /**
         * Dates of birth, expiry and issue each come from their own native method. For example,
         * reading the birth date twice makes two native calls and returns whatever NativeDate each
         * produces.
         */
        public NativeDate getDateOfBirth() {
            return this.native_getDateOfBirth(this.nativeRef);
        }

        private native NativeDate native_getDateOfBirth(long nativeRef);

        public String getNationality() {
            return this.native_getNationality(this.nativeRef);
        }

        private native String native_getNationality(long nativeRef);

        public String getAddress() {
            return this.native_getAddress(this.nativeRef);
        }

        private native String native_getAddress(long nativeRef);

        /**
         * The document type is fetched fresh on each call, so a later setDocumentType on the same
         * proxy is what a subsequent getDocumentType reflects, as far as native storage holds it.
         */
        public DocumentType getDocumentType() {
            return this.native_getDocumentType(this.nativeRef);
        }

        private native DocumentType native_getDocumentType(long nativeRef);

        public String getIssuingCountry() {
            return this.native_getIssuingCountry(this.nativeRef);
        }

        private native String native_getIssuingCountry(long nativeRef);

        public String getIssuingCountryIso() {
            return this.native_getIssuingCountryIso(this.nativeRef);
        }

        private native String native_getIssuingCountryIso(long nativeRef);

        public String getDocumentNumber() {
            return this.native_getDocumentNumber(this.nativeRef);
        }

        private native String native_getDocumentNumber(long nativeRef);

        public NativeDate getDateOfExpiry() {
            return this.native_getDateOfExpiry(this.nativeRef);
        }

        private native NativeDate native_getDateOfExpiry(long nativeRef);

        public NativeDate getDateOfIssue() {
            return this.native_getDateOfIssue(this.nativeRef);
        }

        private native NativeDate native_getDateOfIssue(long nativeRef);

        /**
         * Name setters write each part independently. Setting first and last name does not update
         * the full name through any Java code here.
         */
        public void setFirstName(String firstName) {
            this.native_setFirstName(this.nativeRef, firstName);
        }

        private native void native_setFirstName(long nativeRef, String value);

        public void setLastName(String lastName) {
            this.native_setLastName(this.nativeRef, lastName);
        }

        private native void native_setLastName(long nativeRef, String value);

        public void setFullName(String fullName) {
            this.native_setFullName(this.nativeRef, fullName);
        }

        private native void native_setFullName(long nativeRef, String value);

        public void setSex(String sex) {
            this.native_setSex(this.nativeRef, sex);
        }

        private native void native_setSex(long nativeRef, String value);

        /**
         * The NativeDate argument is forwarded without a range or null check in Java.
         */
        public void setDateOfBirth(NativeDate date) {
            this.native_setDateOfBirth(this.nativeRef, date);
        }

        private native void native_setDateOfBirth(long nativeRef, NativeDate value);

        public void setNationality(String nationality) {
            this.native_setNationality(this.nativeRef, nationality);
        }

        private native void native_setNationality(long nativeRef, String value);

        public void setAddress(String address) {
            this.native_setAddress(this.nativeRef, address);
        }

        private native void native_setAddress(long nativeRef, String value);

        /**
         * Forwards the DocumentType value unchanged. No Java-side check is made that it suits the
         * other fields already set.
         */
        public void setDocumentType(DocumentType type) {
            this.native_setDocumentType(this.nativeRef, type);
        }

        private native void native_setDocumentType(long nativeRef, DocumentType value);

        public void setIssuingCountry(String issuingCountry) {
            this.native_setIssuingCountry(this.nativeRef, issuingCountry);
        }

        private native void native_setIssuingCountry(long nativeRef, String value);

        public void setIssuingCountryIso(String issuingCountryIso) {
            this.native_setIssuingCountryIso(this.nativeRef, issuingCountryIso);
        }

        private native void native_setIssuingCountryIso(long nativeRef, String value);

        public void setDocumentNumber(String documentNumber) {
            this.native_setDocumentNumber(this.nativeRef, documentNumber);
        }

        private native void native_setDocumentNumber(long nativeRef, String value);

        public void setDateOfExpiry(NativeDate date) {
            this.native_setDateOfExpiry(this.nativeRef, date);
        }

        private native void native_setDateOfExpiry(long nativeRef, NativeDate value);

        /**
         * As with the other date setters, only the handle and the given NativeDate are passed on.
         * Any validation of the issue date against the birth or expiry date would have to happen
         * in native code.
         */
        public void setDateOfIssue(NativeDate date) {
            this.native_setDateOfIssue(this.nativeRef, date);
        }

        private native void native_setDateOfIssue(long nativeRef, NativeDate value);
    }
}

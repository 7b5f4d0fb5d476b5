/*
 * Holds the fields of an identity-document result (names, dates, physical traits, vehicle and
 * licence codes) in a native object and exposes them through an abstract contract. The private
 * nested proxy implements that contract: it keeps only a native handle and forwards each getter
 * and setter across JNI with that handle, so no field values are stored on the Java side.
 * Instances are obtained through the static create method, which returns whatever the native
 * create produces. The native object is released at most once, either by an explicit destroy call
 * or when the proxy is finalized, guarded by a shared atomic flag.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.data.DocumentType;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The two version numbers use int and so always carry a value, while the Integer-typed height and
 * weight members can take and return null.
 */
public abstract class NativeAamvaBarcodeResult {
    public abstract void setAamvaVersion(int aamvaVersion);

    public abstract void setJurisdictionVersion(int jurisdictionVersion);

    public abstract int getAamvaVersion();

    public abstract int getJurisdictionVersion();

    public abstract void setIIN(String iin);

    public abstract String getIIN();

    public abstract void setIssuingJurisdiction(String issuingJurisdiction);

    public abstract String getIssuingJurisdiction();

    public abstract void setIssuingJurisdictionIso(String issuingJurisdictionIso);

    public abstract String getIssuingJurisdictionIso();

    public abstract void setEyeColor(String eyeColor);

    public abstract String getEyeColor();

    public abstract void setHairColor(String hairColor);

    public abstract String getHairColor();

    /**
     * Height and weight each have an imperial and a metric setter, and Java does no conversion
     * between them; each call forwards only its own value.
     */
    public abstract void setHeightInch(Integer heightInch);

    public abstract Integer getHeightInch();

    public abstract void setHeightCm(Integer heightCm);

    public abstract Integer getHeightCm();

    public abstract void setWeightLbs(Integer weightLbs);

    public abstract Integer getWeightLbs();

    public abstract void setWeightKg(Integer weightKg);

    public abstract Integer getWeightKg();

    public abstract void setPlaceOfBirth(String placeOfBirth);

    public abstract String getPlaceOfBirth();

    public abstract void setRace(String race);

    public abstract String getRace();

    public abstract void setDocumentDiscriminatorNumber(String documentDiscriminatorNumber);

    public abstract String getDocumentDiscriminatorNumber();

    public abstract void setVehicleClass(String vehicleClass);

    public abstract String getVehicleClass();

    public abstract void setRestrictionsCode(String restrictionsCode);

    public abstract String getRestrictionsCode();

    public abstract void setEndorsementsCode(String endorsementsCode);

    public abstract String getEndorsementsCode();

    public abstract void setCardRevisionDate(NativeDate cardRevisionDate);

    public abstract NativeDate getCardRevisionDate();

    public abstract void setMiddleName(String middleName);

    public abstract String getMiddleName();

    public abstract void setDriverNameSuffix(String driverNameSuffix);

    public abstract String getDriverNameSuffix();

    public abstract void setDriverNamePrefix(String driverNamePrefix);

    public abstract String getDriverNamePrefix();

    public abstract void setLastNameTruncation(String lastNameTruncation);

    public abstract String getLastNameTruncation();

    public abstract void setFirstNameTruncation(String firstNameTruncation);

    public abstract String getFirstNameTruncation();

    public abstract void setMiddleNameTruncation(String middleNameTruncation);

    public abstract String getMiddleNameTruncation();

    public abstract void setAliasFamilyName(String aliasFamilyName);

    public abstract String getAliasFamilyName();

    public abstract void setAliasGivenName(String aliasGivenName);

    public abstract String getAliasGivenName();

    public abstract void setAliasSuffixName(String aliasSuffixName);

    public abstract String getAliasSuffixName();

    /**
     * The map of string keys to string values goes across the native boundary as one HashMap
     * argument rather than entry by entry.
     */
    public abstract void setDictionary(HashMap<String, String> dictionary);

    public abstract HashMap<String, String> getDictionary();

    /**
     * From here down, the setters have no matching getters in this type, so these values can be
     * written into the native object but not read back through it.
     */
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
     * Delegates to the proxy's native static create, so both the instance and its handle come from
     * native code rather than from a Java constructor call.
     */
    public static NativeAamvaBarcodeResult create() {
        return NativeAamvaBarcodeResult.CppProxy.create();
    }

    /**
     * Every abstract method forwards to a native_ counterpart and passes nativeRef as the first
     * argument, so native code can locate the object this proxy stands for.
     */
    private static final class CppProxy extends NativeAamvaBarcodeResult {
        /**
         * Handle of the native object. It is final and checked for non-zero at construction, so
         * every forwarded call passes the same non-zero value.
         */
        private final long nativeRef;
        /**
         * Set to true by the first destroy call. Both the explicit destroy path and the finalizer
         * use it, so nativeDestroy runs at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private and not called from Java in this class; instances reach Java through the native
         * create.
         */
        private CppProxy(long nativeRef) {
            // A zero handle is rejected before the field is assigned. For example, a handle of 0L
            // throws a RuntimeException, so no proxy exists with that handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        /**
         * Releases the native object. It can be called explicitly, and finalize also calls it.
         */
        public void _djinni_private_destroy() {
            // getAndSet returns the old value atomically. The first caller sees false and runs
            // nativeDestroy, and any later or concurrent caller sees true and does nothing.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }

        }

        /**
         * Runs when the garbage collector reclaims the proxy, so a proxy that was never explicitly
         * destroyed still has its native object released; for one already destroyed, the flag
         * skips the native call.
         */
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            // Chains to Object.finalize after the native release, keeping the superclass
            // finalization in the chain.
            super.finalize();
        }

        /**
         * Each getter is a direct native read with no Java-side caching, so two calls can return
         * different values if a setter ran between them.
         */
        public int getAamvaVersion() {
            return this.native_getAamvaVersion(this.nativeRef);
        }

        public int getJurisdictionVersion() {
            return this.native_getJurisdictionVersion(this.nativeRef);
        }

        public String getIIN() {
            return this.native_getIIN(this.nativeRef);
        }

        public String getIssuingJurisdiction() {
            return this.native_getIssuingJurisdiction(this.nativeRef);
        }

        public String getIssuingJurisdictionIso() {
            return this.native_getIssuingJurisdictionIso(this.nativeRef);
        }

        public String getEyeColor() {
            return this.native_getEyeColor(this.nativeRef);
        }

        public String getHairColor() {
            return this.native_getHairColor(this.nativeRef);
        }

        /**
         * Returns a boxed Integer, which can be null. Unboxing the result into an int without a
         * null check would throw NullPointerException.
         */
        public Integer getHeightInch() {
            return this.native_getHeightInch(this.nativeRef);
        }

        public Integer getHeightCm() {
            return this.native_getHeightCm(this.nativeRef);
        }

        public Integer getWeightLbs() {
            return this.native_getWeightLbs(this.nativeRef);
        }

        public Integer getWeightKg() {
            return this.native_getWeightKg(this.nativeRef);
        }

        public String getPlaceOfBirth() {
            return this.native_getPlaceOfBirth(this.nativeRef);
        }

        public String getRace() {
            return this.native_getRace(this.nativeRef);
        }

        public String getDocumentDiscriminatorNumber() {
            return this.native_getDocumentDiscriminatorNumber(this.nativeRef);
        }

        public String getVehicleClass() {
            return this.native_getVehicleClass(this.nativeRef);
        }

        public String getRestrictionsCode() {
            return this.native_getRestrictionsCode(this.nativeRef);
        }

        public String getEndorsementsCode() {
            return this.native_getEndorsementsCode(this.nativeRef);
        }

        public NativeDate getCardRevisionDate() {
            return this.native_getCardRevisionDate(this.nativeRef);
        }

        public String getMiddleName() {
            return this.native_getMiddleName(this.nativeRef);
        }

        public String getDriverNameSuffix() {
            return this.native_getDriverNameSuffix(this.nativeRef);
        }

        public String getDriverNamePrefix() {
            return this.native_getDriverNamePrefix(this.nativeRef);
        }

        public String getLastNameTruncation() {
            return this.native_getLastNameTruncation(this.nativeRef);
        }

        public String getFirstNameTruncation() {
            return this.native_getFirstNameTruncation(this.nativeRef);
        }

        public String getMiddleNameTruncation() {
            return this.native_getMiddleNameTruncation(this.nativeRef);
        }

        public String getAliasFamilyName() {
            return this.native_getAliasFamilyName(this.nativeRef);
        }

        public String getAliasGivenName() {
            return this.native_getAliasGivenName(this.nativeRef);
        }

        public String getAliasSuffixName() {
            return this.native_getAliasSuffixName(this.nativeRef);
        }

        /**
         * Returns the map produced by the native call; the proxy keeps no reference to it.
         */
        public HashMap<String, String> getDictionary() {
            return this.native_getDictionary(this.nativeRef);
        }

        /**
         * Each setter forwards its argument at once. Nothing is buffered or validated in Java.
         */
        public void setAamvaVersion(int aamvaVersion) {
            this.native_setAamvaVersion(this.nativeRef, aamvaVersion);
        }

        public void setJurisdictionVersion(int jurisdictionVersion) {
            this.native_setJurisdictionVersion(this.nativeRef, jurisdictionVersion);
        }

        public void setIIN(String iin) {
            this.native_setIIN(this.nativeRef, iin);
        }

        public void setIssuingJurisdiction(String issuingJurisdiction) {
            this.native_setIssuingJurisdiction(this.nativeRef, issuingJurisdiction);
        }

        public void setIssuingJurisdictionIso(String issuingJurisdictionIso) {
            this.native_setIssuingJurisdictionIso(this.nativeRef, issuingJurisdictionIso);
        }

        public void setEyeColor(String eyeColor) {
            this.native_setEyeColor(this.nativeRef, eyeColor);
        }

        public void setHairColor(String hairColor) {
            this.native_setHairColor(this.nativeRef, hairColor);
        }

        /**
         * The boxed parameter lets callers pass null, and it is handed to native code as-is with
         * no Java-side null check.
         */
        public void setHeightInch(Integer heightInch) {
            this.native_setHeightInch(this.nativeRef, heightInch);
        }

        public void setHeightCm(Integer heightCm) {
            this.native_setHeightCm(this.nativeRef, heightCm);
        }

        public void setWeightLbs(Integer weightLbs) {
            this.native_setWeightLbs(this.nativeRef, weightLbs);
        }

        public void setWeightKg(Integer weightKg) {
            this.native_setWeightKg(this.nativeRef, weightKg);
        }

        public void setPlaceOfBirth(String placeOfBirth) {
            this.native_setPlaceOfBirth(this.nativeRef, placeOfBirth);
        }

        public void setRace(String race) {
            this.native_setRace(this.nativeRef, race);
        }

        public void setDocumentDiscriminatorNumber(String documentDiscriminatorNumber) {
            this.native_setDocumentDiscriminatorNumber(this.nativeRef, documentDiscriminatorNumber);
        }

        public void setVehicleClass(String vehicleClass) {
            this.native_setVehicleClass(this.nativeRef, vehicleClass);
        }

        public void setRestrictionsCode(String restrictionsCode) {
            this.native_setRestrictionsCode(this.nativeRef, restrictionsCode);
        }

        public void setEndorsementsCode(String endorsementsCode) {
            this.native_setEndorsementsCode(this.nativeRef, endorsementsCode);
        }

        public void setCardRevisionDate(NativeDate cardRevisionDate) {
            this.native_setCardRevisionDate(this.nativeRef, cardRevisionDate);
        }

        public void setMiddleName(String middleName) {
            this.native_setMiddleName(this.nativeRef, middleName);
        }

        public void setDriverNameSuffix(String driverNameSuffix) {
            this.native_setDriverNameSuffix(this.nativeRef, driverNameSuffix);
        }

        public void setDriverNamePrefix(String driverNamePrefix) {
            this.native_setDriverNamePrefix(this.nativeRef, driverNamePrefix);
        }

        public void setLastNameTruncation(String lastNameTruncation) {
            this.native_setLastNameTruncation(this.nativeRef, lastNameTruncation);
        }

        public void setFirstNameTruncation(String firstNameTruncation) {
            this.native_setFirstNameTruncation(this.nativeRef, firstNameTruncation);
        }

        public void setMiddleNameTruncation(String middleNameTruncation) {
            this.native_setMiddleNameTruncation(this.nativeRef, middleNameTruncation);
        }

        public void setAliasFamilyName(String aliasFamilyName) {
            this.native_setAliasFamilyName(this.nativeRef, aliasFamilyName);
        }

        public void setAliasGivenName(String aliasGivenName) {
            this.native_setAliasGivenName(this.nativeRef, aliasGivenName);
        }

        public void setAliasSuffixName(String aliasSuffixName) {
            this.native_setAliasSuffixName(this.nativeRef, aliasSuffixName);
        }

        /**
         * The caller's map reference is passed directly to the native setter.
         */
        public void setDictionary(HashMap<String, String> dictionary) {
            this.native_setDictionary(this.nativeRef, dictionary);
        }

        /**
         * Write-only common fields: each forwards to its native setter and has no getter in this
         * class.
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

        /**
         * The DocumentType value crosses the boundary as a Java object, in the same way as the
         * NativeDate arguments.
         */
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
         * Declared native and static, this is where instances come from; the outer create simply
         * returns its result.
         */
        public static native NativeAamvaBarcodeResult create();

        /**
         * Frees the native object for the given handle. In this class it is called only through
         * the destroyed-flag guard.
         */
        private native void nativeDestroy(long nativeRef);

        /**
         * Each native getter takes only the handle and returns the field in the same Java type as
         * its public getter: int, String, Integer, NativeDate or HashMap.
         */
        private native int native_getAamvaVersion(long nativeRef);

        private native int native_getJurisdictionVersion(long nativeRef);

        private native String native_getIIN(long nativeRef);

        private native String native_getIssuingJurisdiction(long nativeRef);

        private native String native_getIssuingJurisdictionIso(long nativeRef);

        private native String native_getEyeColor(long nativeRef);

        private native String native_getHairColor(long nativeRef);

        private native Integer native_getHeightInch(long nativeRef);

        private native Integer native_getHeightCm(long nativeRef);

        private native Integer native_getWeightLbs(long nativeRef);

        private native Integer native_getWeightKg(long nativeRef);

        private native String native_getPlaceOfBirth(long nativeRef);

        private native String native_getRace(long nativeRef);

        private native String native_getDocumentDiscriminatorNumber(long nativeRef);

        private native String native_getVehicleClass(long nativeRef);

        private native String native_getRestrictionsCode(long nativeRef);

        private native String native_getEndorsementsCode(long nativeRef);

        private native NativeDate native_getCardRevisionDate(long nativeRef);

        private native String native_getMiddleName(long nativeRef);

        private native String native_getDriverNameSuffix(long nativeRef);

        private native String native_getDriverNamePrefix(long nativeRef);

        private native String native_getLastNameTruncation(long nativeRef);

        private native String native_getFirstNameTruncation(long nativeRef);

        private native String native_getMiddleNameTruncation(long nativeRef);

        private native String native_getAliasFamilyName(long nativeRef);

        private native String native_getAliasGivenName(long nativeRef);

        private native String native_getAliasSuffixName(long nativeRef);

        private native HashMap<String, String> native_getDictionary(long nativeRef);

        /**
         * Each native setter takes the handle plus the new value, and that value has the same Java
         * type as the matching public setter's parameter.
         */
        private native void native_setAamvaVersion(long nativeRef, int value);

        private native void native_setJurisdictionVersion(long nativeRef, int value);

        private native void native_setIIN(long nativeRef, String value);

        private native void native_setIssuingJurisdiction(long nativeRef, String value);

        private native void native_setIssuingJurisdictionIso(long nativeRef, String value);

        private native void native_setEyeColor(long nativeRef, String value);

        private native void native_setHairColor(long nativeRef, String value);

        /**
         * Integer rather than int, so a null passed to the public setter reaches native code
         * unchanged.
         */
        private native void native_setHeightInch(long nativeRef, Integer value);

        private native void native_setHeightCm(long nativeRef, Integer value);

        private native void native_setWeightLbs(long nativeRef, Integer value);

        private native void native_setWeightKg(long nativeRef, Integer value);

        private native void native_setPlaceOfBirth(long nativeRef, String value);

        private native void native_setRace(long nativeRef, String value);

        private native void native_setDocumentDiscriminatorNumber(long nativeRef, String value);

        private native void native_setVehicleClass(long nativeRef, String value);

        private native void native_setRestrictionsCode(long nativeRef, String value);

        private native void native_setEndorsementsCode(long nativeRef, String value);

        private native void native_setCardRevisionDate(long nativeRef, NativeDate value);

        private native void native_setMiddleName(long nativeRef, String value);

        private native void native_setDriverNameSuffix(long nativeRef, String value);

        private native void native_setDriverNamePrefix(long nativeRef, String value);

        private native void native_setLastNameTruncation(long nativeRef, String value);

        private native void native_setFirstNameTruncation(long nativeRef, String value);

        private native void native_setMiddleNameTruncation(long nativeRef, String value);

        private native void native_setAliasFamilyName(long nativeRef, String value);

        private native void native_setAliasGivenName(long nativeRef, String value);

        private native void native_setAliasSuffixName(long nativeRef, String value);

        private native void native_setDictionary(long nativeRef, HashMap<String, String> value);

        /**
         * Native side of the write-only fields; no native getters are declared for any of them.
         */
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

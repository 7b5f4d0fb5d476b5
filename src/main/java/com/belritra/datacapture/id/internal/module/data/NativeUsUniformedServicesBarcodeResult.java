/*
 * Reads the fields of a US Uniformed Services ID barcode from a native result through a private
 * CppProxy that holds only the native pointer. Each public getter passes nativeRef to a private
 * native method of its own, so every value is fetched from native memory when asked and no field
 * is stored in Java. Six numeric fields come back as primitive int, and the sponsor person
 * designator identifier comes back as a boxed Integer. Text fields are Strings, and the two
 * Champus dates are NativeDate objects. The native object is freed at most once, by an explicit
 * destroy call or when the proxy is finalized.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Result fields for a US Uniformed Services ID barcode, with the data held in native memory.
 * The date getters and those from payGrade on may return null.
 */
public abstract class NativeUsUniformedServicesBarcodeResult {
    /**
     * A primitive int, so the version always has a value and cannot report absence through null.
     */
    public abstract int getVersion();

    public abstract String getSponsorFlag();

    /**
     * The person designator document is an int, read natively on each call like every getter here.
     */
    public abstract int getPersonDesignatorDocument();

    public abstract int getFamilySequenceNumber();

    /**
     * The suffix is split into a numeric code here and its text in
     * getDeersDependentSuffixDescription, and each is read by a separate native call.
     */
    public abstract int getDeersDependentSuffixCode();

    public abstract String getDeersDependentSuffixDescription();

    /**
     * getHeight and getWeight return bare ints, and this class records no unit alongside them.
     */
    public abstract int getHeight();

    public abstract int getWeight();

    /**
     * Hair and eye color come back as Strings, unchanged from native code.
     */
    public abstract String getHairColor();

    public abstract String getEyeColor();

    /**
     * Each flag below comes as a Code and Description pair of Strings read by two independent
     * native calls, so a caller who needs both makes two trips into native code.
     */
    public abstract String getDirectCareFlagCode();

    public abstract String getDirectCareFlagDescription();

    public abstract String getCivilianHealthCareFlagCode();

    public abstract String getCivilianHealthCareFlagDescription();

    public abstract String getCommissaryFlagCode();

    public abstract String getCommissaryFlagDescription();

    public abstract String getMwrFlagCode();

    public abstract String getMwrFlagDescription();

    public abstract String getExchangeFlagCode();

    public abstract String getExchangeFlagDescription();

    /**
     * The date comes back as a NativeDate object, not a String, so no date text is parsed in this
     * class.
     */
    public abstract NativeDate getChampusEffectiveDate();

    /**
     * The expiry date is read independently of the effective date, and nothing here compares the
     * two.
     */
    public abstract NativeDate getChampusExpiryDate();

    public abstract String getFormNumber();

    public abstract String getSecurityCode();

    /**
     * getServiceCode, getStatusCode and getBranchOfService are independent String reads, and the
     * class derives none of them from another.
     */
    public abstract String getServiceCode();

    public abstract String getStatusCode();

    /**
     * The status description comes from its own native call rather than being looked up from
     * getStatusCode in Java.
     */
    public abstract String getStatusCodeDescription();

    public abstract String getBranchOfService();

    public abstract String getRank();

    public abstract String getPayGrade();

    public abstract String getSponsorName();

    /**
     * The only boxed Integer getter in the class, so unlike the int getters it can carry null.
     */
    public abstract Integer getSponsorPersonDesignatorIdentifier();

    public abstract String getRelationshipCode();

    public abstract String getRelationshipDescription();

    /**
     * Returns this field as a String rather than a byte array.
     */
    public abstract String getJpegData();

    public abstract String getGenevaConventionCategory();

    public abstract String getBloodType();

    private static final class CppProxy extends NativeUsUniformedServicesBarcodeResult
    {
        /**
         * Address of the native result. It is fixed at construction and never replaced, so every
         * getter reads the same native object.
         */
        private final long nativeRef;
        /**
         * Guards nativeDestroy. It is set to true by the first destroy call and never cleared.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero pointer is refused before any getter can pass it to native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Example: an explicit destroy finds false, sets true and frees the result. finalize
            // later finds true and skips, so the object is never freed twice.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Frees the native result on garbage collection when no explicit destroy ran first.
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Each override below has the same shape: it passes nativeRef to a private native method
         * and returns the value unchanged, with no caching or conversion in Java.
         */
        @Override
        public int getVersion()
        {
            return native_getVersion(this.nativeRef);
        }
        private native int native_getVersion(long nativeRef);

        @Override
        public String getSponsorFlag()
        {
            return native_getSponsorFlag(this.nativeRef);
        }
        private native String native_getSponsorFlag(long nativeRef);

        @Override
        public int getPersonDesignatorDocument()
        {
            return native_getPersonDesignatorDocument(this.nativeRef);
        }
        private native int native_getPersonDesignatorDocument(long nativeRef);

        @Override
        public int getFamilySequenceNumber()
        {
            return native_getFamilySequenceNumber(this.nativeRef);
        }
        private native int native_getFamilySequenceNumber(long nativeRef);

        @Override
        public int getDeersDependentSuffixCode()
        {
            return native_getDeersDependentSuffixCode(this.nativeRef);
        }
        private native int native_getDeersDependentSuffixCode(long nativeRef);

        @Override
        public String getDeersDependentSuffixDescription()
        {
            return native_getDeersDependentSuffixDescription(this.nativeRef);
        }
        private native String native_getDeersDependentSuffixDescription(long nativeRef);

        @Override
        public int getHeight()
        {
            return native_getHeight(this.nativeRef);
        }
        private native int native_getHeight(long nativeRef);

        @Override
        public int getWeight()
        {
            return native_getWeight(this.nativeRef);
        }
        private native int native_getWeight(long nativeRef);

        @Override
        public String getHairColor()
        {
            return native_getHairColor(this.nativeRef);
        }
        private native String native_getHairColor(long nativeRef);

        @Override
        public String getEyeColor()
        {
            return native_getEyeColor(this.nativeRef);
        }
        private native String native_getEyeColor(long nativeRef);

        @Override
        public String getDirectCareFlagCode()
        {
            return native_getDirectCareFlagCode(this.nativeRef);
        }
        private native String native_getDirectCareFlagCode(long nativeRef);

        @Override
        public String getDirectCareFlagDescription()
        {
            return native_getDirectCareFlagDescription(this.nativeRef);
        }
        private native String native_getDirectCareFlagDescription(long nativeRef);

        @Override
        public String getCivilianHealthCareFlagCode()
        {
            return native_getCivilianHealthCareFlagCode(this.nativeRef);
        }
        private native String native_getCivilianHealthCareFlagCode(long nativeRef);

        @Override
        public String getCivilianHealthCareFlagDescription()
        {
            return native_getCivilianHealthCareFlagDescription(this.nativeRef);
        }
        private native String native_getCivilianHealthCareFlagDescription(long nativeRef);

        @Override
        public String getCommissaryFlagCode()
        {
            return native_getCommissaryFlagCode(this.nativeRef);
        }
        private native String native_getCommissaryFlagCode(long nativeRef);

        @Override
        public String getCommissaryFlagDescription()
        {
            return native_getCommissaryFlagDescription(this.nativeRef);
        }
        private native String native_getCommissaryFlagDescription(long nativeRef);

        @Override
        public String getMwrFlagCode()
        {
            return native_getMwrFlagCode(this.nativeRef);
        }
        private native String native_getMwrFlagCode(long nativeRef);

        @Override
        public String getMwrFlagDescription()
        {
            return native_getMwrFlagDescription(this.nativeRef);
        }
        private native String native_getMwrFlagDescription(long nativeRef);

        @Override
        public String getExchangeFlagCode()
        {
            return native_getExchangeFlagCode(this.nativeRef);
        }
        private native String native_getExchangeFlagCode(long nativeRef);

        @Override
        public String getExchangeFlagDescription()
        {
            return native_getExchangeFlagDescription(this.nativeRef);
        }
        private native String native_getExchangeFlagDescription(long nativeRef);

        @Override
        public NativeDate getChampusEffectiveDate()
        {
            return native_getChampusEffectiveDate(this.nativeRef);
        }
        private native NativeDate native_getChampusEffectiveDate(long nativeRef);

        @Override
        public NativeDate getChampusExpiryDate()
        {
            return native_getChampusExpiryDate(this.nativeRef);
        }
        private native NativeDate native_getChampusExpiryDate(long nativeRef);

        @Override
        public String getFormNumber()
        {
            return native_getFormNumber(this.nativeRef);
        }
        private native String native_getFormNumber(long nativeRef);

        @Override
        public String getSecurityCode()
        {
            return native_getSecurityCode(this.nativeRef);
        }
        private native String native_getSecurityCode(long nativeRef);

        @Override
        public String getServiceCode()
        {
            return native_getServiceCode(this.nativeRef);
        }
        private native String native_getServiceCode(long nativeRef);

        @Override
        public String getStatusCode()
        {
            return native_getStatusCode(this.nativeRef);
        }
        private native String native_getStatusCode(long nativeRef);

        @Override
        public String getStatusCodeDescription()
        {
            return native_getStatusCodeDescription(this.nativeRef);
        }
        private native String native_getStatusCodeDescription(long nativeRef);

        @Override
        public String getBranchOfService()
        {
            return native_getBranchOfService(this.nativeRef);
        }
        private native String native_getBranchOfService(long nativeRef);

        @Override
        public String getRank()
        {
            return native_getRank(this.nativeRef);
        }
        private native String native_getRank(long nativeRef);

        @Override
        public String getPayGrade()
        {
            return native_getPayGrade(this.nativeRef);
        }
        private native String native_getPayGrade(long nativeRef);

        @Override
        public String getSponsorName()
        {
            return native_getSponsorName(this.nativeRef);
        }
        private native String native_getSponsorName(long nativeRef);

        @Override
        public Integer getSponsorPersonDesignatorIdentifier()
        {
            // The boxed result is returned directly. A caller that auto-unboxes it into an int
            // gets a NullPointerException when it is null.
            return native_getSponsorPersonDesignatorIdentifier(this.nativeRef);
        }
        private native Integer native_getSponsorPersonDesignatorIdentifier(long nativeRef);

        @Override
        public String getRelationshipCode()
        {
            return native_getRelationshipCode(this.nativeRef);
        }
        private native String native_getRelationshipCode(long nativeRef);

        @Override
        public String getRelationshipDescription()
        {
            return native_getRelationshipDescription(this.nativeRef);
        }
        private native String native_getRelationshipDescription(long nativeRef);

        @Override
        public String getJpegData()
        {
            return native_getJpegData(this.nativeRef);
        }
        private native String native_getJpegData(long nativeRef);

        @Override
        public String getGenevaConventionCategory()
        {
            return native_getGenevaConventionCategory(this.nativeRef);
        }
        private native String native_getGenevaConventionCategory(long nativeRef);

        @Override
        public String getBloodType()
        {
            // Like every getter, this reads through nativeRef, so it is meant to be used only
            // while the native object has not been destroyed.
            return native_getBloodType(this.nativeRef);
        }
        private native String native_getBloodType(long nativeRef);
    }
}

package com.microblink.entities.recognizers.blinkcard.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.secured.NativeLibraryLoader;
import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedDataMatchResult;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.DataMatchResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

/**
 * Elite Credit Card recognizer. Recognized information from credit card are
 * card number, cvv, valid thru date, inventory number and owner. Additionally, the Elite
 * recognizer supports Digital signature.
 */
@Deprecated
public final class LegacyBlinkCardEliteRecognizer extends Recognizer<LegacyBlinkCardEliteRecognizer.Result> implements
        CombinedRecognizer,
        DigitalSignatureOptions,
        GlareDetectorOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    /**
     * Keys of the fields of {@link LegacyBlinkCardEliteRecognizer.Result}.
     * The Elite result supports digital signature, and therefore, it has fields related to it.
     */
    public static final class VerificationConstants {
        /** Key of the inventory number field. */
        public static final String InventoryNumber = "inventoryNumber";

        /** Key of the owner field. */
        public static final String Owner = "owner";

        /** Key of the valid thru field. */
        public static final String ValidThru = "validThru";

        /** Key of the card number field. */
        public static final String CardNumber = "cardNumber";

        /** Key of the cvv field. */
        public static final String Cvv = "cvv";

        /** Key of the document data match field. */
        public static final String DocumentDataMatch = "documentDataMatch";

        /** Key of the scanning first side done field. */
        public static final String ScanningFirstSideDone = "scanningFirstSideDone";

        /** Key of the full document front image field. */
        public static final String FullDocumentFrontImage = "fullDocumentFrontImage";

        /** Key of the full document back image field. */
        public static final String FullDocumentBackImage = "fullDocumentBackImage";

        /** Key of the encoded front full document image field. */
        public static final String EncodedFrontFullDocumentImage = "encodedFrontFullDocumentImage";

        /** Key of the encoded back full document image field. */
        public static final String EncodedBackFullDocumentImage = "encodedBackFullDocumentImage";

        /** Key of the digital signature field. */
        public static final String DigitalSignature = "digitalSignature";

        /** Key of the digital signature version field. */
        public static final String DigitalSignatureVersion = "digitalSignatureVersion";
    }

    /**
     * Result of Elite BlinkCard recognizer. It can contain following fields:
     * <ul>
     * <li>card number as string</li>
     * <li>cvv as string</li>
     * <li>valid thru as date</li>
     * <li>owner as string</li>
     * <li>inventory number as string</li>
     * </ul>
     */
    public static final class Result extends Recognizer.Result implements
            CombinedResult,
            CombinedDataMatchResult,
            DigitalSignatureResult,
            CombinedFullDocumentImageResult,
            EncodedCombinedFullDocumentImageResult {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A fresh native result is constructed first so that readFromParcel has a native
                // context to deserialize into; reading before construction would have nowhere to
                // store the data.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        /**
         * Inventory number of credit card
         *
         * @return inventory number of credit card
         */
        public String getInventoryNumber() {
            return inventoryNumberNativeGet(getNativeContext());
        }

        /**
         * Owner of credit card
         *
         * @return owner of credit card
         */
        public String getOwner() {
            return ownerNativeGet(getNativeContext());
        }

        /**
         * Credit card expiry date
         *
         * @return credit card expiry date
         */
        public DateResult getValidThru() {
            return validThruNativeGet(getNativeContext());
        }

        /**
         * Credit card number, as raw string
         *
         * @return credit card number
         */
        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        /**
         * Credit card CVV, as raw string
         *
         * @return credit card CVV
         */
        public String getCvv() {
            return cvvNativeGet(getNativeContext());
        }

        /**
         * The overall level of data match on all scanned sides of document.
         *
         * @return the overall level of data match on all scanned sides of document
         */
        @Override
        public DataMatchResult getDocumentDataMatch() {
            // The native getter returns an ordinal into DataMatchResult, so the enum's constant
            // order must match the native numbering; an out-of-range value throws
            // ArrayIndexOutOfBoundsException.
            return DataMatchResult.values()[documentDataMatchNativeGet(getNativeContext())];
        }

        /**
         * Returns the {@link Image} of full document front image,
         * if it is enabled in recognizer settings with
         * {@link LegacyBlinkCardEliteRecognizer#setReturnFullDocumentImage(boolean)} setter.
         *
         * @return {@link Image} of full document front image, or <code>null</code> if it is not available.
         */
        @Override
        public Image getFullDocumentFrontImage() {
            long nativeContext = fullDocumentFrontImageNativeGet(getNativeContext());
            // A native image context of 0 means no image was produced, for example when returning
            // full document images is disabled, so null is returned instead of wrapping an invalid
            // handle.
            if (nativeContext != 0) {
                // The image is built over the result's own native memory and takes this result as
                // its owner, so it must not be used after this result is destroyed.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns the {@link Image} of full document back image,
         * if it is enabled in recognizer settings with
         * {@link LegacyBlinkCardEliteRecognizer#setReturnFullDocumentImage(boolean)} setter.
         *
         * @return {@link Image} of full document back image, or <code>null</code> if it is not available
         */
        @Override
        public Image getFullDocumentBackImage() {
            long nativeContext = fullDocumentBackImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns re-encoded {@link byte[]} of full document front image,
         * if it is enabled in recognizer settings with
         * {@link LegacyBlinkCardEliteRecognizer#setEncodeFullDocumentImage(boolean)} setter.
         *
         * @return {@link byte[]} of full document front image
         */
        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            // The encoded bytes come directly from native code; whether they are filled depends on
            // the encode setting.
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns re-encoded {@link byte[]} of full document back image,
         * if it is enabled in recognizer settings with
         * {@link LegacyBlinkCardEliteRecognizer#setEncodeFullDocumentImage(boolean)} setter.
         *
         * @return {@link byte[]} of full document back image
         */
        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }


        /**
         * Get digital signature of current recognition
         *
         * @return digital signature of current recognition. You can enable
         * digital signature using setter {@link LegacyBlinkCardEliteRecognizer#setSignResult(boolean)}.
         */
        @Override
        public byte[] getDigitalSignature() {
            // The signature is filled only when result signing is enabled with setSignResult.
            return digitalSignatureNativeGet(getNativeContext());
        }

        /**
         * Get digital signature version. This value denotes algorithm used for computing digital signature.
         *
         * @return digital signature version
         */
        @Override
        public long getDigitalSignatureVersion() {
            // The version identifies the signing algorithm, so a verifier needs it together with
            // the signature bytes.
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        /**
         * Returns whether scanning of the first side of the document is done.
         *
         * @return whether scanning of the first side is done
         */
        @Override
        public boolean isScanningFirstSideDone() {
            // When true the first side has been read and scanning of the second side is expected
            // next.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        /**
         * Returns a copy of this result backed by a copy of its native context.
         *
         * @return copy of this object
         */
        @Override
        public Result clone() {
            // The copy gets its own native context, so destroying either result leaves the other
            // usable.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected byte[] serialize() {
            // Serialization is delegated entirely to native code, so the byte layout is defined
            // there and must match nativeDeserialize.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] serializedResult) {
            // Deserialization writes into the existing native context instead of allocating a new
            // one.
            nativeDeserialize(getNativeContext(), serializedResult);
        }

        @Override
        public String toString() {
            return "Legacy BlinkCard Elite Recognizer";
        }

        @Override
        protected void destruct(long nativeContext) {
            // Releases the native result memory; the getters above must not be called after this.
            nativeDestruct(nativeContext);
        }

        /**
         * Native methods
         */

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native String inventoryNumberNativeGet(long nativeContext);

        private static native String ownerNativeGet(long nativeContext);

        private static native DateResult validThruNativeGet(long nativeContext);

        private static native String cardNumberNativeGet(long nativeContext);

        private static native String cvvNativeGet(long nativeContext);

        private static native int documentDataMatchNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);
    }

    static {
        // The native library must be loaded before any native method of this class or its Result
        // runs, including nativeConstruct in the constructors and CREATOR.
        NativeLibraryLoader.ensureLoaded();
    }

    public LegacyBlinkCardEliteRecognizer() {
        // Each public instance owns a newly constructed native recognizer, released later through
        // destruct.
        this(nativeConstruct());
    }

    private LegacyBlinkCardEliteRecognizer(long nativeContext) {
        // The result wraps the native result context owned by this recognizer's native context
        // rather than a separately constructed one, so the result's data lives only as long as the
        // recognizer.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer, which also invalidates the result obtained from
        // nativeGetNativeResultContext.
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResultFrom(Entity otherEntity) {
        // Consuming from itself is a no-op; passing the same native context as both source and
        // target is avoided.
        if (this == otherEntity) {
            return;
        }
        // Only another instance of this recognizer has a native result layout that
        // nativeConsumeResult can merge, so any other entity type is rejected before reaching
        // native code.
        if (!(otherEntity instanceof LegacyBlinkCardEliteRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be LegacyBlinkCardEliteRecognizer");
        }
        // The other entity's result context is passed, not its recognizer context, so the native
        // side copies result data only.
        nativeConsumeResult(getNativeContext(), otherEntity.getResult().getNativeContext());
    }

    private LegacyBlinkCardEliteRecognizer(Parcel parcel, long nativeContext) {
        // Parcel restore follows the same ownership rule as the plain constructor: a newly
        // constructed native recognizer whose embedded result is wrapped, with the parcel then
        // applied through the superclass.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public CombinedResult getCombinedResult() {
        // The combined result is this recognizer's own result, since it already holds data from
        // both scanned sides.
        return getResult();
    }

    public static final Creator<LegacyBlinkCardEliteRecognizer> CREATOR = new Creator<LegacyBlinkCardEliteRecognizer>() {
        @Override
        public LegacyBlinkCardEliteRecognizer createFromParcel(Parcel parcel) {
            // A fresh native recognizer is constructed before the parcel contents are applied to
            // it.
            return new LegacyBlinkCardEliteRecognizer(parcel, nativeConstruct());
        }

        @Override
        public LegacyBlinkCardEliteRecognizer[] newArray(int i) {
            return new LegacyBlinkCardEliteRecognizer[i];
        }
    };

    /**
     * Get whether anonymization of card number is enabled.
     *
     * @return true if card number anonymization is enabled, false otherwise
     */
    public boolean isAnonymizeCardNumber() {
        return anonymizeCardNumberNativeGet(getNativeContext());
    }

    /**
     * Enable or disable anonymization of card number.
     *
     * @param enable Whether to enable card number anonymization or not
     */
    public void setAnonymizeCardNumber(boolean enable) {
        // Anonymization and extraction flags are stored in native settings and take effect on the
        // next recognition, not on results already produced.
        anonymizeCardNumberNativeSet(getNativeContext(), enable);
    }

    /**
     * Get whether anonymization of cvv is enabled.
     *
     * @return true if cvv anonymization is enabled, false otherwise
     */
    public boolean isAnonymizeCvv() {
        return anonymizeCvvNativeGet(getNativeContext());
    }

    /**
     * Enable or disable anonymization of cvv.
     *
     * @param enable Whether to enable cvv anonymization or not
     */
    public void setAnonymizeCvv(boolean enable) {
        anonymizeCvvNativeSet(getNativeContext(), enable);
    }

    /**
     * Get whether anonymization of owner is enabled.
     *
     * @return true if owner anonymization is enabled, false otherwise
     */
    public boolean isAnonymizeOwner() {
        return anonymizeOwnerNativeGet(getNativeContext());
    }

    /**
     * Enable or disable anonymization of owner.
     *
     * @param enable Whether to enable owner anonymization or not
     */
    public void setAnonymizeOwner(boolean enable) {
        anonymizeOwnerNativeSet(getNativeContext(), enable);
    }

    /**
     * Get whether inventory number should be extracted
     *
     * @return whether inventory number should be extracted
     */
    public boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
    }

    /**
     * Set whether inventory number should be extracted
     *
     * @param extractInventoryNumber the extractInventoryNumber to set
     */
    public void setExtractInventoryNumber(boolean extractInventoryNumber) {
        extractInventoryNumberNativeSet(getNativeContext(), extractInventoryNumber);
    }

    /**
     * Get whether owner should be extracted
     *
     * @return whether owner should be extracted
     */
    public boolean shouldExtractOwner() {
        return extractOwnerNativeGet(getNativeContext());
    }

    /**
     * Set whether owner should be extracted
     *
     * @param extractOwner the extractOwner to set
     */
    public void setExtractOwner(boolean extractOwner) {
        extractOwnerNativeSet(getNativeContext(), extractOwner);
    }

    /**
     * Get whether date of expiry (valid thru) should be extracted
     *
     * @return whether date of expiry should be extracted
     */
    public boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
    }

    /**
     * Set whether date of expiry should be extracted
     *
     * @param extractValidThru the extractValidThru to set
     */
    public void setExtractValidThru(boolean extractValidThru) {
        extractValidThruNativeSet(getNativeContext(), extractValidThru);
    }

    /**
     * Get whether glare detector is enabled.
     *
     * @return true if glare detector is enabled, false otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Enable or disable detection of glare. If this option is disabled, then
     * glare detection will not be performed.
     *
     * @param detectGlare Whether to enable glare detection or not
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Turning glare detection off skips that check entirely during scanning.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set full document image DPI. The value is checked with
     * {@link DpiOptionsUtils#checkDpiRange(int)} before it is applied.
     *
     * @param fullDocumentImageDpi desired DPI of output image
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The range check runs before the native setter so that an out-of-range DPI never reaches
        // native settings; checkDpiRange signals the rejection itself.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Sets the extension factors of full document image.
     * Extension factors enable you to extract parts of document that are outside the document quadrilateral.
     *
     * @param extensionFactors {@link ImageExtensionFactors} defining how to extend document quadrilateral while extracting document image.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // Extension factors cross the native boundary as a flat float array; the getter rebuilds
        // them with createFromArray, so both sides must agree on the array layout.
        float[] array = extensionFactors.serializeToArray();
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), array);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // When disabled, the full document image getters on the result return null.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Get whether signing of recognition results is enabled
     *
     * @return true if signing of recognition result is enabled, false otherwise
     */
    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    /**
     * Configure whether recognition result should be cryptographically signed or not.
     *
     * @param signResult Set true to enable signing of recognition results or false to disable it.
     */
    @Override
    public void setSignResult(boolean signResult) {
        signResultNativeSet(getNativeContext(), signResult);
    }

    @Override
    public LegacyBlinkCardEliteRecognizer clone() {
        // The clone owns a native copy of the settings and result, so changes to the clone do not
        // affect this recognizer.
        return new LegacyBlinkCardEliteRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long context);

    private static native void nativeDeserialize(long context, byte[] data);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void anonymizeCardNumberNativeSet(long nativeContext, boolean status);

    private static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    private static native void anonymizeCvvNativeSet(long nativeContext, boolean status);

    private static native boolean anonymizeCvvNativeGet(long nativeContext);

    private static native void anonymizeOwnerNativeSet(long nativeContext, boolean status);

    private static native boolean anonymizeOwnerNativeGet(long nativeContext);

    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean status);

    private static native boolean extractInventoryNumberNativeGet(long nativeContext);

    private static native void extractOwnerNativeSet(long nativeContext, boolean status);

    private static native boolean extractOwnerNativeGet(long nativeContext);

    private static native void extractValidThruNativeSet(long nativeContext, boolean status);

    private static native boolean extractValidThruNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean status);

    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Sets whether recognizer-result should be cryptographically signed
     *
     * @param status Set true for signing of the result or false for no signing of result
     */
    private static native void signResultNativeSet(long nativeContext, boolean status);

    /**
     * Returns whether signing of recognizer results is enabled
     *
     * @return true if signing of recognizer results is enabled or false if not
     */
    private static native boolean signResultNativeGet(long nativeContext);

    private static native void nativeConsumeResult(long context, long otherRecoContext);
}

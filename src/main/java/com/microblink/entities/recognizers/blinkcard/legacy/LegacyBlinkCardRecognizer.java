package com.microblink.entities.recognizers.blinkcard.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
 * Recognizer for combined card recognition.
 */
@Deprecated
public final class LegacyBlinkCardRecognizer extends Recognizer<LegacyBlinkCardRecognizer.Result>
        implements CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * This is assigned inside the static block, after native initialization, rather than in its
     * declaration.
     */
    public static final Parcelable.Creator<LegacyBlinkCardRecognizer> CREATOR;

    static {
        // native initialization has to happen before the creator can construct native instances
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<LegacyBlinkCardRecognizer>() {
            @Override
            public LegacyBlinkCardRecognizer createFromParcel(Parcel in) {
                // Every unparceled recognizer gets a new native instance, and the state stored in
                // the parcel is then applied to it through the superclass constructor.
                return new LegacyBlinkCardRecognizer(in, LegacyBlinkCardRecognizer.nativeConstruct());
            }

            @Override
            public LegacyBlinkCardRecognizer[] newArray(int size) {
                // As the Parcelable contract requires, the array is returned with every element
                // null.
                return new LegacyBlinkCardRecognizer[size];
            }
        };
    }

    public LegacyBlinkCardRecognizer() {
        // Each public instance creates its own native instance, which is released later through
        // destruct.
        this(nativeConstruct());
    }

    private LegacyBlinkCardRecognizer(long nativeContext) {
        // The Result wraps the result context that belongs to this recognizer's native instance.
        // It is not constructed separately, so reading the result reads this recognizer's native
        // state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private LegacyBlinkCardRecognizer(Parcel in, long nativeContext) {
        // Same wiring as the context-only constructor. The superclass additionally receives the
        // parcel to restore the saved state into the fresh native instance.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // The byte format is defined entirely on the native side. Only bytes produced by
        // serialize() for this recognizer type are expected here.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    protected byte[] serialize() {
        // This returns the native state as an opaque byte array. deserialize() is the only reader
        // of that format.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public LegacyBlinkCardRecognizer clone() {
        // The clone gets a copy of the native state in a new native instance. Changing the clone's
        // settings does not affect this recognizer, and the reverse is also true.
        return new LegacyBlinkCardRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming a result from itself would pass the same native state as both target and
        // source, so it returns without doing anything.
        if (this == entity) {
            return;
        }

        // Only results from another LegacyBlinkCardRecognizer can be merged. Any other entity is
        // rejected before its result context reaches the native call.
        if (!(entity instanceof LegacyBlinkCardRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be LegacyBlinkCardRecognizer");
        }

        // The source is passed by its result's native context, not by its recognizer context. The
        // merged data ends up in this recognizer's native state.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    protected void destruct(long nativeContext) {
        // The base class hands over the context to destroy. After this call that context must not
        // be used again.
        nativeDestruct(nativeContext);
    }

    @Override
    public CombinedResult getCombinedResult() {
        // The combined result is the same object as getResult(), not a copy. It changes as
        // scanning proceeds.
        return getResult();
    }

    /**
     * Sets whether the result should be digitally signed.
     *
     * @param shouldSignResult true if result should be signed, false otherwise.
     */
    @Override
    public void setSignResult(boolean shouldSignResult) {
        signResultNativeSet(getNativeContext(), shouldSignResult);
    }

    /**
     * @return true if the result should be digitally signed
     */
    @Override
    public boolean shouldSignResult() {
        // The value is read from the native state on every call, so it reflects settings that were
        // copied in by clone or restored from a parcel.
        return signResultNativeGet(getNativeContext());
    }

    /**
     * Should the glare be detected in image or not.
     *
     * @param detectGlare true if glare should be detected in image, false otherwise
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * @return should glare be detected in image or not
     */
    @Override
    public boolean shouldDetectGlare() {
        // The value is read from the native state on every call rather than kept in a Java field.
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Should the encoded front and back image of the document be returned on a successful scan.
     *
     * @param encodeImage true if encoded image should be returned, false otherwise
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeImage);
    }

    /**
     * @return should the encoded front and back image of the document be returned on a successful scan.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }
    /**
     * Should the full image of the document be returned on a successful scan.
     *
     * @param shouldReturnFullDocumentImage true if full document image should be returned, false otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean shouldReturnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturnFullDocumentImage);
    }

    /**
     * @return should the full image of the document be returned on a successful scan.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer extract the card owner or not.
     *
     * @param extractOwner true if owner should be extracted, false otherwise.
     */
    public void setExtractOwner(boolean extractOwner) {
        extractOwnerNativeSet(getNativeContext(), extractOwner);
    }

    /**
     * @return true if owner extraction is enabled, false otherwise
     */
    public boolean shouldExtractOwner() {
        // Like every getter here, this reads directly from the native instance, so it matches
        // whatever the native side currently holds.
        return extractOwnerNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer extract the valid thru date or not.
     *
     * @param extractValidThru true if valid thru date should be extracted, false otherwise.
     */
    public void setExtractValidThru(boolean extractValidThru) {
        extractValidThruNativeSet(getNativeContext(), extractValidThru);
    }

    /**
     * @return true if valid thru date extraction is enabled, false otherwise
     */
    public boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer extract CVV or not.
     *
     * @param extractCvv true if CVV should be extracted, false otherwise.
     */
    public void setExtractCvv(boolean extractCvv) {
        extractCvvNativeSet(getNativeContext(), extractCvv);
    }

    /**
     * @return true if CVV is enabled, false otherwise
     */
    public boolean shouldExtractCvv() {
        return extractCvvNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer extract inventory number or not.
     *
     * @param extractInventoryNumber true if inventory number should be extracted.
     */
    public void setExtractInventoryNumber(boolean extractInventoryNumber) {
        extractInventoryNumberNativeSet(getNativeContext(), extractInventoryNumber);
    }

    /**
     * @return true if inventory number is enabled, false otherwise
     */
    public boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer extract IBAN or not.
     *
     * @param extractIban true if IBAN should be extracted, false otherwise.
     */
    public void setExtractIban(boolean extractIban) {
        extractIbanNativeSet(getNativeContext(), extractIban);
    }

    /**
     * @return true if IBAN is enabled, false otherwise
     */
    public boolean shouldExtractIban() {
        return extractIbanNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer anonymize card number or not.
     *
     * @param anonymizeCardNumber true if card number should be anonymized, false otherwise.
     */
    public void setAnonymizeCardNumber(boolean anonymizeCardNumber) {
        anonymizeCardNumberNativeSet(getNativeContext(), anonymizeCardNumber);
    }

    /**
     * @return true if card number anonymization is enabled, false otherwise
     */
    public boolean isAnonymizeCardNumber() {
        return anonymizeCardNumberNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer anonymize CVV number or not.
     *
     * @param anonymizeCvv true if CVV should be anonymized, false otherwise.
     */
    public void setAnonymizeCvv(boolean anonymizeCvv) {
        anonymizeCvvNativeSet(getNativeContext(), anonymizeCvv);
    }

    /**
     * @return true if CVV number anonymization is enabled, false otherwise
     */
    public boolean isAnonymizeCvv() {
        return anonymizeCvvNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer anonymize IBAN or not.
     *
     * @param anonymizeIban true if IBAN should be anonymized, false otherwise.
     */
    public void setAnonymizeIban(boolean anonymizeIban) {
        anonymizeIbanNativeSet(getNativeContext(), anonymizeIban);
    }

    /**
     * @return true if IBAN anonymization is enabled, false otherwise
     */
    public boolean isAnonymizeIban() {
        return anonymizeIbanNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer anonymize card owner or not.
     *
     * @param anonymizeOwner true if card owner should be anonymized, false otherwise.
     */
    public void setAnonymizeOwner(boolean anonymizeOwner) {
        anonymizeOwnerNativeSet(getNativeContext(), anonymizeOwner);
    }

    /**
     * @return true if card owner anonymization is enabled, false otherwise
     */
    public boolean isAnonymizeOwner() {
        return anonymizeOwnerNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI that will be used while encoding the full document image result.
     * The value is range-checked before it is applied.
     *
     * @param fullDocumentImageDpi DPI used to encode full document image result.
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The range check runs before the native setter, so only a value that has passed the check
        // is stored.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Returns DPI used to encode full document image result.
     *
     * @return DPI used to encode full document image result.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the factors that will be used to extend the full document image result
     * from the detected document bounds.
     *
     * @param fullDocumentImageExtensionFactors factors used to extend full document image result.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The factors cross to the native side as a float array. The getter rebuilds them with
        // ImageExtensionFactors.createFromArray, so serializeToArray and createFromArray have to
        // agree on the array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    /**
     * Returns factors used to extend full document image result
     * from the detected document bounds.
     *
     * @return factors used to extend full document image result.
     */
    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // This is built from the array the native side holds, in the layout written by the setter
        // through serializeToArray.
        return ImageExtensionFactors.createFromArray(
                fullDocumentImageExtensionFactorsNativeGet(getNativeContext())
        );
    }

    /**
     * Result object obtained from LegacyBlinkCardRecognizer
     */
    public static final class Result extends Recognizer.Result
            implements CombinedResult, CombinedDataMatchResult, DigitalSignatureResult,
                    CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {
        /**
         * This wraps an existing native result context. It is only called with a context from a
         * recognizer, a copy, or a fresh native construct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            // The byte format comes from the native side and is read back only by deserialize().
            return nativeSerialize(getNativeContext());
        }

        /**
         * @return the card number of the processed card.
         */
        @Nullable
        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        /**
         * @return the CVV number of the processed card.
         */
        @Nullable
        public String getCvv() {
            return cvvNativeGet(getNativeContext());
        }

        /**
         * Returns the digital signature of the result.
         *
         * @return digital signature
         */
        @Override
        @Nullable
        public byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        /**
         * Returns the version of the digital signature.
         *
         * @return digital signature version
         */
        @Override
        public long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        /**
         * Returns the document data match result.
         *
         * @return document data match result.
         */
        @NonNull
        @Override
        public DataMatchResult getDocumentDataMatch() {
            // The native side returns an ordinal into DataMatchResult, so the order of that enum's
            // constants has to match the native numbering. Reordering or inserting constants
            // silently changes which value is reported, and a number outside the enum's range
            // throws ArrayIndexOutOfBoundsException.
            return DataMatchResult.values()[documentDataMatchNativeGet(getNativeContext())];
        }

        /**
         * Returns encoded full document image of the back of the document.
         *
         * Encoding settings are set using {@link EncodeFullDocumentImagesOptions} interface.
         *
         * @return encoded full document image of the back side
         */
        @Nullable
        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns encoded full document image of the front of the document.
         *
         * Encoding settings are set using {@link EncodeFullDocumentImagesOptions} interface.
         *
         * @return encoded full document image of the front side
         */
        @Nullable
        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns full document image of the back side of the document.
         *
         * @return full document image of the back side or null if no image is available
         */
        @Nullable
        @Override
        public Image getFullDocumentBackImage() {
            long ctx = fullDocumentBackImageNativeGet(getNativeContext());
            // A native image context of 0 means this side has no image. Null is returned in that
            // case so that an Image is never built over an empty context.
            if (ctx != 0) {
                // The result itself is passed in along with the image context.
                return ImageBuilder.buildImageFromNativeContext(ctx, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns full document image of the front side of the document.
         *
         * @return full document image of the front side or null if no image is available
         */
        @Nullable
        @Override
        public Image getFullDocumentFrontImage() {
            long ctx = fullDocumentFrontImageNativeGet(getNativeContext());
            // As with the back image, a context of 0 means there is no front image and the method
            // returns null.
            if (ctx != 0) {
                return ImageBuilder.buildImageFromNativeContext(ctx, true, this);
            } else {
                return null;
            }
        }

        /**
         * @return the IBAN of the processed card.
         */
        @Nullable
        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * @return the inventory number of the processed card.
         */
        @Nullable
        public String getInventoryNumber() {
            return inventoryNumberNativeGet(getNativeContext());
        }

        /**
         * @return the card issuer of the processed card.
         * <br>
         * If the card issuer is not a valid issuer, this method returns null.
         */
        @Nullable
        public LegacyCardIssuer getIssuer() {
            int val = issuerNativeGet(getNativeContext());
            // A value of -1 means the native side found no valid issuer and maps to null. Any
            // other value is taken as an ordinal into LegacyCardIssuer, so that enum's order has
            // to match the native numbering too.
            return val == -1 ? null : LegacyCardIssuer.values()[val];
        }

        /**
         * @return the owner of the processed card.
         */
        @Nullable
        public String getOwner() {
            return ownerNativeGet(getNativeContext());
        }

        /**
         * @return true if scanning of the first side of the document is done.
         */
        @Override
        public boolean isScanningFirstSideDone() {
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        /**
         * @return the valid thru date of the processed card.
         */
        @Nullable
        public DateResult getValidThru() {
            return validThruNativeGet(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // The bytes are expected to come from this result type's serialize().
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        protected void destruct(long nativeContext) {
            // This destroys the native context that the base class hands over, after which it must
            // not be used again.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The clone holds a copy of the native data in a new native instance, so it stays
            // readable independently of this result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // A fixed name is returned instead of the field values, so logging a result never
            // prints the card number, CVV, IBAN or owner.
            return "Legacy BlinkCard Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A result read from a parcel gets a fresh native instance of its own, filled from
                // the parcel, rather than one tied to a recognizer.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /* native methods */
        private static native long nativeConstruct();
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDestruct(long nativeContext);
        private static native long nativeCopy(long nativeContext);
        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);
        private static native String cardNumberNativeGet(long nativeContext);
        /**
         * The returned int is -1 when there is no valid issuer, and otherwise an ordinal into
         * LegacyCardIssuer.
         */
        private static native int issuerNativeGet(long nativeContext);
        private static native String ownerNativeGet(long nativeContext);
        private static native String cvvNativeGet(long nativeContext);
        private static native DateResult validThruNativeGet(long nativeContext);
        private static native String inventoryNumberNativeGet(long nativeContext);
        private static native String ibanNativeGet(long nativeContext);
        /**
         * The returned int is an ordinal into DataMatchResult.
         */
        private static native int documentDataMatchNativeGet(long nativeContext);
        /**
         * The version is carried as a long, to match getDigitalSignatureVersion().
         */
        private static native long digitalSignatureVersionNativeGet(long nativeContext);
        private static native byte[] digitalSignatureNativeGet(long nativeContext);
        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);
        /**
         * This returns a native image context, or 0 when there is no front image.
         */
        private static native long fullDocumentFrontImageNativeGet(long nativeContext);
        /**
         * This returns a native image context, or 0 when there is no back image.
         */
        private static native long fullDocumentBackImageNativeGet(long nativeContext);
    }

    /* native methods */
    private static native long nativeConstruct();
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDestruct(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    /**
     * The second argument is a result context from getResult().getNativeContext(), not a
     * recognizer context.
     */
    private static native void nativeConsumeResult(long nativeContext, long source);
    private static native void signResultNativeSet(long nativeContext, boolean shouldSignResult);
    private static native boolean signResultNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void extractOwnerNativeSet(long nativeContext, boolean extractOwner);
    private static native boolean extractOwnerNativeGet(long nativeContext);
    private static native void extractValidThruNativeSet(long nativeContext, boolean extractValidThru);
    private static native boolean extractValidThruNativeGet(long nativeContext);
    private static native void extractCvvNativeSet(long nativeContext, boolean extractCvv);
    private static native boolean extractCvvNativeGet(long nativeContext);
    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean extractInventoryNumber);
    private static native boolean extractInventoryNumberNativeGet(long nativeContext);
    private static native void extractIbanNativeSet(long nativeContext, boolean extractIban);
    private static native boolean extractIbanNativeGet(long nativeContext);
    private static native void anonymizeCardNumberNativeSet(long nativeContext, boolean anonymizeCardNumber);
    private static native boolean anonymizeCardNumberNativeGet(long nativeContext);
    private static native void anonymizeCvvNativeSet(long nativeContext, boolean anonymizeCvv);
    private static native boolean anonymizeCvvNativeGet(long nativeContext);
    private static native void anonymizeIbanNativeSet(long nativeContext, boolean anonymizeIban);
    private static native boolean anonymizeIbanNativeGet(long nativeContext);
    private static native void anonymizeOwnerNativeSet(long nativeContext, boolean anonymizeOwner);
    private static native boolean anonymizeOwnerNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    /**
     * The factors travel as a float array in the layout written by
     * ImageExtensionFactors.serializeToArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    /**
     * The returned array is read back through ImageExtensionFactors.createFromArray.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Names of the result elements of this recognizer.
     */
    public static final class VerificationConstants {
        /** Document data match. */
        public static final String DocumentDataMatch = "documentDataMatch";

        /** Card number.  */
        public static final String CardNumber = "cardNumber";

        /** Card owner. */
        public static final String Owner = "owner";

        /** Valid thru. */
        public static final String ValidThru = "validThru";

        /** Inventory number. */
        public static final String InventoryNumber = "inventoryNumber";

        /** CVV. */
        public static final String Cvv = "cvv";

        /** IBAN. */
        public static final String Iban = "iban";

        /**
         * Digital signature
         */
        public static final String DigitalSignature = "digitalSignature";

        /**
         * Digital signature version
         */
        public static final String DigitalSignatureVersion = "digitalSignatureVersion";

        /**
         * {@code true} if scanning of the first side of the document is done, {@code false} if not
         */
        public static final String ScanningFirstSideDone = "scanningFirstSideDone";

        /**
         * Full document image of the front side of the document
         */
        public static final String FullDocumentFrontImage = "fullDocumentFrontImage";

        /**
         * Full document image of the back side of the document
         */
        public static final String FullDocumentBackImage = "fullDocumentBackImage";

        /**
         * Encoded full document image of the front side of the document
         */
        public static final String EncodedFrontFullDocumentImage = "encodedFrontFullDocumentImage";

        /**
         * Encoded full document image of the back side of the document
         */
        public static final String EncodedBackFullDocumentImage = "encodedBackFullDocumentImage";
    }
}

package com.microblink.entities.recognizers.blinkid.australia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.secured.NativeLibraryLoader;
import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

/**
 * Recognizer that can scan back side of Australian drivers license.
 */
@Deprecated
public final class AustraliaDlBackRecognizer extends Recognizer<AustraliaDlBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Creates an instance of this recognizer natively.
     *
     * @return native context of the recognizer instance
     */
    private static native long nativeConstruct();

    /**
     * Used for recognizer copy.
     *
     * @param recognizerContext context to copy
     *
     * @return native context of the copied recognizer instance
     */
    private static native long nativeCopy(long recognizerContext);

    /**
     * Used for recognizer deserialization.
     *
     * @param nativeContext native context of the recognizer
     * @param serialized byte array to deserialize
     */
    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    /**
     * Used for serializing recognizer
     *
     * @param nativeContext native context of the recognizer
     *
     * @return serialized recognizer
     */
    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean doDetectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long consumedContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean doExtractAddress);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean doExtractLastName);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native void extractLicenceNumberNativeSet(long nativeContext, boolean doExtractLicenceNumber);

    private static native boolean extractLicenceNumberNativeGet(long nativeContext);

    private static native void extractLicenseExpiryNativeSet(long nativeContext, boolean doExtractLicenseExpiry);

    private static native boolean extractLicenseExpiryNativeGet(long nativeContext);

    /**
     * Creates a new instance of this recognizer.
     */
    public AustraliaDlBackRecognizer() {
        this(nativeConstruct());
    }

    private AustraliaDlBackRecognizer(long nativeContext) {
        // The Result wraps the result context that belongs to this recognizer's native instance,
        // so it always reflects the state of this very recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private AustraliaDlBackRecognizer(Parcel in, long nativeContext) {
        // The native instance is created first and passed in here, so the superclass can restore
        // its state from the parcel into an object that already exists.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public void setDetectGlare(boolean doDetectGlare) {
        // All options live only in native state. Each setter writes through immediately, and each
        // getter reads back the native value.
        detectGlareNativeSet(getNativeContext(), doDetectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The DPI is checked against the allowed range before it is stored, so the native side
        // only ever receives a value that passed the check.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);

        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native array on every call. Changing the
        // returned object has no effect until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // The factors travel to the native side as a float array. A null argument fails here with
        // NullPointerException before any native call is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    /**
     * Set extract address to true, to get back `Address` in result
     *
     * @param doExtractAddress true to extract `Address`
     */
    public void setExtractAddress(boolean doExtractAddress) {
        // Controls whether the address is filled in. When this is off, getAddress on the result is
        // not expected to carry the value.
        extractAddressNativeSet(getNativeContext(), doExtractAddress);
    }

    /**
     * Set extract last name to true, to get back `Last name` in result
     *
     * @param doExtractLastName true to extract `Last name`
     */
    public void setExtractLastName(boolean doExtractLastName) {
        extractLastNameNativeSet(getNativeContext(), doExtractLastName);
    }

    /**
     * Set extract licence number to true, to get back `Licence number` in result
     *
     * @param doExtractLicenceNumber true to extract `Licence number`
     */
    public void setExtractLicenceNumber(boolean doExtractLicenceNumber) {
        extractLicenceNumberNativeSet(getNativeContext(), doExtractLicenceNumber);
    }

    /**
     * Set extract licence expiry to true, to get back `Licence expiry` in result
     *
     * @param doExtractLicenceExpiry true to extract `Licence expiry`
     */
    public void setExtractLicenseExpiry(boolean doExtractLicenceExpiry) {
        // The method name uses the "License" spelling, while the matching result getter is
        // getLicenceExpiry.
        extractLicenseExpiryNativeSet(getNativeContext(), doExtractLicenceExpiry);
    }

    /**
     * Is extract address is enabled
     *
     * @return Returns the flag that controls `Address`
     * extraction.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Is extract last name is enabled
     *
     * @return Returns the flag that controls `Last name`
     * extraction.
     */
    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    /**
     * Is extract licence number is enabled
     *
     * @return Returns the flag that controls `Licence number`
     * extraction.
     */
    public boolean shouldExtractLicenceNumber() {
        return extractLicenceNumberNativeGet(getNativeContext());
    }

    /**
     * Is extract licence expiry is enabled
     *
     * @return Returns the flag that controls `Licence expiry`
     * extraction.
     */
    public boolean shouldExtractLicenseExpiry() {
        return extractLicenseExpiryNativeGet(getNativeContext());
    }

    @Override
    public void consumeResultFrom(Entity otherEntity) {
        // Consuming its own result is a no-op, so nothing is merged into itself.
        if (this == otherEntity) {
            return;
        }

        // Only an instance of this same recognizer type can supply a compatible result. Any other
        // entity is rejected with IllegalArgumentException.
        if (!(otherEntity instanceof AustraliaDlBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be AustraliaDlBackRecognizer");
        }

        // The other recognizer's result context is passed, not its recognizer context. Its result
        // is merged into this recognizer's native state.
        nativeConsumeResult(getNativeContext(), otherEntity.getResult().getNativeContext());
    }

    @Override
    protected void deserialize(byte[] serialized) {
        nativeDeserialize(getNativeContext(), serialized);
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native instance using the context handed in, rather than calling
        // getNativeContext.
        nativeDestruct(nativeContext);
    }

    @Override
    public AustraliaDlBackRecognizer clone() {
        // The clone gets its own native copy of the settings and state. Its Result is bound to
        // that new context, so changes to one do not reach the other.
        return new AustraliaDlBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Class used to represent returned results for this recognizer.
     * Actual result data can be received via methods of this class.
     */
    public static final class Result extends Recognizer.Result implements
            FullDocumentImageResult, EncodedFullDocumentImageResult {


        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native DateResult licenceExpiryNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected void deserialize(byte[] serialized) {
            nativeDeserialize(getNativeContext(), serialized);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Copies the native result into a separate native context, so the clone stays
            // independent of this result.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Gets Address from the result
         *
         * @return Address string.
         */
        public String getAddress() {
            // Reads straight from the native result each time, so the value follows the latest
            // recognition or consumed result.
            return addressNativeGet(getNativeContext());
        }

        /**
         * Gets Last name from the result
         *
         * @return Last name string.
         */
        public String getLastName() {

            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Gets Licence number from the result
         *
         * @return Licence number string.
         */
        public String getLicenceNumber() {

            return licenceNumberNativeGet(getNativeContext());
        }

        /**
         * Gets Licence expiry from the result
         *
         * @return Licence expiry date result.
         */
        public DateResult getLicenceExpiry() {

            return licenceExpiryNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            long nativeResult = fullDocumentImageNativeGet(getNativeContext());

            // A zero handle means there is no full document image to return, and then null is
            // returned.
            if (nativeResult != 0) {
                // A non-zero handle is wrapped into an Image, with this result passed along to the
                // builder.
                return ImageBuilder.buildImageFromNativeContext(nativeResult, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the encoded image bytes from native state. This is only relevant when
            // encoding of the full document image is enabled.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return "Australia Dl Back Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Unlike the recognizer, the result is given a brand-new native context of its
                // own, and its state is then filled in from the parcel.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    static {
        // Loads the native library when the class is initialized, before any of the native methods
        // declared here can be called.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<AustraliaDlBackRecognizer> CREATOR = new Parcelable.Creator<AustraliaDlBackRecognizer>() {
        @Override
        public AustraliaDlBackRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is built, and the parcel contents are then read into it by
            // the private parcel constructor.
            return new AustraliaDlBackRecognizer(in, nativeConstruct());
        }

        @Override
        public AustraliaDlBackRecognizer[] newArray(int size) {
            return new AustraliaDlBackRecognizer[size];
        }
    };
}

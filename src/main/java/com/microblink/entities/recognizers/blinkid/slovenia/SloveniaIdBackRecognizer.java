package com.microblink.entities.recognizers.blinkid.slovenia;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

/**
 * Recognizer used for recognition of Slovenian Id Back documents
 */
@Deprecated
public final class SloveniaIdBackRecognizer extends Recognizer<SloveniaIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // must run before any native method of this class is used
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Construct a new SloveniaIdBackRecognizer
     */
    public SloveniaIdBackRecognizer() {
        // The native recognizer is created first and its handle passed to the private constructor,
        // which also wraps the matching result context.
        this(nativeConstruct());
    }

    private SloveniaIdBackRecognizer(long nativeContext) {
        // The Result wraps the result context owned by this native recognizer, so recognizer and
        // result share one native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SloveniaIdBackRecognizer(Parcel in, long nativeContext) {
        // The native object is created before the Parcel is read, so the base constructor restores
        // the parcelled state into a live context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself would make the native call read and write the same result context,
        // so that case returns early.
        if (this == other) {
            return;
        }

        // The native call assumes both contexts belong to this recognizer type, so any other
        // Entity is rejected before the native call.
        if (!(other instanceof SloveniaIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SloveniaIdBackRecognizer");
        }

        // The other recognizer's result context is passed, not its recognizer context, so only the
        // result state is taken over.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side returns the same float array layout that the setter sends, and it is
        // turned back into an ImageExtensionFactors object here.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }
    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer behind the given handle, so the handle must not be used
        // after this call.
        nativeDestruct(nativeContext);
    }

    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean shouldEncodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncodeFullDocumentImage);
    }

    /**
     * Sets whether address should be extracted or not
     * @param shouldExtractAddress true if address should be extracted, false otherwise
     */
    public void setExtractAddress(boolean shouldExtractAddress) {
        extractAddressNativeSet(getNativeContext(), shouldExtractAddress);
    }

    /**
     * Sets whether administrative unit should be extracted or not
     * @param shouldExtractAdministrativeUnit true if administrative unit should be extracted, false otherwise
     */
    public void setExtractAdministrativeUnit(boolean shouldExtractAdministrativeUnit) {
        extractAdministrativeUnitNativeSet(getNativeContext(), shouldExtractAdministrativeUnit);
    }

    /**
     * Sets whether date of issue should be extracted or not
     * @param shouldExtractDateOfIssue true if date of issue should be extracted, false otherwise
     */
    public void setExtractDateOfIssue(boolean shouldExtractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), shouldExtractDateOfIssue);
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The DPI is range-checked on the Java side before it reaches native code, so an
        // out-of-range value throws here and leaves the native setting unchanged.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // Extension factors cross to native code as a float array, and the getter rebuilds them
        // with createFromArray, so both sides must use the same array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    public void setReturnFullDocumentImage(boolean shouldReturnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturnFullDocumentImage);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Returns whether address should be extracted or not
     * @return true if address should be extracted, false otherwise
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Returns whether administrative unit should be extracted or not
     * @return true if administrative unit should be extracted, false otherwise
     */
    public boolean shouldExtractAdministrativeUnit() {
        return extractAdministrativeUnitNativeGet(getNativeContext());
    }

    /**
     * Returns whether date of issue should be extracted or not
     * @return true if date of issue should be extracted, false otherwise
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return  returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Result of SloveniaIdBackRecognizer
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            // The native result state is turned into bytes for parcelling, and deserialize must
            // accept the same bytes.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Get address read from the document
         * @return The address read from the document or null
         */
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Get administrative unit read from the document
         * @return The administrative unit read from the document or null
         */
        public String getAdministrativeUnit() {
            return administrativeUnitNativeGet(getNativeContext());
        }

        /**
         * Get date of issue read from the document
         * @return The date of issue read from the document or null
         */
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Get full document image from the document as byte array
         * @return The full document image from the document or null
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get full document image from the document
         * @return The full document image from the document or null
         */
        @Override
        public Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            Image image = null;
            // A zero handle means the native result holds no full document image, so null is
            // returned instead of wrapping an empty context.
            if (nativeContext != 0) {
                // The image is built over the native handle with this Result passed as owner, so
                // it depends on this result's native memory and not its own.
                image = ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return image;
        }

        /**
         * Get the MRTD MRZ result of the document
         * @return The MRTD MRZ result of the document
         * @throws RuntimeException if the native MRZ result context is invalid
         */
        public MrzResult getMrzResult() {
            long nativeContext = mrzResultNativeGet(getNativeContext());
            // Unlike the image getter, a zero MRZ handle is treated as an error and throws rather
            // than returning null.
            if (nativeContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            // The MrzResult is given this Result as owner, so it reads from this result's native
            // memory instead of holding a separate handle.
            return new MrzResult(nativeContext, this);
        }

        @Override
        protected void deserialize(byte[] buffer) {
            nativeDeserialize(getNativeContext(), buffer);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees only this result's native context, and images or MRZ results built with this
            // Result as owner depend on it.
            nativeDestruct(nativeContext);
        }

        @Override
        public String toString() {
            return "Slovenia Id Back Recognizer";
        }

        @Override
        public Result clone() {
            // The copy gets its own native context, so the clone and the original can be destroyed
            // independently.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result is constructed before the Parcel is read, because
                // readFromParcel writes into an existing native context.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };


        private static native void nativeDestruct(long nativeContext);
        private static native long nativeCopy(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native String addressNativeGet(long nativeContext);
        private static native String administrativeUnitNativeGet(long nativeContext);
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native long mrzResultNativeGet(long nativeContext);
        private static native long nativeConstruct();
    }

    @Override
    protected byte[] serialize() {
        // Recognizer settings are serialized natively so they can be written to a Parcel and
        // restored by deserialize.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] buffer) {
        nativeDeserialize(getNativeContext(), buffer);
    }

    @Override
    public SloveniaIdBackRecognizer clone() {
        // The clone wraps a new native copy, so changing settings on one recognizer does not
        // affect the other.
        return new SloveniaIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    public static final Parcelable.Creator<SloveniaIdBackRecognizer> CREATOR = new Parcelable.Creator<SloveniaIdBackRecognizer>() {
        @Override
        public SloveniaIdBackRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is built first and the Parcel content is then applied to
            // it through the base constructor.
            return new SloveniaIdBackRecognizer(in, SloveniaIdBackRecognizer.nativeConstruct());
        }

        @Override
        public SloveniaIdBackRecognizer[] newArray(int size) {
            return new SloveniaIdBackRecognizer[size];
        }
    };

    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean value);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);
    private static native boolean extractAddressNativeGet(long nativeContext);
    private static native void extractAddressNativeSet(long nativeContext, boolean value);
    private static native boolean extractAdministrativeUnitNativeGet(long nativeContext);
    private static native void extractAdministrativeUnitNativeSet(long nativeContext, boolean value);
    private static native boolean extractDateOfIssueNativeGet(long nativeContext);
    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    private static native void nativeConsumeResult(long nativeContext, long result);
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
}

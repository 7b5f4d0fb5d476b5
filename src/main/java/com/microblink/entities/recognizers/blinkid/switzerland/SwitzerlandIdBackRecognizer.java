package com.microblink.entities.recognizers.blinkid.switzerland;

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
 * Recognizer for the back side of the Swiss National Identity Cards.
 * <p>
 * Result is accessible via {@link Result} instance.
 */
@Deprecated
public final class SwitzerlandIdBackRecognizer extends Recognizer<SwitzerlandIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    // Native code must be ready before any native method of this class is used.
    static {
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Constructs the recognizer around an existing native context.
     *
     * @param recognizerNativeContext native context of the recognizer
     */
    private SwitzerlandIdBackRecognizer(long recognizerNativeContext) {
        // The Result wraps the result context taken from this recognizer's native context, so the
        // recognizer and its result share one native object.
        super(recognizerNativeContext, new Result(nativeGetNativeResultContext(recognizerNativeContext)));
    }

    /**
     * Constructs a new {@link SwitzerlandIdBackRecognizer} instance.
     */
    public SwitzerlandIdBackRecognizer() {
        // Every public instance starts from a newly constructed native context with its default
        // settings.
        this(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(Entity sourceEntity) {
        // Consuming from itself returns before the type check, so a recognizer is never asked to
        // consume its own result.
        if (this == sourceEntity) {
            return;
        }
        // A null argument also fails this instanceof test, so null produces the same
        // IllegalArgumentException as a recognizer of another type.
        if (!(sourceEntity instanceof SwitzerlandIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SwitzerlandIdBackRecognizer");
        }

        // Only the source's native result context is passed; the source's settings are never read.
        nativeConsumeResult(getNativeContext(), sourceEntity.getResult().getNativeContext());
    }

    /**
     * None of the settings in this class are held in Java fields; each getter and setter goes
     * straight to the native context, so a value set here is what serialize() captures.
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native setter, so a DPI value reaches native code only
        // after DpiOptionsUtils has checked it.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @SuppressWarnings("deprecation")
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Extension factors cross the native boundary as a flat float array and are rebuilt into
        // an ImageExtensionFactors object on every call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Get whether the authority will be extracted and saved to the result.
     *
     * @return true if authority field will be extracted and returned in result
     */
    public boolean shouldExtractAuthority() {
        return extractAuthorityNativeGet(getNativeContext());
    }

    /**
     * Specify if the authority field should be extracted and saved to the result.
     *
     * @param extractAuthority true to extract and save authority field
     */
    public void setExtractAuthority(boolean extractAuthority) {
        extractAuthorityNativeSet(getNativeContext(), extractAuthority);
    }

    /**
     * Get whether the date of expiry will be extracted and saved to the result.
     *
     * @return true if date of expiry will be extracted and returned in result
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Specify if date of expiry should be extracted and saved to the result.
     *
     * @param extractDateOfExpiry true to extract and save date of expiry
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Get whether the date of issue will be extracted and saved to the result.
     *
     * @return true if date of issue will be extracted and returned in result
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Specify if the date of issue should be extracted and saved to the result.
     *
     * @param extractDateOfIssue true to extract and save date of issue
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Get whether the document height will be extracted and saved in the result
     *
     * @return true if document height will be extracted and saved in result,
     * false otherwise
     */
    public boolean shouldExtractHeight() {
        return extractHeightNativeGet(getNativeContext());
    }

    /**
     * Specify whether the document height will be extracted and saved in the result
     *
     * @param extractHeight <code>true</code> if the height will be extracted.
     *                      <code>false</code> if the height will not be extracted.
     */
    public void setExtractHeight(boolean extractHeight) {
        extractHeightNativeSet(getNativeContext(), extractHeight);
    }

    /**
     * Get whether the place of origin will be extracted and saved to the result.
     *
     * @return true if place of origin will be extracted and returned in result
     */
    public boolean shouldExtractPlaceOfOrigin() {
        return extractPlaceOfOriginNativeGet(getNativeContext());
    }

    /**
     * Specify if place of origin should be extracted and saved to the result.
     *
     * @param extractPlaceOfOrigin true to extract and save place of origin
     */
    public void setExtractPlaceOfOrigin(boolean extractPlaceOfOrigin) {
        extractPlaceOfOriginNativeSet(getNativeContext(), extractPlaceOfOrigin);
    }

    /**
     * Get whether the sex field will be extracted and saved to the result.
     *
     * @return true if sex will be extracted and returned in result
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Specify if the sex field should be extracted and saved to the result.
     *
     * @param extractSex true to extract and save sex
     */
    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * The bytes from serialize() are the format that deserialize() expects, so the two must stay a
     * matching pair.
     */
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // Deserializing overwrites the state of the existing native context and does not replace
        // the context itself.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    protected void destruct(long recognizerContext) {
        // The context to destroy comes in as an argument instead of being read through
        // getNativeContext().
        nativeDestruct(recognizerContext);
    }

    /**
     * {@inheritDoc}
     * <p>
     * The resulting copy is backed by a copy of this recognizer's native context.
     */
    @Override
    public SwitzerlandIdBackRecognizer clone() {
        // The clone gets the context returned by nativeCopy, and its Result wraps the result
        // context of that new context, not this one.
        return new SwitzerlandIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Parcel restoration always goes through the private parcel constructor, never through
     * clone().
     */
    public static final Creator<SwitzerlandIdBackRecognizer> CREATOR = new Creator<SwitzerlandIdBackRecognizer>() {
        @Override
        public SwitzerlandIdBackRecognizer createFromParcel(Parcel parcel) {
            // Restoring from a parcel always builds a fresh native context first; the parcel is
            // then handed to the superclass constructor together with it.
            return new SwitzerlandIdBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public SwitzerlandIdBackRecognizer[] newArray(int i) {
            return new SwitzerlandIdBackRecognizer[i];
        }
    };

    private SwitzerlandIdBackRecognizer(Parcel parcel, long recognizerNativeContext) {
        // The Result is built on the new context before the superclass sees the parcel, which
        // matches the order in the public constructor.
        super(recognizerNativeContext, new Result(nativeGetNativeResultContext(recognizerNativeContext)), parcel);
    }


    /**
     * <p>
     * This class is an abstraction of scanning results of {@link SwitzerlandIdBackRecognizer}
     * </p>
     * <p>
     * Objects of this class can be acquired by <code>getResult()</code> method of {@link SwitzerlandIdBackRecognizer}
     * </p>
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result context must exist before readFromParcel, because reading
                // fills an existing context and does not create one.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long versoResultContext) {
            // The context passed in is used as given; this constructor does not construct or copy
            // it.
            super(versoResultContext);
        }

        /**
         * Returns the authority for back document side.
         *
         * @return authority for back document side.
         */
        public String getAuthority() {
            return authorityNativeGet(getNativeContext());
        }

        /**
         * Returns the date of expiry for back document side.
         *
         * @return date of expiry as {@link DateResult}.
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Returns the date of issue for back document side.
         *
         * @return date of issue as {@link DateResult}.
         */
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Get the encoded full document image.
         *
         * @return Get the encoded document image as byte array.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the full document image as an instance of {@link Image}, or <code>null</code>
         * if no image is available.
         */
        @Override
        public Image getFullDocumentImage() {
            long referenceToNativeImage = fullDocumentImageNativeGet(getNativeContext());
            // A native reference of zero means there is no image, and null is returned instead of
            // wrapping the zero.
            if (referenceToNativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(referenceToNativeImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns the height value from the scanned document.
         *
         * @return height value from the scanned document.
         */
        @Deprecated
        public String getHeight() {
            return heightNativeGet(getNativeContext());
        }

        /**
         * Gets the result of MRZ (machine-readable zone) analysis.
         *
         * @return object containing the result of MRZ (machine-readable zone) analysis.
         * @throws RuntimeException if the native MRZ result context is invalid.
         */
        public MrzResult getMrzResult() {
            long nativeMrzResult = mrzResultNativeGet(getNativeContext());
            // Unlike getFullDocumentImage, a zero reference here is an error and not a missing
            // value, so callers get a RuntimeException instead of null.
            if (nativeMrzResult == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            // The MrzResult receives this result together with the native reference it came from.
            return new MrzResult(nativeMrzResult, this);
        }

        /**
         * Returns the place of origin.
         *
         * @return place of origin as raw string.
         */
        public String getPlaceOfOrigin() {
            return placeOfOriginNativeGet(getNativeContext());
        }

        /**
         * Returns the sex field.
         *
         * @return sex information as raw string.
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @Override
        protected byte[] serialize() {
            // The Result serializes its own native context, separately from the recognizer's
            // settings.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        protected void destruct(long versoResultContext) {
            nativeDestruct(versoResultContext);
        }

        @Override
        public Result clone() {
            // The copy is built on the context returned by nativeCopy, so the original and the
            // copy hold different native contexts.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // The string is a fixed label and contains none of the extracted field values.
            return "Switzerland Id Back Recognizer";
        }

        // Native methods

        private static native long nativeConstruct();

        private static native void nativeDeserialize(long nativeContext, byte[] serializedFieldData);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native String authorityNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native String heightNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native String placeOfOriginNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);
    }

    /**
     * All native methods are static and take the native context explicitly, so each call acts only
     * on the context it is given.
     */
    private static native boolean detectGlareNativeGet(long recognizerNativeContext);

    private static native void detectGlareNativeSet(long recognizerNativeContext, boolean detectGlare);

    private static native boolean returnFullDocumentImageNativeGet(long recognizerNativeContext);

    private static native void returnFullDocumentImageNativeSet(long recognizerNativeContext, boolean returnFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long recognizerNativeContext);

    private static native void fullDocumentImageDpiNativeSet(long recognizerNativeContext, int dpi);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long recognizerNativeContext, float[] factorsArray);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long recognizerNativeContext);

    private static native boolean encodeFullDocumentImageNativeGet(long recognizerNativeContext);

    private static native void encodeFullDocumentImageNativeSet(long recognizerNativeContext, boolean encodeFullDocumentImage);

    private static native void extractAuthorityNativeSet(long recognizerNativeContext, boolean extractAuthority);
    private static native boolean extractAuthorityNativeGet(long recognizerNativeContext);

    private static native void extractDateOfExpiryNativeSet(long recognizerNativeContext, boolean extractDateOfExpiry);
    private static native boolean extractDateOfExpiryNativeGet(long recognizerNativeContext);

    private static native void extractDateOfIssueNativeSet(long recognizerNativeContext, boolean extractDateOfIssue);
    private static native boolean extractDateOfIssueNativeGet(long recognizerNativeContext);

    private static native void extractHeightNativeSet(long recognizerNativeContext, boolean extractHeight);
    private static native boolean extractHeightNativeGet(long recognizerNativeContext);

    private static native void extractPlaceOfOriginNativeSet(long recognizerNativeContext, boolean extractPlaceOfOrigin);
    private static native boolean extractPlaceOfOriginNativeGet(long recognizerNativeContext);

    private static native void extractSexNativeSet(long recognizerNativeContext, boolean extractSex);
    private static native boolean extractSexNativeGet(long recognizerNativeContext);

    private static native long nativeConstruct();

    private static native long nativeCopy(long recognizerNativeContext);

    private static native void nativeDeserialize(long recognizerNativeContext, byte[] serializedData);

    private static native void nativeDestruct(long recognizerNativeContext);

    private static native byte[] nativeSerialize(long recognizerNativeContext);

    private static native void nativeConsumeResult(long recognizerContext, long resultContext);
}

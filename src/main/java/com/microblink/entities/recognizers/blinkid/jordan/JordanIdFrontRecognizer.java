package com.microblink.entities.recognizers.blinkid.jordan;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.secured.NativeLibraryLoader;
import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

/**
 * Bundled recognition of Jordan ID.
 */
@Deprecated
public final class JordanIdFrontRecognizer extends Recognizer<JordanIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // must run before any native method of this class is used
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Result of Jordan ID Front recognition process.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Wraps an existing native result handle. Callers get one from the recognizer's
         * constructors or from the parcel creator below, and each of those supplies the handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        protected byte[] serialize() {
            // The byte layout is produced and read only by native code on this result's handle.
            // Nothing on the Java side inspects it.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Get encoded face image.
         * <p>
         * In order to use this feature, also set {@link #setEncodeFaceImage(boolean)} to {@code true}.
         *
         * @return encoded face image.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            // The bytes are returned as native code gives them, with no Java-side check for an
            // unset image.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Get the original image containing the face as it appeared on the document.
         * <p>
         * In order to use this feature, also set {@link #setReturnFaceImage(boolean)} to {@code true}.
         *
         * @return face image, or {@code null} if there is none
         */
        @Override
        public Image getFaceImage() {
            // A zero handle means no face image was kept, so null is returned instead of building
            // an Image around an invalid handle.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // The builder receives this result together with the face image handle.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        private static native long faceImageNativeGet(long nativeContext);

        /**
         * Get the encoded full document image as byte array.
         * <p>
         * In order to use this feature, also set {@link #setEncodeFullDocumentImage} to {@code true}.
         *
         * @return encoded full document image
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The bytes are returned as native code gives them. Unlike getFullDocumentImage, there
            // is no zero or null branch on the Java side.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Get the original image containing the full document.
         * <p>
         * In order to use this feature, also set {@link #setReturnFullDocumentImage(boolean)} to {@code true}.
         *
         * @return the image of entire document, or {@code null} if there is none.
         */
        @Override
        public Image getFullDocumentImage() {
            // A zero handle means there is no full document image, so null is returned instead of
            // building an Image around an invalid handle.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // The builder receives this result together with the document image handle.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Holder's name.
         *
         * @return name
         */
        public String getName() {
            // The string is returned as native code gives it. It depends on setExtractName having
            // been enabled on the recognizer.
            return nameNativeGet(getNativeContext());
        }

        private static native String nameNativeGet(long nativeContext);

        /**
         * Holder's national number
         *
         * @return national number
         */
        public String getNationalNumber() {
            // There is no recognizer setting for this field, unlike name, sex and date of birth,
            // so it has no matching extract switch.
            return nationalNumberNativeGet(getNativeContext());
        }

        private static native String nationalNumberNativeGet(long nativeContext);

        /**
         * Sex
         *
         * @return sex
         */
        public String getSex() {
            // The string is returned as native code gives it. It depends on setExtractSex having
            // been enabled on the recognizer.
            return sexNativeGet(getNativeContext());
        }

        private static native String sexNativeGet(long nativeContext);

        /**
         * Date of birth
         *
         * @return date of birth result
         */
        public DateResult getDateOfBirth() {
            // Native code builds the DateResult object directly. Unlike the image getters, there
            // is no Java-side zero check, and it depends on setExtractDateOfBirth.
            return dateOfBirthNativeGet(getNativeContext());
        }

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);

        @Override
        protected void deserialize(byte[] serializedResult) {
            nativeDeserialize(getNativeContext(), serializedResult);
        }

        private static native void nativeDestruct(long nativeContext);

        @Override
        protected void destruct(long nativeContext) {
            // Frees the handle passed in by the caller rather than re-reading getNativeContext().
            nativeDestruct(nativeContext);
        }

        private static native long nativeCopy(long nativeContext);

        @Override
        public Result clone() {
            // The clone wraps a new handle from nativeCopy, so the two results are separate native
            // objects and each is destructed on its own.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Used only by the parcel creator below, to get an empty native result to restore into.
         */
        private static native long nativeConstruct();

        @Override
        public String toString() {
            return "Jordan Id Front Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // The native result must exist before deserialize runs, because the restored state
                // is written into that handle.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    /**
     * Every native accessor is static and takes the handle explicitly, so each call must pass the
     * context of a live object.
     */
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedRecognizer);

    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long context, long resultContext);

    /**
     * Create a new {@link JordanIdFrontRecognizer} with default settings.
     */
    public JordanIdFrontRecognizer() {
        // Builds a fresh native recognizer. The private constructor then wraps the result handle
        // that belongs to it.
        this(nativeConstruct());
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] serializedRecognizer) {
        nativeDeserialize(getNativeContext(), serializedRecognizer);
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public JordanIdFrontRecognizer clone() {
        // Copies the native recognizer. The private constructor then wraps the copy's own result
        // handle, so the clone does not share a Result with this one.
        return new JordanIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Set whether you want for recognizer to detect glare on the document.
     *
     * @param detectGlare <code>true</code> if you want for recognizer to perform glare detection on the document, false otherwise
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Check if recognizer is set to perform glare detection on the document.
     *
     * @return true if recognizer is set to perform glare detection on the document
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set whether you want for recognizer to extract the card holders name.
     *
     * @param extractName  <code>true</code> if you want for recognizer to extract card holders name, <code>false</code> otherwise
     */
    public void setExtractName(boolean extractName) {
        // Each extract switch is stored natively and read back by the matching should method.
        // Nothing is cached on the Java side.
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * Check whether to extract the card holder name.
     *
     * @return true if recognizer should extract the card holder name
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Set whether you want for recognizer to extract the holders sex.
     *
     * @param extractSex  <code>true</code> if you want for recognizer to extract holders sex, <code>false</code> otherwise
     */
    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Check whether to extract the holders sex.
     *
     * @return true if recognizer should extract the holders sex
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Set whether you want for recognizer to extract the holders date of birth.
     *
     * @param extractDateOfBirth  <code>true</code> if you want for recognizer to extract holders date of birth, <code>false</code> otherwise
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Check whether to extract the holders date of birth.
     *
     * @return true if recognizer should extract the holders date of birth
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Set whether you want for recognizer to return the image of the face as it appears on the document.
     *
     * @param returnFaceImage <code>true</code> to return face image, <code>false</code> otherwise.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Governs whether getFaceImage can return a non-null image. The encoded form is switched
        // separately by setEncodeFaceImage.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Check whether the image of the face as it appears on the document should be returned.
     *
     * @return <code>true</code> if image of the face should be returned, <code>false</code> otherwise.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set whether you want for recognizer to return the encoded image of the face as it appears on the document, as a byte array.
     * <p>
     * To get encoded face image after recognition, call {@link Result#getEncodedFaceImage()} on result object.
     *
     * @param encodeFaceImage <code>true</code> to return encoded face image, <code>false</code> otherwise
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Independent of setReturnFaceImage: the encoded bytes and the Image object are switched
        // on their own.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Check whether the image of the face as it appears on the document should be returned encoded.
     *
     * @return {@code true} if image of the face as it appears on the document should be returned encoded, {@code false} otherwise
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set DPI parameter for the face image.
     *
     * @param faceImageDpi the set DPI value for the face image
     */
    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The face DPI goes through the same range check as the document DPI, before the native
        // setter runs.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * Get DPI parameter of the face image.
     *
     * @return dpi for the face image
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set whether you want for recognizer to return the image of the full document.
     *
     * @param returnFullDocumentImage <code>true</code> to return full document image, <code>false</code> otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Governs whether getFullDocumentImage can return a non-null image. The encoded form is
        // switched separately by setEncodeFullDocumentImage.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Check whether the image of the full document should be returned.
     *
     * @return <code>true</code> if image of the full document should be returned, <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set whether you want for recognizer to return the encoded image of the full document, as a byte array.
     * To get encoded full document after recognition, call {@link Result#getEncodedFullDocumentImage()} on result object.
     *
     * @param encodeFullDocumentImage <code>true</code> to return encoded full document image, <code>false</code> otherwise
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Check whether the image of the full document should be returned encoded.
     *
     * @return <code>true</code> if image of the full document should be returned encoded, <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set DPI parameter for the full document image.
     *
     * @param fullDocumentImageDpi the DPI value for the full document image
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The value is checked before it is written, so the native setter runs only after
        // checkDpiRange returns.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Get the set value for the DPI parameter of the full document image.
     *
     * @return the currently set DPI value of the full document image
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set extension factors for the full document image.
     *
     * @param factors extension factors for the full document image.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws NullPointerException here, before any native call. The
        // factors cross to native code as a flat float array.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Get extension factors for the document image.
     *
     * @return extension factors for the document image.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds the factors from the native float array, the counterpart of serializeToArray in
        // the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity other) {
        if (this == other) {
            // consuming with self doesn't fail, but does nothing
            return;
        }
        if (other instanceof JordanIdFrontRecognizer) {
            // only results of the same recognizer type can be consumed
        } else {
            // A null argument also lands here, since instanceof is false for null. So null gives
            // IllegalArgumentException, not NullPointerException.
            throw new IllegalArgumentException("Parameter type has to be JordanIdFrontRecognizer");
        }
        // Native code receives the other recognizer's result handle, not its recognizer handle.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    private JordanIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result handle owned by this native recognizer, not one made by
        // Result's nativeConstruct.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public static final Parcelable.Creator<JordanIdFrontRecognizer> CREATOR = new Parcelable.Creator<JordanIdFrontRecognizer>() {
        public JordanIdFrontRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is built first. The parcel constructor then hands it and
            // the parcel to the base class.
            return new JordanIdFrontRecognizer(in, nativeConstruct());
        }
        public JordanIdFrontRecognizer[] newArray(int size) {
            return new JordanIdFrontRecognizer[size];
        }
    };

    private JordanIdFrontRecognizer(Parcel in, long nativeContext) {
        // Same pairing as the other private constructor, with the parcel also passed on to the
        // base class.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

}

package com.microblink.entities.recognizers.blinkid.jordan;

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

/**
 * Bundled recognition of Jordan ID.
 */
@Deprecated
public final class JordanIdBackRecognizer extends Recognizer<JordanIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // must run before any native method of this class is used
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Result of Jordan ID Back recognition process.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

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
                // The builder receives this result together with the image handle.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Get the encoded full document image as byte array.
         * <p>
         * In order to use this feature, also set {@link #setEncodeFullDocumentImage} to {@code true}.
         *
         * @return encoded full document image
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Return MRZ results class for this document.
         *
         * @return mrz scanning result
         */
        public MrzResult getMrzResult() {
            // Unlike the image getters, a zero handle here is an error. The method throws rather
            // than returning null, so it never hands back null.
            long nativeContext = mrzResultNativeGet(getNativeContext());
            if (nativeContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            // The MrzResult is given this result as well as its own handle.
            return new MrzResult(nativeContext, this);
        }

        private static native long mrzResultNativeGet(long nativeContext);

        /**
         * Full name of the card holder.
         * <p>
         * In order to use this feature, also set {@link #setExtractFullName(boolean)} to {@code true}
         *
         * @return full name of the card holder
         */
        public String getFullName() {
            // The string is returned as native code gives it, with no Java-side check. It depends
            // on setExtractFullName having been enabled.
            return fullNameNativeGet(getNativeContext());
        }

        private static native String fullNameNativeGet(long nativeContext);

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
            return "Jordan Id Back Recognizer";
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

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean extractFullName);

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
     * Create a new {@link JordanIdBackRecognizer} with default settings.
     */
    public JordanIdBackRecognizer() {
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
    public JordanIdBackRecognizer clone() {
        // Copies the native recognizer. The private constructor then wraps the copy's own result
        // handle, so the clone does not share a Result with this one.
        return new JordanIdBackRecognizer(nativeCopy(getNativeContext()));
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
     * Set whether you want for recognizer to return the image of the full document.
     *
     * @param returnFullDocumentImage <code>true</code> to return full document image, <code>false</code> otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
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
     * Set whether to extract the full name from the document.
     *
     * @param extractFullName <code>true</code> if the full name should be extracted
     */
    public void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    /**
     * Check whether the full name is supposed to be extracted from the document.
     *
     * @return <code>true</code> if the full name is supposed to be extracted
     */
    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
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
        if (other instanceof JordanIdBackRecognizer) {
            // only results of the same recognizer type can be consumed
        } else {
            // A null argument also lands here, since instanceof is false for null. So null gives
            // IllegalArgumentException, not NullPointerException.
            throw new IllegalArgumentException("Parameter type has to be JordanIdBackRecognizer");
        }
        // Native code receives the other recognizer's result handle, not its recognizer handle.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    private JordanIdBackRecognizer(long nativeContext) {
        // The Result wraps the result handle owned by this native recognizer, not one made by
        // Result's nativeConstruct.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public static final Parcelable.Creator<JordanIdBackRecognizer> CREATOR = new Parcelable.Creator<JordanIdBackRecognizer>() {
        public JordanIdBackRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is built first. The parcel constructor then hands it and
            // the parcel to the base class.
            return new JordanIdBackRecognizer(in, nativeConstruct());
        }
        public JordanIdBackRecognizer[] newArray(int size) {
            return new JordanIdBackRecognizer[size];
        }
    };

    private JordanIdBackRecognizer(Parcel in, long nativeContext) {
        // Same pairing as the other private constructor, with the parcel also passed on to the
        // base class.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

}

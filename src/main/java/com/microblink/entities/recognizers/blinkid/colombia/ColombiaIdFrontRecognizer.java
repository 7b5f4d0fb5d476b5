package com.microblink.entities.recognizers.blinkid.colombia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.secured.NativeLibraryLoader;
import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;

/**
 * This is a thin Java wrapper. Every setting and every result field lives in the native object
 * behind the handle, and each getter or setter is a single native call with no Java-side caching.
 */
@Deprecated
public final class ColombiaIdFrontRecognizer extends Recognizer<ColombiaIdFrontRecognizer.Result>
        implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions,
                    FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, FaceImageOptions,
                    FaceImageDpiOptions, EncodeFaceImageOptions, SignatureImageOptions, SignatureImageDpiOptions,
                    EncodeSignatureImageOptions {

    /**
     * Represents the result of the <code>ColombiaIdFrontRecognizer</code>.
     */
    public static final class Result extends
            Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult,
            FaceImageResult, EncodedFaceImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Returns the description of the recognized document.
         * @return the description of the recognized document.
         */
        @Override
        public String toString() {
            return "Colombian ID front side";
        }

        /**
         * Returns the recognized document number.
         *
         * @return the recognized document number.
         */
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Returns the person's last name.
         *
         * @return the last name of the person who has been identified.
         */
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Get the full document image
         * @return the full document image, or null if there is none
         */
        @Override
        public Image getFullDocumentImage() {
            long fullDocumentImageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means the native result holds no image, so null is returned instead of
            // wrapping an empty handle.
            if (fullDocumentImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the face image
         * @return the face image, or null if there is none
         */
        @Override
        public Image getFaceImage() {
            long faceImageNativeContext = faceImageNativeGet(getNativeContext());
            // A zero handle means no face image is present, and the caller gets null.
            if (faceImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the signature image
         * @return the signature image, or null if there is none
         */
        @Override
        public Image getSignatureImage() {
            long signatureImageNativeContext = signatureImageNativeGet(getNativeContext());
            // A zero handle means no signature image is present, and the caller gets null.
            if (signatureImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the full document encoded image.
         * @return the encoded full document image.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The bytes come straight from the native result. No copy or encoding is done on the
            // Java side.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the encoded face image.
         * @return the encoded face image.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Get the encoded signature image.
         * @return the encoded signature image.
         */
        @Override
        public byte[] getEncodedSignatureImage() {
            // The bytes come straight from the native result. No copy or encoding is done on the
            // Java side.
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        protected byte[] serialize() {
            // The whole native result state is turned into bytes. deserialize must receive bytes
            // produced by this same method.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] data) {
            // The bytes are written into the existing native context, so this result must already
            // hold a live handle.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected void destruct(long nativeContext) {
            // The handle is passed in rather than read from getNativeContext, so this releases
            // exactly the native result it is given.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // nativeCopy yields a separate native result, so the clone and this result are
            // destructed independently.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * This wraps an existing native handle and does not construct one. Callers supply a handle
         * from nativeConstruct, nativeCopy or the recognizer's result context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        // getters
        private static native String documentNumberNativeGet(long nativeContext);
        private static native String firstNameNativeGet(long nativeContext);
        private static native String lastNameNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native long signatureImageNativeGet(long nativeContext);
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        // serialization / deserialization
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);

        // creation & destruction
        private static native long nativeConstruct();
        /**
         * This returns a new native handle that the caller then owns.
         */
        private static native long nativeCopy(long nativeContext);
        private static native void nativeDestruct(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // An empty native result is constructed first because readFromParcel fills an
                // existing native context. Reading into a Result before it has a handle would
                // leave nothing to write into.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                // The array is required by Parcelable.Creator and starts with all entries null.
                return new Result[size];
            }
        };
    }

    private ColombiaIdFrontRecognizer(long nativeContext) {
        // The Result does not get a native object of its own; it wraps the result context that the
        // recognizer's native object exposes. Recognizer and result therefore stay paired for the
        // recognizer's whole life.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private ColombiaIdFrontRecognizer(Parcel in, long nativeContext) {
        // This is the same pairing as the handle-only constructor. The parcel is passed on so the
        // super constructor can restore state into the freshly constructed native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Construct a new ColombiaIdFrontRecognizer instance.
     */
    public ColombiaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    @Override
    protected byte[] serialize() {
        // The recognizer settings are serialized on the native side. deserialize expects bytes
        // produced here.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        // The restored state is written into the already constructed native recognizer.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected void destruct(long nativeContext) {
        // The handle is passed in rather than read from getNativeContext, so this releases exactly
        // the native recognizer it is given.
        nativeDestruct(nativeContext);
    }

    @Override
    public ColombiaIdFrontRecognizer clone() {
        // The copy gets its own native recognizer and, through the private constructor, its own
        // Result bound to that copy's result context.
        return new ColombiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself is a no-op. Any entity that is not a ColombiaIdFrontRecognizer,
        // including null, is rejected with IllegalArgumentException.
        if (this == other) {
            return;
        } else if (other instanceof ColombiaIdFrontRecognizer) {
            // Only the other recognizer's result context is handed over, not its settings. Which
            // result values are taken is decided on the native side.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException("Parameter type has to be ColombiaIdFrontRecognizer");
        }
    }

    /**
     * This only stores the flag in the native settings. The value later read by getFirstName comes
     * from the native result.
     */
    public void setExtractFirstName(boolean shouldExtractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), shouldExtractFirstName);
    }

    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * This only stores the flag in the native settings. The value later read by getLastName comes
     * from the native result.
     */
    public void setExtractLastName(boolean shouldExtractLastName) {
        extractLastNameNativeSet(getNativeContext(), shouldExtractLastName);
    }

    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    /**
     * Sets glare detector options. Option enables glare detection on the document.
     * @param detectGlare whether to detect glare on the document
     * @see #shouldDetectGlare()
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Checks whether the glare detection flag is set.
     * @return whether to detect glare on the document
     * @see #setDetectGlare(boolean)
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Sets the return full document image flag.
     * @param returnFullDocumentImage Whether to return full document image.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Checks whether the return full document image flag is set.
     * @return Whether to return full document image.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets the full document image DPI. The value is checked by {@link DpiOptionsUtils#checkDpiRange(int)}.
     * @param fullDocumentImageDpi Desired full document image DPI.
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The DPI is range-checked before it is stored, so the native setting is only written
        // after the check has passed.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);

        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Returns the desired full document image DPI.
     * @return Desired full document image DPI.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the factors for full document image extension.
     *
     * @param factors extension factors
     * @see #setReturnFullDocumentImage(boolean)
     * @see FullDocumentImageExtensionOptions
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors object is flattened to a float array before crossing into native code. A
        // null argument throws NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(),
                factors.serializeToArray());
    }

    /**
     * Returns the factors for full document image extension.
     * @return extension factors
     * @see #setFullDocumentImageExtensionFactors(ImageExtensionFactors)
     * @see FullDocumentImageExtensionOptions
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is rebuilt from the native float array on every call. To
        // change the setting, pass the factors back through the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Sets the return encoded full document image flag.
     * @param returnEncodedFullDocumentImage Whether to return encoded full document image.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean returnEncodedFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), returnEncodedFullDocumentImage);
    }

    /**
     * Checks whether the return encoded full document image flag is set.
     * @return Whether to return encoded full document image.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets the return face image flag.
     * @param returnFaceImage Whether to return face image.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Checks whether the return face image flag is set.
     * @return Whether to return face image.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets the face image DPI. The value is checked by {@link DpiOptionsUtils#checkDpiRange(int)}.
     * @param faceImageDpi Desired face image DPI.
     */
    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The face image DPI goes through the same range check before it is stored natively.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);

        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * Returns the desired face image DPI.
     * @return Desired face image DPI.
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the return encoded face image flag.
     * @param returnEncodedFaceImage Whether to return encoded face image.
     */
    @Override
    public void setEncodeFaceImage(boolean returnEncodedFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), returnEncodedFaceImage);
    }

    /**
     * Checks whether the return encoded face image flag is set.
     * @return Whether to return encoded face image.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets the return signature image flag.
     * @param returnSignatureImage Whether to return signature image.
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Checks whether the return signature image flag is set.
     * @return Whether to return signature image.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Sets the signature image DPI. The value is checked by {@link DpiOptionsUtils#checkDpiRange(int)}.
     * @param signatureImageDpi Desired signature image DPI.
     */
    @Override
    public void setSignatureImageDpi(int signatureImageDpi) {
        // The signature image DPI goes through the same range check before it is stored natively.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);

        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    /**
     * Returns the desired signature image DPI.
     * @return Desired signature image DPI.
     */
    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the return encoded signature image flag.
     * @param returnEncodedSignatureImage Whether to return encoded signature image.
     */
    @Override
    public void setEncodeSignatureImage(boolean returnEncodedSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), returnEncodedSignatureImage);
    }

    /**
     * Checks whether the return encoded signature image flag is set.
     * @return Whether to return encoded signature image.
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    // internal wrapper methods
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);

    // (de)serialization
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    // cloning & consuming
    private static native long nativeCopy(long nativeContext);
    /**
     * The first argument is this recognizer's context. The second is the other recognizer's result
     * context, not the other recognizer itself.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherResultNativeContext);

    // extractions getters and setters
    private static native boolean extractFirstNameNativeGet(long nativeContext);
    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);
    private static native boolean extractLastNameNativeGet(long nativeContext);
    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);

    // detect glare getter and setter
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    // return full document image getter and setter
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    // full document image dpi getter and setter
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    // full document image extension factors getter and setter
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] imageExtensionFactors);

    // return encoded full document image getter and setter
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean returnEncodedFullDocumentImage);

    // return face image getter and setter
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    // face image dpi getter and setter
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    // return encoded face image getter and setter
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean returnEncodedFaceImage);

    // return signature image getter and setter
    private static native boolean returnSignatureImageNativeGet(long nativeContext);
    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    // signature image dpi getter and setter
    private static native int signatureImageDpiNativeGet(long nativeContext);
    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    // return encoded signature image getter and setter
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);
    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean returnEncodedSignatureImage);

    // runs before any native method of this class can be used
    static {
        // Every method here is declared native. Calling one before the library is loaded would
        // fail with UnsatisfiedLinkError, so loading happens when the class is initialised.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<ColombiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<ColombiaIdFrontRecognizer>() {
        @Override
        public ColombiaIdFrontRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is constructed before the parcel is read, so the super
            // constructor has a live handle to restore the parcelled state into.
            return new ColombiaIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public ColombiaIdFrontRecognizer[] newArray(int size) {
            // The array is required by Parcelable.Creator and starts with all entries null.
            return new ColombiaIdFrontRecognizer[size];
        }
    };
}

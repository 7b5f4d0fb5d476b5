package com.microblink.entities.recognizers.blinkid.cyprus;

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
 * Recognizer for scanning front side of Cyprus ID.
 * 
 * @see CyprusIdFrontRecognizer.Result
 * 
 */
@Deprecated
public final class CyprusIdFrontRecognizer extends Recognizer<CyprusIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {
    /**
     * Result of the front side recognizer. Every getter reads from the native result context, so
     * values reflect the last native state and nothing is cached on the Java side.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {
        /** Creator */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A fresh native result is constructed first because readFromParcel writes into
                // an existing native context; restoring before a context exists would have nowhere
                // to put the state.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String idNumberNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        /**
         * Obtain JPEG-encoded face image from Result.
         *
         * @return encoded face image, or null if no such image exists in result
         */
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Obtain JPEG-encoded full document image from Result.
         *
         * @return encoded full document image, or null if no such image exists in result
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Obtain JPEG-encoded signature image from Result.
         *
         * @return encoded signature image, or null if no such image exists in result
         */
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Obtain face image from Result. If face image does not exist in
         * result, this method will return null.
         *
         * @return face image, or null if no such image exists in result.
         */
        @Override
        public Image getFaceImage() {
            // A native context of 0 marks a missing face image, so null is returned instead of
            // building an Image around an invalid context.
            long imageNativeContext = faceImageNativeGet(getNativeContext());
            if (imageNativeContext != 0L) {
                // The result is passed as owner of the image, which ties the image's native memory
                // to this result rather than giving the image its own copy.
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Obtain full document image from Result. If full document image does not exist in
         * result, this method will return null.
         *
         * @return full document image, or null if no such image exists in result.
         */
        @Override
        public Image getFullDocumentImage() {
            // A native context of 0 marks a missing full document image, and null is returned for
            // it.
            final long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageNativeContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         *
         * @return id number
         */
        public String getIdNumber() {
            // The string comes straight from native code with no null handling on the Java side.
            return idNumberNativeGet(getNativeContext());
        }
        /**
         * Obtain signature image from Result. If signature image does not exist in
         * result, this method will return null.
         *
         * @return signature image, or null if no such image exists in result.
         */
        @Override
        public Image getSignatureImage() {
            // A native context of 0 marks a missing signature image, and null is returned for it.
            final long imageNativeContext = signatureImageNativeGet(getNativeContext());
            if (imageNativeContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Called by the base class with the context to free; this result's native memory is
            // released only through this path.
            nativeDestruct(nativeContext);
        }

        @Override
        public CyprusIdFrontRecognizer.Result clone() {
            // The native side copies the context, so the clone owns independent native memory and
            // is released separately from this result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            return "Cyprus Id Front Recognizer";
        }
    }

    static {
        // The native library must be loaded before any native method of this class or its Result
        // is called, including the static nativeConstruct used by the constructors.
        NativeLibraryLoader.ensureLoaded();
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long clonedFrom);

    private static native void nativeConsumeResult(long nativeContext,
                                                   long nativeResultContext);

    /**
     * Constructs Recognizer with default settings.
     */
    public CyprusIdFrontRecognizer() {
        // The default constructor creates a new native recognizer with default settings and wraps
        // it.
        this(nativeConstruct());
    }

    /**
     * Wraps an existing native recognizer context.
     */
    private CyprusIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context that belongs to the native recognizer, so the Java
        // Result and the recognizer share one native state instead of holding a copy.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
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
    public void consumeResultFrom(Entity other) {
        // Consuming from itself is skipped, so passing this is a no-op and not an error.
        if (this != other) {
            // Only a recognizer of the same type can hand over its result; any other entity,
            // including null, fails the instanceof test and throws.
            if (other instanceof CyprusIdFrontRecognizer) {
                nativeConsumeResult(getNativeContext(),
                        other.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to " +
                        "be CyprusIdFrontRecognizer");
            }
        }
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    /**
     * Defines whether face image should be returned in recognizer result.
     *
     * @param returnFaceImage
     *            true if the face should be returned
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Should face image be returned in recognizer result.
     *
     * @return true if the face image should be returned
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encode);

    /**
     * Should face image be JPEG-encoded in recognizer result.
     *
     * @param encodeFaceImage
     *            true if the face should be returned JPEG-encoded
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * @return specified value of encodeFaceImage property.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Specifies how many dpi should face image have.
     * <p>
     * This option hasn't effect when return of face image from the recognizer result
     * is disabled.
     *
     * @param dpi
     *            new desired DPI, validated by {@link DpiOptionsUtils#checkDpiRange(int)}.
     */
    @Override
    public void setFaceImageDpi(int dpi) {
        // Range is checked before the native call, so an out-of-range face DPI throws and leaves
        // the previous value unchanged.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnDocumentImage);

    /**
     * Defines whether document image (image of whole document) should be returned in recognizer result.
     *
     * @param returnDocumentImage
     *            true if the document image should be returned
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnDocumentImage);
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Should document image (image of whole document) be returned in recognizer result.
     *
     * @return true if the document image should be returned
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encode);

    /**
     * Should full document image be JPEG-encoded in recognizer result.
     *
     * @param encodeDocumentImage
     *            true if the document image should be returned JPEG-encoded
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeDocumentImage);
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * @return specified value of encodeFullDocumentImage property.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Specifies how many dpi should full document image have.
     * <p>
     * This option hasn't effect when return of full document image from the recognizer result
     * is disabled.
     *
     * @param newDpi
     *            new desired DPI, validated by {@link DpiOptionsUtils#checkDpiRange(int)}.
     */
    @Override
    public void setFullDocumentImageDpi(int newDpi) {
        // Range is checked before the native call, so an out-of-range full document DPI throws and
        // leaves the previous value unchanged.
        DpiOptionsUtils.checkDpiRange(newDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), newDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] newExtensionFactors);

    /**
     * This function defines the percentage of document image extension which will be performed in all directions
     * with respect to original detected document quadrangle. An extension of e.g. 10% will make the
     * document image larger by 10% in all four directions.
     *
     * @param extensionFactors ImageExtensionFactors instance that defines how much document image
     * should be extended in each direction.
     *
     * @throws NullPointerException if param extensionFactors is null
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // A null argument throws NullPointerException here before anything reaches native code.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Gets current full document image extension factors.
     *
     * @return ImageExtensionFactors instance that contains full document image extension factors.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native float array on every call, so
        // changing the returned object does not change the recognizer settings.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    /**
     * Defines whether signature image should be returned in recognizer result.
     *
     * @param returnSignatureImage
     *            true if the signature should be returned
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    /**
     * Should signature image be returned in recognizer result.
     *
     * @return true if the signature image should be returned
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encode);

    /**
     * Should signature image be JPEG-encoded in recognizer result.
     *
     * @param encodeSignatureImage
     *            true if the signature should be returned JPEG-encoded
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    /**
     * @return specified value of encodeSignatureImage property.
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Specifies how many dpi should signature image have.
     * <p>
     * This option hasn't effect when return of signature image from the recognizer result
     * is disabled.
     *
     * @param dpi
     *            new desired DPI, validated by {@link DpiOptionsUtils#checkDpiRange(int)}.
     */
    @Override
    public void setSignatureImageDpi(int dpi) {
        // Range is checked before the native call, so an out-of-range signature DPI throws and
        // leaves the previous value unchanged.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext,
                                                    boolean detectGlare);

    /**
     * Defines whether glare detection should be performed during the scan.
     *
     * @param detectGlare
     *            true if glare detection should be performed, false if not
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * @return specified value of detectGlare property.
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    
    /** Creator */
    public static final Parcelable.Creator<CyprusIdFrontRecognizer> CREATOR = new Parcelable.Creator<CyprusIdFrontRecognizer>() {
        @Override
        public CyprusIdFrontRecognizer createFromParcel(Parcel parcel) {
            // A fresh native recognizer is constructed and then handed to the constructor that
            // restores state from the parcel.
            return new CyprusIdFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public CyprusIdFrontRecognizer[] newArray(int size) {
            return new CyprusIdFrontRecognizer[size];
        }
    };
    
    private CyprusIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // The base constructor receives the parcel and restores the settings into the freshly
        // built native context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * @return deep copy of this object
     */
    @Override
    public CyprusIdFrontRecognizer clone() {
        // nativeCopy produces a separate native recognizer, which makes this a deep copy whose
        // result context is distinct from the source.
        return new CyprusIdFrontRecognizer(nativeCopy(this.getNativeContext()));
    }
}

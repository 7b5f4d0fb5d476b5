package com.microblink.entities.recognizers.blinkid.cyprus;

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

/**
 * This recognizer performs OCR of the front side of the Cyprus old national identity cards.
 */
@Deprecated
public final class CyprusOldIdFrontRecognizer extends Recognizer<CyprusOldIdFrontRecognizer.Result>
    implements GlareDetectorOptions,
               FaceImageOptions,
               FaceImageDpiOptions,
               EncodeFaceImageOptions,
               FullDocumentImageOptions,
               FullDocumentImageDpiOptions,
               FullDocumentImageExtensionOptions,
               EncodeFullDocumentImagesOptions {

    public static final Parcelable.Creator<CyprusOldIdFrontRecognizer> CREATOR;

    static {
        // Runs once, when the class is initialised and before CREATOR is assigned, so it has
        // already happened before any recognizer is recreated from a parcel.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Creator<CyprusOldIdFrontRecognizer>() {
            @Override
            public CyprusOldIdFrontRecognizer createFromParcel(Parcel source) {
                // Each recognizer restored from a parcel gets a newly constructed native instance,
                // which is passed to the superclass constructor along with the parcel.
                return new CyprusOldIdFrontRecognizer(source, nativeConstruct());
            }

            @Override
            public CyprusOldIdFrontRecognizer[] newArray(int size) {
                return new CyprusOldIdFrontRecognizer[size];
            }
        };
    }

    /**
     * Enable or disable glare detection
     *
     * @param detectGlare true to enable detection, false to disable
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Check if glare detection is enabled
     *
     * @return true if glare detection is on, false otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extraction of Document number field.
     * @param extractDocumentNumber enabled or disable.
     */
    public void setExtractDocumentNumber(boolean extractDocumentNumber) {
        extractDocumentNumberNativeSet(getNativeContext(), extractDocumentNumber);
    }

    /**
     * @return <code>true<code/> if extraction of Document number is enabled, <code>false</code> otherwise.
     */
    public boolean shouldExtractDocumentNumber() {
        return extractDocumentNumberNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extraction of Name field.
     * @param extractName enabled or disable.
     */
    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * @return <code>true<code/> if extraction of Name is enabled, <code>false</code> otherwise.
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extraction of Surname field.
     * @param extractSurname enabled or disable.
     */
    public void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * @return <code>true<code/> if extraction of Surname is enabled, <code>false</code> otherwise.
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * If set to true, return face image
     *
     * @param value true to enable
     */
    @Override
    public void setReturnFaceImage(boolean value) {
        returnFaceImageNativeSet(getNativeContext(), value);
    }

    /**
     * If set to true, return full document image
     *
     * @param value true to enable
     */
    @Override
    public void setReturnFullDocumentImage(boolean value) {
        returnFullDocumentImageNativeSet(getNativeContext(), value);
    }

    /**
     * Set the requested DPI for face image on the document.
     *
     * @param dpi DPI for returned image
     */
    @Override
    public void setFaceImageDpi(int dpi) {
        // The range check comes before the native setter, so a face DPI it rejects by throwing
        // never reaches native state.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Set the requested DPI for full document image on the document.
     *
     * @param dpi DPI for returned image
     */
    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Same order as for the face image: the value is checked first and only then stored.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Set the factors for full document image extension.
     *
     * @param factors full document image extension factors
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // factors must not be null, since serializeToArray is called on it. Only the serialized
        // float array crosses to native code.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public void setEncodeFaceImage(boolean value) {
        encodeFaceImageNativeSet(getNativeContext(), value);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean value) {
        encodeFullDocumentImageNativeSet(getNativeContext(), value);
    }

    /**
     * Check if face image is returned
     *
     * @return true if it was set to be returned, false otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Check if full document image is returned
     *
     * @return true if it was set to be returned, false otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Get the requested DPI for face image on the document.
     *
     * @return DPI for returned image
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Get the requested DPI for full document image on the document.
     *
     * @return DPI for returned image
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Get the factors for full document image extension.
     *
     * @return full document image extension factors
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new factors object is built by createFromArray from the stored array on every call,
        // rather than returning the instance that was set.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Creates a new instance of CyprusOldIdFrontRecognizer.
     */
    public CyprusOldIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Creates a copy of this recognizer backed by a copy of its native instance.
     *
     * @return clone of this recognizer
     */
    @Override
    public CyprusOldIdFrontRecognizer clone() {
        // The clone is built around the separate native instance from nativeCopy. Its Result wraps
        // the result context of that copy, not of this recognizer.
        return new CyprusOldIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Copy result from the specified entity. The types of this and the specified entity must match
     *
     * @param entity entity from which the result should be copied
     */
    @Override
    public void consumeResultFrom(Entity entity) {
        // Consuming from itself has no effect. Any other type throws IllegalArgumentException
        // before native code runs, and so does null, because null fails the instanceof test.
        if (this != entity) {
            if (!(entity instanceof CyprusOldIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be CyprusOldIdFrontRecognizer");
            }
            // The other entity's result context is passed here, not its recognizer context.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    /**
     * Returns the native recognizer state as bytes. No option is kept in a Java field, so glare,
     * extraction, image, DPI and encoding settings all exist only in that native state.
     */
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        // Fills the native instance this recognizer already holds. getNativeContext() stays the
        // same.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Destroys the context given as the argument, which need not be the one getNativeContext()
        // returns at the time of the call.
        nativeDestruct(nativeContext);
    }

    // private constructor for CREATOR
    private CyprusOldIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Used only by CREATOR. The Result wraps the result context that
        // Entity.nativeGetNativeResultContext returns for this recognizer, rather than a native
        // result of its own.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    // wraps an existing native recognizer instance
    private CyprusOldIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Every getter queries native state on each call. Nothing is cached in Java, so values reflect
     * the native result at the moment of the call.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A native result has to be constructed first, so that readFromParcel(source) has
                // something to fill from the parcel.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public Result clone() {
            // The clone holds its own native copy and is not bound to any recognizer's result
            // context.
            return new Result(nativeCopy(getNativeContext()));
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
            nativeDestruct(nativeContext);
        }

        /**
         * Returns the name result.
         *
         * @return name result
         */
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Returns the surname result.
         *
         * @return surname result
         */
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Returns the ID number result.
         *
         * @return ID number result
         */
        public String getIdNumber() {
            // This class has no extraction toggle for the ID number, unlike the document number,
            // name and surname.
            return idNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the document number result.
         *
         * @return document number result
         */
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            long nativeContext = faceImageNativeGet(getNativeContext());
            // A context of 0 means the native side has no face image, and callers then receive
            // null instead of an Image.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            // Same rule as the face image: a context of 0 gives null.
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // A fixed label. It contains none of the recognised values, so it will not expose
            // names or numbers in logs.
            return "Cyprus Old Id Front Recognizer";
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);
        private static native void nativeDestruct(long nativeContext);
        private static native String nameNativeGet(long instance);
        private static native String surnameNativeGet(long instance);
        private static native String idNumberNativeGet(long instance);
        private static native String documentNumberNativeGet(long instance);
        private static native long faceImageNativeGet(long instance);
        private static native byte[] encodedFaceImageNativeGet(long instance);
        private static native long fullDocumentImageNativeGet(long instance);
        private static native byte[] encodedFullDocumentImageNativeGet(long instance);
    }

    private static native void nativeConsumeResult(long nativeContext, long consumedNativeResultContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void extractDocumentNumberNativeSet(long nativeContext, boolean extractDocumentNumber);
    private static native boolean extractDocumentNumberNativeGet(long nativeContext);
    private static native void extractNameNativeSet(long nativeContext, boolean extractName);
    private static native boolean extractNameNativeGet(long nativeContext);
    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    private static native boolean extractSurnameNativeGet(long nativeContext);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
}

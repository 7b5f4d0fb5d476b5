package com.microblink.entities.recognizers.blinkid.cyprus;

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
 * This recognizer performs OCR of the back side of the Cyprus old national identity cards.
 */
@Deprecated
public final class CyprusOldIdBackRecognizer extends Recognizer<CyprusOldIdBackRecognizer.Result>
    implements GlareDetectorOptions,
               FullDocumentImageOptions,
               FullDocumentImageDpiOptions,
               FullDocumentImageExtensionOptions,
               EncodeFullDocumentImagesOptions {


    public static final Parcelable.Creator<CyprusOldIdBackRecognizer> CREATOR;

    static {
        // Runs once, when the class is initialised and before CREATOR is assigned, so it has
        // already happened by the time any recognizer is rebuilt from a parcel.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Creator<CyprusOldIdBackRecognizer>() {
            @Override
            public CyprusOldIdBackRecognizer createFromParcel(Parcel source) {
                // Every recognizer read from a parcel gets its own newly constructed native
                // instance, which is handed to the superclass constructor together with the
                // parcel.
                return new CyprusOldIdBackRecognizer(source, nativeConstruct());
            }

            @Override
            public CyprusOldIdBackRecognizer[] newArray(int size) {
                return new CyprusOldIdBackRecognizer[size];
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
     * Enable or disable extraction of Document expires on field.
     * @param extractExpiresOn enabled or disable.
     */
    public void setExtractExpiresOn(boolean extractExpiresOn) {
        extractExpiresOnNativeSet(getNativeContext(), extractExpiresOn);
    }

    /**
     * @return <code>true<code/> if extraction of expires on is enabled, <code>false</code> otherwise.
     */
    public boolean shouldExtractExpiresOn() {
        return extractExpiresOnNativeGet(getNativeContext());
    }

    /**
     * Enable or disable extraction of sex field.
     * @param extractSex enabled or disable.
     */
    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * @return <code>true<code/> if extraction of sex is enabled, <code>false</code> otherwise.
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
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
     * Set the requested DPI for full document image on the document.
     *
     * @param dpi DPI for returned image
     */
    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native setter, so a value it rejects by throwing is
        // never stored.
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
        // factors must not be null, because serializeToArray is called on it. Only the resulting
        // float array is passed to native code.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean value) {
        encodeFullDocumentImageNativeSet(getNativeContext(), value);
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
        // Rebuilt by createFromArray from the stored array on every call, instead of returning the
        // object that was given to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Creates a new instance of CyprusOldIdBackRecognizer.
     */
    public CyprusOldIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Creates a copy of this recognizer backed by a copy of its native instance.
     *
     * @return clone of this recognizer
     */
    @Override
    public CyprusOldIdBackRecognizer clone() {
        // The clone wraps the separate native instance returned by nativeCopy. Its Result is bound
        // to that copy's result context, not to this recognizer's.
        return new CyprusOldIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Copy result from the specified entity. The types of this and the specified entity must match
     *
     * @param entity entity from which the result should be copied
     */
    @Override
    public void consumeResultFrom(Entity entity) {
        // Consuming from itself does nothing. Any other type throws IllegalArgumentException
        // before native code is reached, and so does null, because null is never an instance of
        // anything.
        if (this != entity) {
            if (!(entity instanceof CyprusOldIdBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be CyprusOldIdBackRecognizer");
            }
            // The native call gets the other entity's result context, not its recognizer context.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    /**
     * Returns the native recognizer state as bytes. This class keeps no settings in Java fields,
     * so every option set above exists only in that native state.
     */
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        // Writes into the native instance already held by this recognizer. It does not replace
        // getNativeContext().
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Destroys the context passed in, which may differ from what getNativeContext() returns at the
     * time of the call.
     */
    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    // private constructor for CREATOR
    private CyprusOldIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Used only by CREATOR. The Result does not get a native instance of its own; it wraps the
        // context that Entity.nativeGetNativeResultContext returns for this recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    // wraps an existing native recognizer instance
    private CyprusOldIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Every getter reads native state on each call. No field value is cached on the Java side.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A native result has to exist before readFromParcel(source) can fill it from the
                // parcel.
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
            // The clone wraps a separate native copy and is not tied to any recognizer's context.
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
         * Return the date of birth result object.
         *
         * @return date of birth object.
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Return the expires on date result object.
         *
         * @return expires on date object.
         */
        public DateResult getExpiresOn() {
            return expiresOnNativeGet(getNativeContext());
        }

        /**
         * Returns the sex result.
         *
         * @return sex result
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            // The native side reports no image as context 0, and callers then receive null instead
            // of an empty Image.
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
            // A fixed label. No recognised field values are included.
            return "Cyprus Old Id Back Recognizer";
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);
        private static native void nativeDestruct(long nativeContext);
        private static native DateResult dateOfBirthNativeGet(long instance);
        private static native DateResult expiresOnNativeGet(long instance);
        private static native String sexNativeGet(long instance);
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
    private static native void extractExpiresOnNativeSet(long nativeContext, boolean extractExpiresOn);
    private static native boolean extractExpiresOnNativeGet(long nativeContext);
    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);
    private static native boolean extractSexNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
}

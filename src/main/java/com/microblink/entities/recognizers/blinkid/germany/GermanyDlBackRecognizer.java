package com.microblink.entities.recognizers.blinkid.germany;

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
 * All settings live in the native instance, and every getter reads them back from native code
 * rather than from Java fields.
 */
public final class GermanyDlBackRecognizer extends Recognizer<GermanyDlBackRecognizer.Result>
        implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // native code has to be ready before any native method is called
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * The native instance is created first and then wrapped together with its result.
     */
    public GermanyDlBackRecognizer() {
        this(nativeConstruct());
    }

    // region Native methods

    /**
     * Constructs a Blinkid recognizer instance.
     *
     * @return a new instance of a GermanyDlBackRecognizer
     */
    private static native long nativeConstruct();

    /**
     * Releases the underlying native instances.
     *
     * @param handle
     *            handle to an instance
     */
    private static native void nativeDestruct(long handle);

    /**
     * Serializes native settings instance.
     *
     * @param handle
     *            handle to an instance
     *
     * @return a serialized instance
     * @see #nativeDeserialize(long, byte[])
     */
    private static native byte[] nativeSerialize(long handle);

    /**
     * Deserializes native settings instance.
     *
     * @param handle
     *            handle to an instance to deserialize
     * @param bytes
     *            serialized data
     *
     * @see #nativeSerialize(long)
     */
    private static native void nativeDeserialize(long handle, byte[] bytes);

    /**
     * Gets a {@link Result} from {@link GermanyDlBackRecognizer}
     * and keeps a reference to underlying native instance.
     *
     * @param handle
     *            handle to an instance
     * @param sourceRecognizerResultHandle
     *            handle to the result of the source recognizer
     */
    private static native void nativeConsumeResult(long handle, long sourceRecognizerResultHandle);

    /**
     * Creates a copy of {@link GermanyDlBackRecognizer}.
     * @param handle
     *            a handle to the instance to copy
     * @return a copy of {@link GermanyDlBackRecognizer}.
     */
    private static native long nativeCopy(long handle);

    /**
     * Sets whether or not to perform glare detection
     *
     * @param handle
     *            a recognizer instance handle
     * @param enable
     *            set to true to enable glare detection
     */
    private static native void detectGlareNativeSet(long handle, boolean enable);

    /**
     * Checks whether glare detection is enabled
     *
     * @param handle
     *            a recognizer instance handle
     * @return true if glare detection is enabled, otherwise false
     */
    private static native boolean detectGlareNativeGet(long handle);

    /**
     * Sets whether this recognizer should extract and return a document image
     *
     * @param handle
     *            a recognizer instance handle
     * @param enable
     *            set to true to enable document image extraction
     */
    private static native void returnFullDocumentImageNativeSet(long handle, boolean enable);

    /**
     * Gets whether this recognizer should extract and return a document image
     *
     * @param handle
     *            a recognizer instance handle
     * @return true if document image extraction is enabled, otherwise false
     */
    private static native boolean returnFullDocumentImageNativeGet(long handle);

    /**
     * @see FullDocumentImageDpiOptions#setFullDocumentImageDpi(int)
     */
    private static native void fullDocumentImageDpiNativeSet(long handle, int fullDocumentImageDpi);

    /**
     * @see FullDocumentImageDpiOptions#getFullDocumentImageDpi()
     */
    private static native int fullDocumentImageDpiNativeGet(long handle);

    /**
     * @see FullDocumentImageExtensionOptions#setFullDocumentImageExtensionFactors(ImageExtensionFactors)
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long handle, float[] extensionFactors);

    /**
     * @see FullDocumentImageExtensionOptions#getFullDocumentImageExtensionFactors()
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long handle);

    /**
     * @see EncodeFullDocumentImagesOptions#setEncodeFullDocumentImage(boolean)
     */
    private static native void encodeFullDocumentImageNativeSet(long handle, boolean encodeImage);

    /**
     * @see EncodeFullDocumentImagesOptions#shouldEncodeFullDocumentImage()
     */
    private static native boolean encodeFullDocumentImageNativeGet(long handle);

    // endregion

    /**
     * Constructs the recognizer from pointer to the native recognizer instance.
     *
     * @param nativeContext
     *            pointer to the native blinkid recognizer settings
     */
    private GermanyDlBackRecognizer(long nativeContext) {
        // Every recognizer is paired with a Result that wraps the result context of the same
        // native handle, so both sides of the pair come from the same native instance.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Constructs the specific recognizer instance from pointer to the native recognizer instance.
     *
     * @param nativeContext
     *            pointer to the native recognizer instance
     * @param in
     *            parcel that contains data for deserialization
     */
    private GermanyDlBackRecognizer(Parcel in, long nativeContext) {
        // Used only when unparcelling, and the handle is expected to be a fresh nativeConstruct()
        // instance that the superclass fills from the parcel.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        // Consuming from itself is a no-op, so the native call never gets the same instance as
        // both target and source.
        if (this == entity) {
            return;
        }
        // Only another GermanyDlBackRecognizer is accepted, and any other entity type throws
        // before native code is reached.
        if (!(entity instanceof GermanyDlBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be GermanyDlBackRecognizer");
        }
        // The source's result handle is passed, not its recognizer handle, so only its current
        // result is taken over.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public GermanyDlBackRecognizer clone() {
        // The copy gets its own native handle, so later setting changes on either recognizer do
        // not affect the other.
        return new GermanyDlBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // This frees the native recognizer, so the handle must not be used after this call.
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // The settings are taken from the native side as bytes, and deserialize reads
        // those same bytes back.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // The bytes overwrite the settings of the existing native instance in place, and no new
        // handle is created.
        nativeDeserialize(getNativeContext(), bytes);
    }


    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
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
        // The DPI range is checked before the value is handed to the native settings.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // Factors cross into native code as a flat float array, and a null argument throws a
        // NullPointerException here.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        float[] extensionFactors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        // The native array is turned back into ImageExtensionFactors, so it has to use the same
        // layout that serializeToArray produces in the setter.
        return ImageExtensionFactors.createFromArray(extensionFactors);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Result of GermanyDlBackRecognizer.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        // region Native methods
        /**
         * Constructs a result instance.
         *
         * @return a new result instance
         */
        private static native long nativeConstruct();

        /**
         * Releases the underlying native instances.
         *
         * @param handle
         *            handle to an instance
         */
        private static native void nativeDestruct(long handle);

        /**
         * Serializes native result instance.
         *
         * @param handle
         *            handle to an instance
         *
         * @return a serialized instance
         * @see #nativeDeserialize(long, byte[])
         */
        private static native byte[] nativeSerialize(long handle);

        /**
         * Deserializes native result instance.
         *
         * @param handle
         *            handle to an instance to deserialize
         * @param bytes
         *            serialized data
         *
         * @see #nativeSerialize(long)
         */
        private static native void nativeDeserialize(long handle, byte[] bytes);

        /**
         * Creates a copy of {@link GermanyDlBackRecognizer} {@link Result}.
         * @param handle
         *            a handle to the instance to copy
         * @return a copy of {@link GermanyDlBackRecognizer.Result}.
         */
        private static native long nativeCopy(long handle);

        /**
         * Returns encoded full document image
         *
         * @param handle
         *            a recognizer result instance handle
         * @return encoded full document image
         */
        private static native byte[] encodedFullDocumentImageNativeGet(long handle);

        /**
         * @see FullDocumentImageResult#getFullDocumentImage()
         */
        private static native long fullDocumentImageNativeGet(long handle);

        /**
         * @see #getDateOfIssueB10()
         */
        private static native DateResult dateOfIssueB10NativeGet(long handle);

        /**
         * @see #isDateOfIssueB10NotSpecified()
         */
        private static native boolean dateOfIssueB10NotSpecifiedNativeGet(long handle);

        // endregion

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            // The result content is taken from the native side as bytes, and deserialize
            // reads those same bytes back.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        /** Returns date of issue result */
        public DateResult getDateOfIssueB10() {
            // This is read fresh from the native result on every call, and it is meant to be
            // checked together with isDateOfIssueB10NotSpecified.
            return dateOfIssueB10NativeGet(getNativeContext());
        }

        /** Returns whether date of issue is not specified in the document */
        public boolean isDateOfIssueB10NotSpecified() {
            return dateOfIssueB10NotSpecifiedNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The encoded image bytes are returned exactly as the native side supplies them.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            long imgHandle = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means the native result holds no document image, so callers get null
            // rather than an Image wrapping an empty handle.
            return imgHandle != 0L ? ImageBuilder.buildImageFromNativeContext(imgHandle, true, this) : null;
        }

        @Override
        public String toString() {
            // This is a fixed label and includes none of the recognized values.
            return "Germany Dl Back Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel source) {
                // The native result must exist before reading the parcel, because
                // deserialize writes the parcelled bytes into getNativeContext().
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Only the array is allocated, and its slots stay null until each parcel entry is
                // created.
                return new Result[size];
            }
        };

        @Override
        protected void destruct(long nativeContext) {
            // This frees the native result, so the handle must not be used after this call.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The copy has its own native handle, separate from this result's handle.
            return new Result(nativeCopy(getNativeContext()));
        }

    }

    /**
     * CREATOR necessary for Parcelable
     */
    public static final Parcelable.Creator<GermanyDlBackRecognizer> CREATOR = new Parcelable.Creator<GermanyDlBackRecognizer>() {

        @Override
        public GermanyDlBackRecognizer createFromParcel(Parcel source) {
            // A fresh native instance is built first, and the parcel constructor then fills it
            // from the parcel through the superclass.
            return new GermanyDlBackRecognizer(source, nativeConstruct());
        }

        @Override
        public GermanyDlBackRecognizer[] newArray(int size) {
            // Only the array is allocated, and its slots stay null until each parcel entry is
            // created.
            return new GermanyDlBackRecognizer[size];
        }
    };
}

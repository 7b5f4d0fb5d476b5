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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;

/**
 * Recognizer for scanning back side of Cyprus ID.
 * 
 * @see CyprusIdBackRecognizer.Result
 * 
 */
@Deprecated
public final class CyprusIdBackRecognizer extends Recognizer<CyprusIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    /**
     * Result of the back side recognizer. Every getter reads from the native result context, so
     * values reflect the last native state and nothing is cached on the Java side.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {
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

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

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
         * Obtain full document image from Result. If full document image does not exist in
         * result, this method will return null.
         *
         * @return full document image, or null if no such image exists in result.
         */
        @Override
        public Image getFullDocumentImage() {
            // A native context of 0 is the marker for an absent image, so the check must stay
            // before building the Image.
            final long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageNativeContext != 0L) {
                // The result is passed as owner of the image, which ties the image's native memory
                // to this result rather than giving the image its own copy.
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Obtain the result of MRZ parsing.
         *
         * @return MRZ parsing result
         * @throws RuntimeException if the native context of the MRZ result is invalid
         */
        public MrzResult getMrzResult() {
            // Unlike the image getters, a zero context here is treated as an error and throws
            // instead of returning null, so callers never receive a null MrzResult.
            final long nativeContext = mrzResultNativeGet(getNativeContext());
            if (nativeContext == 0L) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            // The MRZ result wraps native memory owned by this result, so it must not be used
            // after this result is released.
            return new MrzResult(nativeContext, this);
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
        public CyprusIdBackRecognizer.Result clone() {
            // The native side copies the context, so the clone owns independent native memory and
            // is released separately from this result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            return "Cyprus Id Back Recognizer";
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
    public CyprusIdBackRecognizer() {
        // The default constructor creates a new native recognizer with default settings and wraps
        // it.
        this(nativeConstruct());
    }

    /**
     * Wraps an existing native recognizer context.
     */
    private CyprusIdBackRecognizer(long nativeContext) {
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
            if (other instanceof CyprusIdBackRecognizer) {
                nativeConsumeResult(getNativeContext(),
                        other.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to " +
                        "be CyprusIdBackRecognizer");
            }
        }
    }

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
        // Range is checked before the native call, so an out-of-range value throws and leaves the
        // previous DPI unchanged.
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
    public static final Parcelable.Creator<CyprusIdBackRecognizer> CREATOR = new Parcelable.Creator<CyprusIdBackRecognizer>() {
        @Override
        public CyprusIdBackRecognizer createFromParcel(Parcel parcel) {
            // A fresh native recognizer is constructed and then handed to the constructor that
            // restores state from the parcel.
            return new CyprusIdBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public CyprusIdBackRecognizer[] newArray(int size) {
            return new CyprusIdBackRecognizer[size];
        }
    };
    
    private CyprusIdBackRecognizer(Parcel parcel, long nativeContext) {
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
    public CyprusIdBackRecognizer clone() {
        // nativeCopy produces a separate native recognizer, which makes this a deep copy whose
        // result context is distinct from the source.
        return new CyprusIdBackRecognizer(nativeCopy(this.getNativeContext()));
    }
}

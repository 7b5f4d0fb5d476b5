/*
 * Wraps a native document recognizer and its result, each addressed by a long handle that the Java
 * objects pass to static native methods. A public constructor creates a native recognizer, then
 * asks the native side for the result context tied to it and wraps that context in the nested
 * Result. The option getters and setters read and write settings on the native recognizer; only
 * the DPI and extension-factor methods do any Java-side work first. The nested Result reads the
 * full document image, its encoded bytes and the MRZ result from its own handle. Parcel creators
 * and clone each build a new native object first, then fill it from the parcel or by copying.
 */
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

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

@Deprecated
public final class UnitedArabEmiratesIdBackRecognizer extends Recognizer<UnitedArabEmiratesIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // The native library has to be loaded before any static native method runs, including
        // nativeConstruct in the constructors and creators; otherwise the JVM throws
        // UnsatisfiedLinkError on the first call.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Holds a native result handle that is passed to the superclass; every accessor below reads
     * through getNativeContext rather than from Java fields.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Only available in Android
         */
        public static final Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer.Result>() {
            @Override
            public UnitedArabEmiratesIdBackRecognizer.Result createFromParcel(Parcel source) {
                // A fresh, empty native result is constructed first so that the data read from the
                // parcel has a native context to be loaded into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public UnitedArabEmiratesIdBackRecognizer.Result[] newArray(int size) {
                return new UnitedArabEmiratesIdBackRecognizer.Result[size];
            }
        };

        /**
         * Returns full document image as Image object.
         * This field is null if full document image extraction is not enabled with {@link UnitedArabEmiratesIdBackRecognizer#setReturnFullDocumentImage(boolean)}
         *
         * @return {@link com.microblink.image.Image} object containing full document image.
         */
        @Override
        public Image getFullDocumentImage() {
            // A zero handle means the native result holds no image, so null is returned; per the
            // getter's doc, that happens when full document image return is not enabled.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the native bytes as they come, with no check or conversion on the Java side.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public MrzResult getMrzResult() {
            // Unlike the image getter, a zero handle here is treated as an error and throws, so
            // callers never get a null MrzResult; a valid handle is wrapped together with this
            // result.
            long mrzNativeContext = mrzResultNativeGet(getNativeContext());
            if (mrzNativeContext == 0) {
                // should not happen
                throw new RuntimeException("Invalid native context for mrzResult");
            } else {
                return new MrzResult(mrzNativeContext, this);
            }
        }

        @Override
        public String toString() {
            return "United Arab Emirates ID back side";
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public UnitedArabEmiratesIdBackRecognizer.Result clone() {
            // nativeCopy returns a new native result, so the clone has its own context and
            // destructing one does not touch the other's handle.
            return new UnitedArabEmiratesIdBackRecognizer.Result(nativeCopy(getNativeContext()));
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);
    }

    /**
     * Creates a new native recognizer and passes its handle to the private constructor, which
     * builds the matching Result.
     */
    public UnitedArabEmiratesIdBackRecognizer() {
        this(nativeConstruct());
    }

    private UnitedArabEmiratesIdBackRecognizer(long nativeContext) {
        // The Result wraps the result context that the native side derives from this recognizer's
        // context, so the recognizer and its result are created together and share that native
        // link.
        super(nativeContext, new UnitedArabEmiratesIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public void consumeResultFrom(Entity otherEntity) {
        // Consuming from itself is a no-op, and any other entity type throws
        // IllegalArgumentException. For a recognizer of this type, its result context is passed to
        // nativeConsumeResult along with this recognizer's context.
        if (this != otherEntity) {
            if (otherEntity instanceof UnitedArabEmiratesIdBackRecognizer) {
                nativeConsumeResult(getNativeContext(), otherEntity.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be UnitedArabEmiratesIdBackRecognizer");
            }
        }
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Sets detecting glare on the document image.
     *
     * @param detectGlare if true, the glare will be detected during the image capture
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Retrieves DPI for the full document image.
     *
     * @return full document image DPI
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Specify DPI for the full document image.
     *
     * @param fullDocumentImageDpi desired value of full document image DPI
     * @throws IllegalArgumentException If DPI is not within the allowed range
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The range check runs before the native setter, so an out-of-range value throws and
        // leaves the stored DPI unchanged.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Retrieves full document image extension factors.
     *
     * @return full document image extension factors.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side stores the factors as a float array; createFromArray turns it into an
        // ImageExtensionFactors object, and the setter below does the reverse.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Specifies full document image extension factors.
     *
     * @param fullDocumentImageExtensionFactors desired full document image extension factor values
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // Passing null throws NullPointerException from serializeToArray before anything reaches
        // the native side.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    protected byte[] serialize() {
        // Returns the native recognizer's settings as bytes; deserialize below writes such bytes
        // back into the current native context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Takes the handle as an argument instead of reading getNativeContext, so it releases
        // exactly the context the caller passes.
        nativeDestruct(nativeContext);
    }

    /**
     * Only available in Android
     */
    public static final Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer>() {
        @Override
        public UnitedArabEmiratesIdBackRecognizer createFromParcel(Parcel source) {
            // Builds a new native recognizer, then hands both the parcel and the new handle to the
            // private constructor, which gives the parcel to the superclass.
            UnitedArabEmiratesIdBackRecognizer recognizer = new UnitedArabEmiratesIdBackRecognizer(source, nativeConstruct());

            return recognizer;
        }

        @Override
        public UnitedArabEmiratesIdBackRecognizer[] newArray(int size) {
            return new UnitedArabEmiratesIdBackRecognizer[size];
        }
    };

    private UnitedArabEmiratesIdBackRecognizer(Parcel source, long nativeContext) {
        // Same as the handle-only constructor, but also passes the parcel to the superclass
        // constructor along with the new context and Result.
        super(nativeContext, new UnitedArabEmiratesIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), source);
    }

    @Override
    public UnitedArabEmiratesIdBackRecognizer clone() {
        // The private constructor builds a Result from the copied recognizer's own result context,
        // so the clone's result is separate from this recognizer's result.
        return new UnitedArabEmiratesIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * nativeConstruct is the only native method here with no arguments; it returns a new handle,
     * and every other native method takes a handle as its first argument.
     */
    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
}

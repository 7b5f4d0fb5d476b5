/*
 * Wraps a native recognizer for the back side of a Nigerian voter ID card, where every setting and
 * every result field lives in native memory reached through a long context handle. Each Java
 * getter or setter passes that handle to a static native method and converts the value where
 * needed, as with the image extension factors, which travel as float arrays. The recognizer is
 * built around a native context and immediately wraps the result context derived from it in a
 * nested Result, so settings and results stay paired. Copying, parceling and serialization all
 * create or fill native contexts through the native copy, construct and serialize calls.
 */
package com.microblink.entities.recognizers.blinkid.nigeria;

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
 * Recognizer for Nigeria Voter Id documents back side.
 *
 * Optionally returns Image of the full document.
 *
 * Result information is held in {@link NigeriaVoterIdBackRecognizer.Result} object.
 */
@Deprecated
public final class NigeriaVoterIdBackRecognizer extends Recognizer<NigeriaVoterIdBackRecognizer.Result> implements
        GlareDetectorOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    static {
        // The static initializer loads the native library before any static native method of this
        // class can be called; a native call made without a loaded library fails with
        // UnsatisfiedLinkError.
        NativeLibraryLoader.ensureLoaded();
    }

    @Override
    public NigeriaVoterIdBackRecognizer clone() {
        // The clone gets whatever new context nativeCopy returns, and the private constructor then
        // wraps that copy's own result context in a fresh Result.
        return new NigeriaVoterIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // The handle to release comes in as a parameter rather than from getNativeContext, so the
        // release acts on exactly the context the caller supplies.
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // The settings leave as an opaque byte array from native code; deserialize below is its
        // counterpart.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // The bytes are written into the existing native context, so the context must already
        // exist before this is called.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        // Like the glare and return-image flags below, this flag is not cached in Java: each get
        // or set reads or writes the native setting directly.
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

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

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int i) {
        // The range check runs before the native write, so the native value is only set once
        // DpiOptionsUtils returns normally.
        DpiOptionsUtils.checkDpiRange(i);
        fullDocumentImageDpiNativeSet(getNativeContext(), i);
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the float array on every call, so changing the
        // returned object does not alter the native setting until it is passed to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Image extension factors on all four sides of returned full document image.
     *
     * @param fullDocumentImageExtensionFactors new extension factors
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // Passing null throws NullPointerException at serializeToArray before any native call is
        // made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    /**
     * Result of {@link NigeriaVoterIdBackRecognizer}. It is composed of data fields, which are described
     * in below.
     **/
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Holds only the handle; the field values are read from native memory each time a getter
         * is called.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public NigeriaVoterIdBackRecognizer.Result clone() {
            return new Result(nativeCopy(getNativeContext()));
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
        protected void deserialize(byte[] serialized) {
            nativeDeserialize(getNativeContext(), serialized);
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The encoded bytes are returned exactly as native code gives them, with no decoding
            // or copy made in Java.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // Native code returns an image context handle, not an image; zero means there is no
            // image.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // The handle is turned into an Image, with this Result passed along with it to the
                // builder.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        /**
         * Returns address located on the document
         *
         * @return address
         */
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Returns surname of the document owner
         *
         * @return surname
         */
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Returns first name of the document owner
         *
         * @return first name
         */
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Returns sex of the document owner
         *
         * @return sex
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Returns date of birth of the document owner
         *
         * @return date of birth
         */
        public DateResult getDateOfBirth() {
            // The date arrives as a ready-made DateResult object built by native code, unlike the
            // image, which arrives as a handle.
            return dateOfBirthNativeGet(getNativeContext());
        }


        /**
         * Returns raw data from document's barcode
         *
         * @return raw data from document's barcode
         */
        public String getRawBarcodeData() {
            return rawBarcodeDataNativeGet(getNativeContext());
        }

        /*
         * NATIVE METHODS
         * ==============
         */
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * The zero return value is what getFullDocumentImage checks for before building an Image.
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String rawBarcodeDataNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        /**
         * Used only by the Result parcel creator to make an empty native result before its
         * contents are read.
         */
        private static native long nativeConstruct();

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        /**
         * Returns the name of this recognizer.
         *
         * @return name of this recognizer.
         */
        @Override
        public String toString() {
            // The name is a fixed string, independent of any recognized data.
            return "Nigeria Voter Id Back Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result must exist before readFromParcel runs, because that call fills
                // a context obtained through the wrapper; reversing the two lines would leave
                // nothing to read into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);

                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Only allocates the array; its slots stay null.
                return new Result[size];
            }
        };
    }

    /**
     * Construct <code>NigeriaVoterIdBackRecognizer</code>
     */
    public NigeriaVoterIdBackRecognizer() {
        // Each public instance starts from a new native context, and the private constructor pairs
        // it with its result.
        this(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        // Consuming from itself is a no-op, so passing the same instance never reaches the type
        // check or native code.
        if (this != entity) {
            if (!(entity instanceof NigeriaVoterIdBackRecognizer)) {
                // Any other entity type, including other recognizers, is rejected here, so
                // nativeConsumeResult only ever receives a result context from this recognizer
                // type.
                throw new IllegalArgumentException("Parameter type has to be NigeriaVoterIdBackRecognizer");
            }

            // The source's result handle is passed to native code together with this recognizer's
            // own context, leaving the transfer to the native side.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    private NigeriaVoterIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Passing the parcel lets the base class restore state into the new native context after
        // the Result is created from it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private NigeriaVoterIdBackRecognizer(long nativeContext) {
        // Entity.nativeGetNativeResultContext derives the result handle from the recognizer
        // handle, so the Result is tied to this recognizer's native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public static final Parcelable.Creator<NigeriaVoterIdBackRecognizer> CREATOR = new Parcelable.Creator<NigeriaVoterIdBackRecognizer>() {
        @Override
        public NigeriaVoterIdBackRecognizer createFromParcel(Parcel in) {
            // A fresh native context is built first, and the parcel data is then applied to it
            // through the parcel-taking constructor.
            return new NigeriaVoterIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public NigeriaVoterIdBackRecognizer[] newArray(int size) {
            return new NigeriaVoterIdBackRecognizer[size];
        }
    };

    /*
     * NATIVE METHODS
     * ==============
     */
    private static native long nativeConstruct();

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native void nativeDestruct(long nativeObjectContext);

    /**
     * The first argument is the receiving recognizer's context; the second is the result context
     * taken from the source entity.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native long nativeCopy(long nativeObjectContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Factors cross the native boundary as a flat float array, converted by
     * ImageExtensionFactors.createFromArray and serializeToArray on the Java side.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);
}

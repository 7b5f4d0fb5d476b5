/*
 * Wraps a native recognizer, held as a long handle, and passes every option and every read
 * straight to static native functions keyed by that handle. The class holds no Java fields for its
 * settings, so each getter asks the native side again. The nested Result wraps a second handle
 * taken from the recognizer's context and exposes the extracted strings, dates and images. Both
 * types rebuild themselves from a Parcel by allocating a fresh native object first and then
 * applying the parcel's data. Clone wraps the handle returned by the matching nativeCopy.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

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

@Deprecated
public final class MalaysiaDlFrontRecognizer extends Recognizer<MalaysiaDlFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    static {
        // Runs once when the class is initialised, so the native library is loaded before the
        // creator or any constructor calls nativeConstruct; calling a native method whose library
        // is not loaded throws UnsatisfiedLinkError.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Rebuilds a recognizer from a parcel by pairing the parcel with a newly allocated native
     * recognizer and handing both to the parcel-taking superclass constructor.
     */
    public static final Parcelable.Creator<MalaysiaDlFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaDlFrontRecognizer>() {
        public MalaysiaDlFrontRecognizer createFromParcel(Parcel parcel) {
            // The native context is created before the object exists, so the parcel's contents
            // have a native recognizer to be applied to.
            return new MalaysiaDlFrontRecognizer(parcel, MalaysiaDlFrontRecognizer.nativeConstruct());
        }

        public MalaysiaDlFrontRecognizer[] newArray(int size) {
            return new MalaysiaDlFrontRecognizer[size];
        }
    };

    /**
     * Each static native pair below writes or reads one setting of the native recognizer
     * identified by nativeContext; the public methods further down are one-line wrappers that
     * supply getNativeContext().
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Extension factors cross the native boundary as a float array whose layout is set by
     * ImageExtensionFactors.serializeToArray and read back by createFromArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractClassNativeSet(long nativeContext, boolean value);

    private static native boolean extractClassNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean value);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean value);

    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native void extractValidFromNativeSet(long nativeContext, boolean value);

    private static native boolean extractValidFromNativeGet(long nativeContext);

    private static native void extractValidUntilNativeSet(long nativeContext, boolean value);

    private static native boolean extractValidUntilNativeGet(long nativeContext);

    /**
     * Moves the whole native settings block as an opaque byte array, used by the serialize and
     * deserialize overrides.
     */
    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Takes this recognizer's context and another recognizer's result context, not the other
     * recognizer's own context.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native void nativeDestruct(long nativeContext);

    /**
     * nativeConstruct returns a new handle with native defaults; nativeCopy returns the handle of
     * a duplicate of the given one.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long nativeContext);

    public MalaysiaDlFrontRecognizer() {
        // Allocates a new native recognizer, so a default-constructed instance starts with
        // whatever settings the native side defaults to.
        this(nativeConstruct());
    }

    private MalaysiaDlFrontRecognizer(long nativeContext) {
        // The Result is built from the result context that belongs to this native recognizer, so
        // reading the Result reads what that recognizer has produced.
        super(nativeContext, new MalaysiaDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private MalaysiaDlFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as the handle-only constructor, plus the parcel so the superclass can apply
        // its contents.
        super(nativeContext, new MalaysiaDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Setters and getters in this class keep no Java copy; a getter returns whatever the native
     * side reports after any earlier set.
     */
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(this.getNativeContext(), detectGlare);
    }

    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
    }

    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    public void setFaceImageDpi(int dpi) {
        // The DPI goes through DpiOptionsUtils.checkDpiRange before it reaches native code, so its
        // range rule applies on the Java side first; the getter does no check.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(this.getNativeContext(), encodeFaceImage);
    }

    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }

    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
    }

    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    public void setFullDocumentImageDpi(int dpi) {
        // Same range check as the face image DPI, applied before the native setter.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws NullPointerException at the serializeToArray call, before
        // any native call is made.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native array on each call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }

    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    /**
     * These extraction flags each switch one field group on or off in the native recognizer; the
     * matching Result getters read the outcome.
     */
    public void setExtractClass(boolean extractClass) {
        extractClassNativeSet(this.getNativeContext(), extractClass);
    }

    public boolean shouldExtractClass() {
        return extractClassNativeGet(this.getNativeContext());
    }

    public void setExtractName(boolean extractName) {
        extractNameNativeSet(this.getNativeContext(), extractName);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(this.getNativeContext());
    }

    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(this.getNativeContext(), extractAddress);
    }

    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(this.getNativeContext());
    }

    public void setExtractNationality(boolean extractNationality) {
        extractNationalityNativeSet(this.getNativeContext(), extractNationality);
    }

    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(this.getNativeContext());
    }

    public void setExtractValidFrom(boolean extractValidFrom) {
        extractValidFromNativeSet(this.getNativeContext(), extractValidFrom);
    }

    public boolean shouldExtractValidFrom() {
        return extractValidFromNativeGet(this.getNativeContext());
    }

    public void setExtractValidUntil(boolean extractValidUntil) {
        extractValidUntilNativeSet(this.getNativeContext(), extractValidUntil);
    }

    public boolean shouldExtractValidUntil() {
        return extractValidUntilNativeGet(this.getNativeContext());
    }

    /**
     * Overrides serialize and deserialize by handing the native settings over as bytes;
     * deserialize writes into the native object this instance already owns.
     */
    protected byte[] serialize() {
        return nativeSerialize(this.getNativeContext());
    }

    protected void deserialize(byte[] data) {
        nativeDeserialize(this.getNativeContext(), data);
    }

    /**
     * Calling this with itself returns without doing anything; any other type is rejected with
     * IllegalArgumentException; otherwise the other recognizer's result context is passed to
     * native code with this context. For example, r.consumeResultFrom(r) leaves r unchanged.
     */
    public void consumeResultFrom(Entity other) {
        if(this != other) {
            if(!(other instanceof MalaysiaDlFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be MalaysiaDlFrontRecognizer");
            }

            nativeConsumeResult(this.getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Receives the handle as a parameter rather than reading getNativeContext().
     */
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    public MalaysiaDlFrontRecognizer clone() {
        // The copy goes through the handle-only constructor, so the new instance builds its own
        // Result from the copied handle.
        return new MalaysiaDlFrontRecognizer(nativeCopy(this.getNativeContext()));
    }

    /**
     * Result wraps a native result context; every getter reads from native on each call instead of
     * caching.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        /**
         * Unparcels a Result by allocating a new native result, wrapping it and then calling
         * readFromParcel, so the parcel data lands in a native object that already exists.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public MalaysiaDlFrontRecognizer.Result createFromParcel(Parcel parcel) {
                long nativeContext = MalaysiaDlFrontRecognizer.Result.nativeConstruct();
                MalaysiaDlFrontRecognizer.Result result = new MalaysiaDlFrontRecognizer.Result(nativeContext);
                result.readFromParcel(parcel);
                return result;
            }

            public MalaysiaDlFrontRecognizer.Result[] newArray(int size) {
                return new MalaysiaDlFrontRecognizer.Result[size];
            }
        };

        /**
         * Image getters return a long image handle where 0 means no image; the encoded variants
         * return byte arrays straight from native.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * The string and date getters below each fetch one extracted field for the given result
         * context.
         */
        private static native String dlClassNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String fullAddressNativeGet(long nativeContext);

        private static native String streetNativeGet(long nativeContext);

        private static native String zipcodeNativeGet(long nativeContext);

        private static native String cityNativeGet(long nativeContext);

        private static native String identityNumberNativeGet(long nativeContext);

        private static native String ownerStateNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native DateResult validFromNativeGet(long nativeContext);

        private static native DateResult validUntilNativeGet(long nativeContext);

        /**
         * Result's own serialize, deserialize, destruct and copy hooks, mirroring the recognizer's
         * set but acting on the result context.
         */
        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        /**
         * Hands the native result data over as bytes; deserialize writes them into this Result's
         * existing native object.
         */
        protected byte[] serialize() {
            return nativeSerialize(this.getNativeContext());
        }

        protected void deserialize(byte[] data) {
            nativeDeserialize(this.getNativeContext(), data);
        }

        /**
         * Receives the handle as a parameter rather than reading getNativeContext().
         */
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public MalaysiaDlFrontRecognizer.Result clone() {
            // Wraps the handle from nativeCopy in a new Result through the protected constructor.
            return new MalaysiaDlFrontRecognizer.Result(nativeCopy(this.getNativeContext()));
        }

        /**
         * Used by the recognizer constructors with the recognizer's result context and by the
         * creator with a freshly constructed one.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public Image getFaceImage() {
            // A handle of 0 becomes null, so callers must check for null; otherwise ImageBuilder
            // builds the Image from the handle, passing true and this result along with it.
            long imageContext = faceImageNativeGet(this.getNativeContext());
            return imageContext != 0L?ImageBuilder.buildImageFromNativeContext(imageContext, true, this):null;
        }

        public byte[] getEncodedFaceImage() {
            // Returns the native byte array as is, with no conversion or check in Java.
            return encodedFaceImageNativeGet(this.getNativeContext());
        }

        public Image getFullDocumentImage() {
            // Same 0-to-null rule as the face image.
            long imageContext = fullDocumentImageNativeGet(this.getNativeContext());
            return imageContext != 0L?ImageBuilder.buildImageFromNativeContext(imageContext, true, this):null;
        }

        public byte[] getEncodedFullDocumentImage() {
            // Returns the native byte array as is.
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        /**
         * Returns the native string for this field; no Java-side check or conversion is applied.
         */
        public String getDlClass() {
            return dlClassNativeGet(this.getNativeContext());
        }

        public String getName() {
            return nameNativeGet(this.getNativeContext());
        }

        /**
         * The full address is fetched on its own, separately from the street, zipcode and city
         * getters below.
         */
        public String getFullAddress() {
            return fullAddressNativeGet(this.getNativeContext());
        }

        public String getStreet() {
            return streetNativeGet(this.getNativeContext());
        }

        public String getZipcode() {
            return zipcodeNativeGet(this.getNativeContext());
        }

        public String getCity() {
            return cityNativeGet(this.getNativeContext());
        }

        /**
         * Comes from its own native getter; none of the recognizer's extraction flags shown here
         * names it.
         */
        public String getIdentityNumber() {
            return identityNumberNativeGet(this.getNativeContext());
        }

        /**
         * Returns the native string for this field as is.
         */
        public String getOwnerState() {
            return ownerStateNativeGet(this.getNativeContext());
        }

        public String getNationality() {
            return nationalityNativeGet(this.getNativeContext());
        }

        /**
         * Date fields come back as DateResult objects built on the native side, not as strings.
         */
        public DateResult getValidFrom() {
            return validFromNativeGet(this.getNativeContext());
        }

        public DateResult getValidUntil() {
            return validUntilNativeGet(this.getNativeContext());
        }

        public String toString() {
            // Returns a fixed label and none of the extracted field values.
            return "Malaysia Dl Front Recognizer";
        }
    }
}

/*
 * Exposes a native recognizer for the front side of a United Arab Emirates ID as a Java object.
 * The Java object holds no settings of its own: every setter and getter forwards to the native
 * recognizer through the handle returned by `getNativeContext()`. The nested Result wraps a second
 * handle, which the constructors derive from the recognizer's handle, so its getters read whatever
 * the native side last produced. Parcelling, byte serialization, cloning and result consumption
 * all work on these handles. The static initializer loads the native library before any native
 * method of this class can run.
 */
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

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
 * Recognizer for scanning the front side of the United Arab Emirates ID.
 */
@Deprecated
public final class UnitedArabEmiratesIdFrontRecognizer extends Recognizer<UnitedArabEmiratesIdFrontRecognizer.Result> 
        implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, 
            FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions {

    /**
     * Assigned in the static block below so that it is created after the native library is loaded.
     */
    public static final Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer> CREATOR;

    static {
        // Loading happens before `CREATOR` is assigned, so unparcelling can never reach
        // `nativeConstruct` before the library that implements it is loaded.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer>() {
            @Override
            public UnitedArabEmiratesIdFrontRecognizer createFromParcel(Parcel in) {
                // A new native context is allocated first, and the parcel is then handed to the
                // base constructor together with it; this method reads nothing from the parcel
                // itself.
                return new UnitedArabEmiratesIdFrontRecognizer(in, nativeConstruct());
            }

            @Override
            public UnitedArabEmiratesIdFrontRecognizer[] newArray(int size) {
                return new UnitedArabEmiratesIdFrontRecognizer[size];
            }
        };
    }
    
    /**
     * Returns a new native recognizer handle; every other native method here takes such a handle
     * as its first argument.
     */
    private static native long nativeConstruct();
    /**
     * Used only by `clone`, which needs a second handle holding the same native settings.
     */
    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);
    /**
     * Receives the other recognizer's result handle, not its recognizer handle, as the second
     * argument.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeElementContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    /**
     * Extension factors cross the native boundary as a float array, produced by `serializeToArray`
     * and turned back into an object by `createFromArray` in the getter.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] imageExtensionFactorArray);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);
    private static native boolean extractNationalityNativeGet(long nativeContext);
    private static native void extractNameNativeSet(long nativeContext, boolean extractName);
    private static native boolean extractNameNativeGet(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    @Override
    protected void destruct(long nativeContext) {
        // Receives the handle owned by this recognizer and hands it to the native destructor.
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // The serialized bytes cover only the native state, and deserialize restores them into this
        // recognizer's existing context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // Writes into the context this object already owns instead of allocating a new one.
        nativeDeserialize(getNativeContext(), bytes);
    }
    
    /**
     * Public, no-arg constructor of the recognizer.
     */
    public UnitedArabEmiratesIdFrontRecognizer() {
        // Each recognizer built this way gets its own native context, so settings changed on one
        // instance do not show up on another.
        this(nativeConstruct());
    }
    
    private UnitedArabEmiratesIdFrontRecognizer(long nativeContext) {
        // The Result is built on the result handle derived from this recognizer's context, so
        // result getters see what this native recognizer produces.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }
    
    private UnitedArabEmiratesIdFrontRecognizer(Parcel in, long nativeContext) {
        // Same wiring as the other private constructor, except that the parcel is passed on so the
        // base class can restore state into the new context.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public UnitedArabEmiratesIdFrontRecognizer clone() {
        // The native state is copied into a new handle, and the private constructor then builds a
        // fresh Result on the copy's own result context.
        return new UnitedArabEmiratesIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity otherElement) {
        // Consuming from itself is a no-op that returns early.
        if (this == otherElement) {
            return;
        }
        // A null argument also ends up here, because instanceof is false for null, so null raises
        // `IllegalArgumentException` rather than a `NullPointerException`.
        if (!(otherElement instanceof UnitedArabEmiratesIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be UnitedArabEmiratesIdFrontRecognizer");
        }
        // The other recognizer's result is read through its result's native context, and the
        // native side merges it into this recognizer.
        nativeConsumeResult(getNativeContext(), otherElement.getResult().getNativeContext());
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
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The range check runs before the native write, so the value only reaches native code
        // after `DpiOptionsUtils` has examined it.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // A null argument throws `NullPointerException` at `serializeToArray`, before any native
        // call is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Each call builds a new `ImageExtensionFactors` from a freshly fetched array, so changing
        // the returned object does not alter the recognizer.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Only sets a flag on the native recognizer; the image itself is read later through
        // `Result.getFullDocumentImage`.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // The encoded bytes are read later through `Result.getEncodedFullDocumentImage`.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The same range check as the full-document DPI runs before the native write.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The face image itself is read later through `Result.getFaceImage`.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Defines whether to extract nationality
     *
     * @param extractNationality whether to extract nationality
     */
    public void setExtractNationality(boolean extractNationality) {
        // Only a flag is stored here; the extracted value is read later through
        // `Result.getNationality`.
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    /**
     * @return whether to extract nationality
     */
    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    /**
     * Defines whether to extract name from front side
     *
     * @param extractName whether to extract name from front side
     */
    public void setExtractName(boolean extractName) {
        // The extracted value is read later through `Result.getName`.
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * @return whether to extract name from front side
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Result object of UnitedArabEmiratesIdFrontRecognizer.
     *
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult, FaceImageResult, EncodedFaceImageResult {
        /**
         * These native methods take the result handle, not the recognizer handle; mixing the two
         * up would pass the wrong native object.
         */
        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);
        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native String idNumberNativeGet(long nativeContext);
        private static native String nameNativeGet(long nativeContext);
        private static native String nationalityNativeGet(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // An unparcelled Result gets its own newly allocated native context, which
                // `readFromParcel` then fills, so it is not tied to any recognizer.
                Result newResult = new Result(nativeConstruct());
                newResult.readFromParcel(in);
                return newResult;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        protected byte[] serialize() {
            // Serializes only the native result state behind this handle.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Wraps an existing handle; callers here pass either a recognizer's result context or a
         * freshly constructed or copied one.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The copy gets its own native handle, so it stays independent of this result.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Image getFullDocumentImage() {
            long nativePtr = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means no image is present and null is returned; otherwise the Image is
            // built on the native pointer, with this result passed along.
            if (nativePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativePtr, true, this);
            } else {
                return null;
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Image getFaceImage() {
            long nativePtr = faceImageNativeGet(getNativeContext());
            if (nativePtr != 0) {
                // The same zero-handle check as for the full document image: zero gives null.
                return ImageBuilder.buildImageFromNativeContext(nativePtr, true, this);
            } else {
                return null;
            }
        }

        /**
         * @return id number
         */
        public String getIdNumber() {
            // Every getter calls into native code on each invocation, with no caching in Java, so
            // values follow the latest native state.
            return idNumberNativeGet(getNativeContext());
        }

        /**
         * @return name
         */
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * @return nationality
         */
        public String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the byte array exactly as the native call gives it, with no Java-side check
            // for empty or null.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // Like the encoded full document image, the bytes are returned as the native call
            // produces them.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // A fixed label that contains none of the extracted field values.
            return "United Arab Emirates ID front side";
        }
    }
}

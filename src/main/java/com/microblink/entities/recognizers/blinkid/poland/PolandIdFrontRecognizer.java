/*
 * Java wrapper around a native recognizer whose result carries text fields (given names, surname,
 * family name, parents' given names, sex), a date of birth, a face image and a full-document
 * image, each image also available as encoded bytes. The recognizer exposes a boolean extract flag
 * for each of the first five text fields and for the date of birth, plus return and encode flags
 * for each image, all stored natively behind its context handle. The public constructor builds the
 * native recognizer and wraps its embedded result context in Result, and clones and parcel
 * restores follow the same path with copied or fresh native objects. Nothing is cached in Java
 * fields, so each getter reads the native state at call time.
 */
package com.microblink.entities.recognizers.blinkid.poland;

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

/**
 * Implements eight option interfaces covering glare, face image and full-document image settings;
 * each method forwards straight to a native getter or setter, with DPI values checked first.
 */
@Deprecated
public final class PolandIdFrontRecognizer extends Recognizer<PolandIdFrontRecognizer.Result> implements
        GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    /**
     * Assigned in the static block after the native library has been loaded.
     */
    public static final Parcelable.Creator<PolandIdFrontRecognizer> CREATOR;

    /**
     * Holds no Java state; every field and image is read from the native context given at
     * construction.
     */
    public final static class Result extends Recognizer.Result implements
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel source) {
                // A fresh native result must exist before readFromParcel so the parcelled contents
                // have a native context to land in.
                long nativeContext = Result.nativeConstruct();
                Result result = new Result(nativeContext);
                // Restores native contents from the parcel.
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        // serialization mechanism
        @Override
        protected byte[] serialize() {
            // Pairs with deserialize below; both defer the byte format to native code, so the two
            // native calls must agree on it.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] serializedContents) {
            nativeDeserialize(getNativeContext(), serializedContents);
        }

        public DateResult getDateOfBirth() {
            // The DateResult object comes directly from native code, with no zero-handle check of
            // the kind the image getters make.
            return dateOfBirthNativeGet(getNativeContext());
        }

        private native static DateResult dateOfBirthNativeGet(long nativeContext);

        @Override
        public byte[] getEncodedFaceImage() {
            // Bytes are returned as native code provides them; shouldEncodeFaceImage governs
            // encoding on the native side.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private native static byte[] encodedFaceImageNativeGet(long nativeContext);

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @Override
        public Image getFaceImage() {
            // A handle of 0L means no face image, and null is returned; any nonzero handle is
            // wrapped as an Image.
            long nativeImage = faceImageNativeGet(getNativeContext());
            if (nativeImage != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        private native static long faceImageNativeGet(long nativeContext);

        /**
         * Still reads the native value, and its extraction toggle stays settable through
         * setExtractFamilyName.
         */
        @Deprecated
        public String getFamilyName() {
            return familyNameNativeGet(getNativeContext());
        }

        private native static String familyNameNativeGet(long nativeContext);

        @Override
        public Image getFullDocumentImage() {
            // Same rule as the face image: 0L gives null, anything else is wrapped.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        private native static long fullDocumentImageNativeGet(long nativeContext);

        public String getGivenNames() {
            return givenNamesNativeGet(getNativeContext());
        }

        private native static String givenNamesNativeGet(long nativeContext);

        /**
         * Reads the native value like the other text getters, with setExtractParentsGivenNames as
         * its toggle.
         */
        @Deprecated
        public String getParentsGivenNames() {
            return parentsGivenNamesNativeGet(getNativeContext());
        }

        private native static String parentsGivenNamesNativeGet(long nativeContext);

        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        private native static String sexNativeGet(long nativeContext);

        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        private native static String surnameNativeGet(long nativeContext);

        // releases the native result
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Copies the native result into a separate context, so the returned Result does not
            // share native state with this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        private native static long nativeConstruct();

        private native static long nativeCopy(long nativeContext);

        private native static void nativeDeserialize(long nativeContext, byte[] serializedContents);

        private native static void nativeDestruct(long nativeContext);

        private native static byte[] nativeSerialize(long nativeContext);

        @Override
        public String toString() {
            return "Poland Id Front Recognizer";
        }
    }

    public PolandIdFrontRecognizer() {
        // The native recognizer must exist before the private constructor asks it for its result
        // context.
        this(nativeConstruct());
    }

    private PolandIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context owned by this native recognizer, not a separately
        // constructed one.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private PolandIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Used only by CREATOR; the parcel is passed to the superclass to restore state into the
        // new native recognizer.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself has nothing to transfer, so it returns at once.
        if (this == other) {
            return;
        }
        // Null also fails instanceof, so it is rejected with IllegalArgumentException along with
        // any other type.
        if (!(other instanceof PolandIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be PolandIdFrontRecognizer");
        }
        // Native code takes over the other recognizer's result, addressed by that result's own
        // context.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }


    private static native void nativeConsumeResult(long nativeContext, long otherContext);

    @Override
    public PolandIdFrontRecognizer clone() {
        // After the native copy, the private constructor binds a new Result to the copy's result
        // context, so changes on the clone do not reach the original's Result.
        return new PolandIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    // serialization mechanism
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] serializedResult) {
        nativeDeserialize(getNativeContext(), serializedResult);
    }

    // releases the native recognizer
    @Override
    protected void destruct(long nativeContext) {
        // The handle comes in as a parameter; which context is released is decided by the
        // superclass caller.
        nativeDestruct(nativeContext);
    }

    private native static long nativeConstruct();

    private native static long nativeCopy(long nativeContext);

    private native static void nativeDeserialize(long nativeContext, byte[] serializedContents);

    private native static void nativeDestruct(long nativeContext);

    private native static byte[] nativeSerialize(long nativeContext);

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private native static boolean returnFaceImageNativeGet(long nativeContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The return and encode flags for the face image are stored separately, and the Result
        // reads the image and the encoded bytes through separate native getters.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    private native static void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private native static boolean encodeFaceImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    private native static void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private native static boolean detectGlareNativeGet(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    /**
     * Each extraction flag below maps one boolean to the native settings; the Java side adds no
     * validation and no coupling between flags.
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    private native static boolean extractDateOfBirthNativeGet(long nativeContext);

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    private native static void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    public boolean shouldExtractFamilyName() {
        return extractFamilyNameNativeGet(getNativeContext());
    }

    private native static boolean extractFamilyNameNativeGet(long nativeContext);

    public void setExtractFamilyName(boolean extractFamilyName) {
        extractFamilyNameNativeSet(getNativeContext(), extractFamilyName);
    }

    private native static void extractFamilyNameNativeSet(long nativeContext, boolean extractFamilyName);

    public boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    private native static boolean extractGivenNamesNativeGet(long nativeContext);

    public void setExtractGivenNames(boolean extractGivenNames) {
        extractGivenNamesNativeSet(getNativeContext(), extractGivenNames);
    }

    private native static void extractGivenNamesNativeSet(long nativeContext, boolean extractGivenNames);

    public boolean shouldExtractParentsGivenNames() {
        return extractParentsGivenNamesNativeGet(getNativeContext());
    }

    private native static boolean extractParentsGivenNamesNativeGet(long nativeContext);

    /**
     * Stores the toggle for the field read by the deprecated getParentsGivenNames.
     */
    public void setExtractParentsGivenNames(boolean extractParentsGivenNames) {
        extractParentsGivenNamesNativeSet(getNativeContext(), extractParentsGivenNames);
    }

    private native static void extractParentsGivenNamesNativeSet(long nativeContext, boolean extractParentsGivenNames);

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    private native static boolean extractSexNativeGet(long nativeContext);

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    private native static void extractSexNativeSet(long nativeContext, boolean extractSex);

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    private native static boolean extractSurnameNativeGet(long nativeContext);

    public void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    private native static void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    @Override
    public void setFaceImageDpi(final int dpi) {
        // The face DPI goes through the same range check as the full-document DPI before reaching
        // native code.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    private static native void faceImageDpiNativeSet(final long nativeContext, final int dpi);

    private static native int faceImageDpiNativeGet(final long nativeContext);

    @Override
    public void setFullDocumentImageDpi(final int dpi) {
        // Checked before the native setter, so the native value changes only after the check
        // returns.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private native static void fullDocumentImageDpiNativeSet(final long nativeContext, final int dpi);

    private native static int fullDocumentImageDpiNativeGet(final long nativeContext);

    @Override
    public void setFullDocumentImageExtensionFactors(final ImageExtensionFactors imageExtensionFactors) {
        // A null argument throws NullPointerException when serializeToArray is called, before any
        // native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Built each time from the float array currently held by the native recognizer.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private native static void fullDocumentImageExtensionFactorsNativeSet(final long nativeContext,
                                                                          final float[] factors);

    private native static float[] fullDocumentImageExtensionFactorsNativeGet(final long nativeContext);

    static {
        // Runs before CREATOR is built, since its createFromParcel calls nativeConstruct.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<PolandIdFrontRecognizer>() {

            @Override
            public PolandIdFrontRecognizer createFromParcel(final Parcel parcel) {
                // A new native recognizer is allocated for every parcel restore and then filled
                // from the parcel.
                return new PolandIdFrontRecognizer(parcel, PolandIdFrontRecognizer.nativeConstruct());
            }

            @Override
            public PolandIdFrontRecognizer[] newArray(final int size) {
                return new PolandIdFrontRecognizer[size];
            }
        };
    }
}

/*
 * Wraps a native recognizer for the front of a Singapore driving licence. Its settings and results
 * live behind long handles, and nearly every getter and setter passes getNativeContext() to a
 * static native method, so no option value is kept in a Java field. The nested Result is bound to
 * the result context taken from the recognizer's handle at construction. It exposes a name, a
 * licence number, three dates and optional face and full-document images, each raw or encoded.
 * Both classes serialize, deserialize, copy and destroy their native state through paired native
 * calls, and both can be rebuilt from a Parcel through their CREATOR objects.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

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
 * Implements the glare, face image, full-document image, DPI, extension and encoding option
 * interfaces. Each of them is satisfied by forwarding to a native getter or setter on the same
 * handle, with DPI values checked in Java before they reach native code.
 */
@Deprecated
public final class SingaporeDlFrontRecognizer extends Recognizer<SingaporeDlFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Keeps no Java copy of the extracted fields. Each getter asks the native result context at
     * call time, so two calls can differ if the native result changed in between.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Wraps an existing native result handle: the recognizer's own result context, a fresh one
         * from nativeConstruct, or a duplicate from nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Produces the opaque byte form of the native result; deserialize must be fed bytes made
         * by this same result type.
         */
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * Receives the handle explicitly rather than reading getNativeContext(), so the release
         * goes to exactly the context it is given.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        public String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        public DateResult getBirthDate() {
            return birthDateNativeGet(getNativeContext());
        }

        public DateResult getIssueDate() {
            return issueDateNativeGet(getNativeContext());
        }

        public DateResult getValidTill() {
            return validTillNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // A zero handle is the native side's signal that it holds no face image, and the
            // method then returns null instead of building an empty Image.
            long imageContext = faceImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                // The Image is built over the native handle with this Result passed along as the
                // third argument, rather than being detached from it.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }

            return null;
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // Follows the same zero-means-absent rule as getFaceImage: a zero context yields null.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }

            return null;
        }

        @Override
        public String toString() {
            return "Singapore Dl Front Recognizer";
        }

        /**
         * Duplicates the native result through nativeCopy and wraps the new handle, rather than
         * sharing this object's handle with the clone.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native String nameNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native DateResult birthDateNativeGet(long nativeContext);

        private static native DateResult issueDateNativeGet(long nativeContext);

        private static native DateResult validTillNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Rebuilds a Result from a Parcel in two steps. An empty native result is allocated first,
         * and readFromParcel then works on the handle the constructor has just stored, so the
         * order cannot be swapped.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native long nativeConstruct();

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);
    }

    static {
        // Runs when the outer class is initialized, so the native library is loaded before its
        // constructors or native setters are reached.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Allocates a fresh native recognizer and hands its handle to the private constructor, which
     * also binds the matching Result.
     */
    public SingaporeDlFrontRecognizer() {
        this(nativeConstruct());
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Passing this same instance returns at once, so a recognizer never consumes its own result.
     * Any other type, and also null because instanceof is false for null, is rejected with
     * IllegalArgumentException. Otherwise the other recognizer's result handle goes to
     * nativeConsumeResult together with this recognizer's handle.
     */
    @Override
    public void consumeResultFrom(Entity other) {
        if (this == other) {
            return;
        } else if (!(other instanceof SingaporeDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SingaporeDlFrontRecognizer");
        }

        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Copies the native recognizer through nativeCopy and wraps the copy with its own Result,
     * bound to the copy's result context, not to this one's.
     */
    @Override
    public SingaporeDlFrontRecognizer clone() {
        return new SingaporeDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Extraction flags are read from and written to the native settings only. A getter right after
     * its setter therefore reports whatever the native side stored.
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    public boolean shouldExtractBirthDate() {
        return extractBirthDateNativeGet(getNativeContext());
    }

    public boolean shouldExtractIssueDate() {
        return extractIssueDateNativeGet(getNativeContext());
    }

    public boolean shouldExtractValidTill() {
        return extractValidTillNativeGet(getNativeContext());
    }

    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    public void setExtractBirthDate(boolean extractBirthDate) {
        extractBirthDateNativeSet(getNativeContext(), extractBirthDate);
    }

    public void setExtractIssueDate(boolean extractIssueDate) {
        extractIssueDateNativeSet(getNativeContext(), extractIssueDate);
    }

    public void setExtractValidTill(boolean extractValidTill) {
        extractValidTillNativeSet(getNativeContext(), extractValidTill);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * The value goes through DpiOptionsUtils.checkDpiRange before the native setter, so the check
     * happens ahead of any change to the native face image DPI.
     */
    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same order as for the face image: the range check first, then the native write.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Factors cross the native boundary as a float array from serializeToArray, and the getter
     * rebuilds them with createFromArray, so both ends rely on the same array layout. A null
     * argument fails with NullPointerException before any native call is made.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * The Result is bound to the context that Entity.nativeGetNativeResultContext derives from
     * this recognizer's handle, so the recognizer and its Result read the same native state.
     */
    private SingaporeDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Same binding as the other private constructor. The parcel is also handed to the base
     * constructor so it can restore the saved state into the new native handle.
     */
    private SingaporeDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractBirthDateNativeGet(long nativeContext);

    private static native void extractBirthDateNativeSet(long nativeContext, boolean extractBirthDate);

    private static native boolean extractIssueDateNativeGet(long nativeContext);

    private static native void extractIssueDateNativeSet(long nativeContext, boolean extractIssueDate);

    private static native boolean extractValidTillNativeGet(long nativeContext);

    private static native void extractValidTillNativeSet(long nativeContext, boolean extractValidTill);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native long nativeConstruct();

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Allocates a new native recognizer first and passes it with the parcel to the private
     * constructor, which restores the parcelled state into it.
     */
    public static final Parcelable.Creator<SingaporeDlFrontRecognizer> CREATOR = new Parcelable.Creator<SingaporeDlFrontRecognizer>() {
        @Override
        public SingaporeDlFrontRecognizer createFromParcel(Parcel in) {
            return new SingaporeDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public SingaporeDlFrontRecognizer[] newArray(int size) {
            return new SingaporeDlFrontRecognizer[size];
        }
    };

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle and the other recognizer's result handle, in that order, as
     * passed by consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
}

/*
 * Configures a native document recognizer and reads its results through JNI, keeping every option
 * and result field in native memory addressed by a long handle. Each Java method forwards to a
 * static native call with that handle, so no option is stored in a Java field. The outer class
 * holds the recognition options, and the nested Result exposes extracted text and images read from
 * the recognizer's native result handle. Constructors always create or copy a native instance
 * first, then wrap the result handle derived from it in a Result. Parcel transfer and
 * serialize/deserialize move the state as native byte arrays.
 */
package com.microblink.entities.recognizers.blinkid.egypt;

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

@Deprecated
public final class EgyptIdFrontRecognizer extends Recognizer<EgyptIdFrontRecognizer.Result> implements FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions, EncodeFullDocumentImagesOptions {

    /**
     * Each native pair below takes the instance handle as its first argument: setters write the
     * option into the native object and getters read it back from there.
     */
    private static native void extractNationalNumberNativeSet(long instanceContext, boolean extractNationalNumber);

    private static native boolean extractNationalNumberNativeGet(long instanceContext);

    private static native void faceImageDpiNativeSet(long instanceContext, int dpi);

    private static native int faceImageDpiNativeGet(long instanceContext);

    private static native void fullDocumentImageDpiNativeSet(long instanceContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long instanceContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long instanceContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long instanceContext);

    private static native void detectGlareNativeSet(long instanceContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long instanceContext);

    private static native void encodeFaceImageNativeSet(long instanceContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long instanceContext);

    private static native void returnFaceImageNativeSet(long instanceContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long instanceContext);

    private static native void encodeFullDocumentImageNativeSet(long instanceContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long instanceContext);

    private static native void returnFullDocumentImageNativeSet(long instanceContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long instanceContext);

    private static native void nativeConsumeResult(long instanceContext, long nativeResultContext);

    private static native long nativeConstruct();

    private static native long nativeCopy(long instanceContext);

    private static native byte[] nativeSerialize(long instanceContext);

    private static native void nativeDeserialize(long instanceContext, byte[] data);

    private static native void nativeDestruct(long instanceContext);

    /**
     * Assigned inside the static block, after the native library is loaded, because
     * createFromParcel calls nativeConstruct.
     */
    public static final Parcelable.Creator<EgyptIdFrontRecognizer> CREATOR;

    static {
        // Runs once when the class is initialized, so the native methods are available before any
        // instance is built or unparcelled.
        NativeLibraryLoader.ensureLoaded();

        CREATOR = new Parcelable.Creator<EgyptIdFrontRecognizer>() {
            @Override
            public EgyptIdFrontRecognizer createFromParcel(Parcel source) {
                // A fresh native instance is created first, and the parcel goes to the private
                // constructor, which hands it to the superclass together with the new handle and
                // its Result wrapper.
                return new EgyptIdFrontRecognizer(source, nativeConstruct());
            }

            @Override
            public EgyptIdFrontRecognizer[] newArray(int size) {
                return new EgyptIdFrontRecognizer[size];
            }
        };
    }

    @Override
    public void consumeResultFrom(Entity otherRecognizer) {
        // Consuming its own result is skipped, so the native side is never asked to read from and
        // write to the same object.
        if (this == otherRecognizer) {
            return;
        }
        // Any other entity type is rejected, and so is null, since null instanceof is false and
        // leads to IllegalArgumentException.
        if (!(otherRecognizer instanceof EgyptIdFrontRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be EgyptIdFrontRecognizer");
        }
        // Passes this recognizer's handle and the other recognizer's result handle to the native
        // side, which merges that result into this instance.
        nativeConsumeResult(getNativeContext(), otherRecognizer.getResult().getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // Validation runs before the native call, so a value the range check rejects is never
        // written to the native setting.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same order as the face DPI setter: check first, then write natively.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened to a float array for the native call, so a null argument fails
        // with NullPointerException before anything is written.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilt from the array the native side returns on each call; to change the stored
        // factors the setter must be called again.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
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
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Result object for Egypt ID Front recognizer.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        /**
         * These mirror the outer class's lifecycle natives but act on a result handle, not a
         * recognizer handle.
         */
        private static native long nativeConstruct();

        private static native long nativeCopy(long instanceContext);

        private static native byte[] nativeSerialize(long instanceContext);

        private static native void nativeDeserialize(long instanceContext, byte[] data);

        private static native void nativeDestruct(long instanceContext);

        private static native String documentNumberNativeGet(long instanceContext);

        private static native byte[] encodedFaceImageNativeGet(long instanceContext);

        private static native long faceImageNativeGet(long instanceContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long instanceContext);

        private static native long fullDocumentImageNativeGet(long instanceContext);

        private static native String nationalNumberNativeGet(long instanceContext);

        public static final Parcelable.Creator<Result> CREATOR;

        static {
            // An unparcelled Result gets its own new native object, which readFromParcel then
            // fills, rather than a handle owned by a recognizer.
            CREATOR = new Parcelable.Creator<Result>() {
                @Override
                public Result createFromParcel(Parcel source) {
                    Result result = new Result(nativeConstruct());
                    result.readFromParcel(source);
                    return result;
                }

                @Override
                public Result[] newArray(int size) {
                    return new Result[size];
                }
            };
        }

        /**
         * Wraps an existing handle without copying; the outer constructors pass the recognizer's
         * result handle, while clone and CREATOR pass handles of new native objects.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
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
        protected void destruct(long instanceContext) {
            nativeDestruct(instanceContext);
        }

        @Override
        public Result clone() {
            // Wraps a separate native copy instead of sharing this handle, so the clone keeps its
            // own native result.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Document number of the scanned document.
         *
         * @return document number
         */
        public String getDocumentNumber() {
            // Read from the native result on every call, so it reflects the latest recognition.
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // A handle of 0 means the native result holds no face image, for example when one was
            // not produced, and the method then returns null instead of building an Image.
            long nativeImageContext = faceImageNativeGet(getNativeContext());
            if (nativeImageContext != 0) {
                // Passes this Result as the third argument along with the native image handle.
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // The encoded bytes are returned exactly as the native getter produces them, with no
            // conversion in Java.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // Same zero-handle check as the face image: 0 gives null, any other handle is wrapped
            // into an Image.
            long nativeImageContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            }
            return null;
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public String getNationalNumber() {
            // Read from the native result; the outer class's extract-national-number setting
            // controls this extraction.
            return nationalNumberNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return "Egypt Id Front Recognizer";
        }
    }

    public EgyptIdFrontRecognizer() {
        // Creates a new native recognizer and delegates to the handle constructor.
        this(nativeConstruct());
    }

    private EgyptIdFrontRecognizer(long nativeContext) {
        // The Result is bound to this recognizer's own native result handle, so it reads the same
        // native state that recognition updates.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private EgyptIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same binding as the handle constructor, but the superclass also receives the parcel to
        // restore the recognizer's state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public EgyptIdFrontRecognizer clone() {
        // Copies the native recognizer and builds a new Result from the copy's result handle, so
        // the clone shares no native state with this instance.
        return new EgyptIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected byte[] serialize() {
        // Serialization is fully native, and deserialize expects the byte layout this method
        // returns.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the handle passed in rather than reading getNativeContext.
        nativeDestruct(nativeContext);
    }

    public boolean shouldExtractNationalNumber() {
        // Reads the national number extraction option from the native instance.
        return extractNationalNumberNativeGet(getNativeContext());
    }

    public void setExtractNationalNumber(boolean extract) {
        // Writes the option natively; it takes effect in the native recognizer and shows in
        // Result.getNationalNumber.
        extractNationalNumberNativeSet(getNativeContext(), extract);
    }
}

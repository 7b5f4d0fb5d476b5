/*
 * Wraps a native recognizer for a Nigerian document that has a front and a back side. Each Java
 * object holds only a long native handle, and every getter and setter passes that handle to a
 * static native method, so no setting is stored on the Java side. Constructors get a handle from
 * nativeConstruct or nativeCopy and pair it with a nested Result built from the result context the
 * native side reports for that handle. Result reads the extracted text, date, signature and
 * encoded bytes from its own handle, and wraps image handles into Image objects only when they are
 * non-zero. VerificationConstants lists string keys that mirror the Result accessor names.
 */
package com.microblink.entities.recognizers.blinkid.nigeria;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.secured.NativeLibraryLoader;
import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedDataMatchResult;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.DataMatchResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

/**
 * The type parameter ties getResult to the nested Result. Each option interface is met by a
 * get/set pair that calls the matching native function, so a value read back always comes from
 * native state.
 */
@Deprecated
public final class NigeriaCombinedRecognizer
extends Recognizer<NigeriaCombinedRecognizer.Result>
implements CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    /**
     * Parcelable needs a static CREATOR; it is assigned in the static block below so that it
     * exists only after the native library has been loaded.
     */
    public static final Parcelable.Creator<NigeriaCombinedRecognizer> CREATOR;

    static {
        // native code must be available before any native method below is called
        NativeLibraryLoader.ensureLoaded();
        // createFromParcel calls nativeConstruct, so this creator must not be used before the load
        // call above has run; placing the assignment after that call guarantees this order.
        CREATOR = new Parcelable.Creator<NigeriaCombinedRecognizer>(){

            public NigeriaCombinedRecognizer createFromParcel(Parcel parcel) {
                // A fresh native recognizer is allocated first, then the parcel is handed to the
                // base constructor along with the new handle and its Result.
                return new NigeriaCombinedRecognizer(parcel, NigeriaCombinedRecognizer.nativeConstruct());
            }

            public NigeriaCombinedRecognizer[] newArray(int size) {
                // Follows the Parcelable contract: an array of the requested size whose slots are
                // all null.
                return new NigeriaCombinedRecognizer[size];
            }
        };
    }

    /**
     * Allocates a new native recognizer and delegates to the private constructor, which builds the
     * matching Result.
     */
    public NigeriaCombinedRecognizer() {
        this(NigeriaCombinedRecognizer.nativeConstruct());
    }

    private NigeriaCombinedRecognizer(long nativeContext) {
        // The Result wraps the result context owned by this native recognizer, so reading it shows
        // whatever the native side recognized into that context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private NigeriaCombinedRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing as the constructor above, but the parcel is also passed to the base
        // constructor to restore the recognizer's state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Native bindings: every function takes the recognizer handle first, and each setting has a
     * Get/Set pair used by the public accessors below.
     */
    private static native boolean detectGlareNativeGet(long context);

    private static native void detectGlareNativeSet(long context, boolean value);

    private static native boolean encodeFaceImageNativeGet(long context);

    private static native void encodeFaceImageNativeSet(long context, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long context);

    private static native void encodeFullDocumentImageNativeSet(long context, boolean value);

    private static native int faceImageDpiNativeGet(long context);

    private static native void faceImageDpiNativeSet(long context, int value);

    private static native int fullDocumentImageDpiNativeGet(long context);

    private static native void fullDocumentImageDpiNativeSet(long context, int value);

    /**
     * Extension factors cross the native boundary as a float array; ImageExtensionFactors converts
     * to and from that array form.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] value);

    /**
     * Returns the handle that every other native call on this object takes as its first argument.
     */
    private static native long nativeConstruct();

    /**
     * Takes this recognizer's handle and the other object's result handle, not the other
     * recognizer's handle.
     */
    private static native void nativeConsumeResult(long context, long resultContext);

    private static native long nativeCopy(long context);

    private static native void nativeDeserialize(long context, byte[] data);

    private static native void nativeDestruct(long context);

    private static native byte[] nativeSerialize(long context);

    private static native int numStableDetectionsThresholdNativeGet(long context);

    private static native void numStableDetectionsThresholdNativeSet(long context, int value);

    private static native boolean returnFaceImageNativeGet(long context);

    private static native void returnFaceImageNativeSet(long context, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long context);

    private static native void returnFullDocumentImageNativeSet(long context, boolean value);

    private static native boolean signResultNativeGet(long context);

    private static native void signResultNativeSet(long context, boolean value);

    @Override
    public NigeriaCombinedRecognizer clone() {
        // The clone owns the separate handle returned by nativeCopy, and its Result is built from
        // that handle's result context rather than this object's.
        return new NigeriaCombinedRecognizer(NigeriaCombinedRecognizer.nativeCopy(this.getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        // Consuming its own result would pair a context with itself, so the method returns without
        // a native call.
        if (this == entity) {
            return;
        }
        // Only another NigeriaCombinedRecognizer is accepted; any other Entity, and also null
        // (instanceof is false for null), falls through to the IllegalArgumentException.
        if (entity instanceof NigeriaCombinedRecognizer) {
            NigeriaCombinedRecognizer.nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
            return;
        }
        throw new IllegalArgumentException("Parameter type has to be NigeriaCombinedRecognizer");
    }

    @Override
    public CombinedResult getCombinedResult() {
        // The nested Result implements CombinedResult, so the object returned by getResult serves
        // directly as the combined result.
        return this.getResult();
    }

    @Override
    public int getFaceImageDpi() {
        return NigeriaCombinedRecognizer.faceImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return NigeriaCombinedRecognizer.fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds an ImageExtensionFactors from the float array read from native state on each
        // call, so changing the returned object does not alter the recognizer until it is passed
        // back to the setter.
        return ImageExtensionFactors.createFromArray(NigeriaCombinedRecognizer.fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    /**
     * Unlike the dpi settings, this threshold is read and written with no range check on the Java
     * side.
     */
    public int getNumStableDetectionsThreshold() {
        return NigeriaCombinedRecognizer.numStableDetectionsThresholdNativeGet(this.getNativeContext());
    }

    @Override
    protected void destruct(long nativeContext) {
        // Uses the handle passed in rather than getNativeContext, so the handle to destroy is
        // chosen by the caller.
        NigeriaCombinedRecognizer.nativeDestruct(nativeContext);
    }

    @Override
    protected void deserialize(byte[] data) {
        // The byte array is passed unchanged to native code; it is expected to be in the form
        // produced by serialize below.
        NigeriaCombinedRecognizer.nativeDeserialize(this.getNativeContext(), data);
    }

    @Override
    public void setDetectGlare(boolean value) {
        NigeriaCombinedRecognizer.detectGlareNativeSet(this.getNativeContext(), value);
    }

    @Override
    public void setEncodeFaceImage(boolean value) {
        NigeriaCombinedRecognizer.encodeFaceImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean value) {
        NigeriaCombinedRecognizer.encodeFullDocumentImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The dpi value goes through DpiOptionsUtils.checkDpiRange before reaching native state;
        // the face image setter and the full document setter share this order.
        DpiOptionsUtils.checkDpiRange(dpi);
        NigeriaCombinedRecognizer.faceImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        NigeriaCombinedRecognizer.fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors are flattened with serializeToArray before the native call; a null argument
        // throws NullPointerException on that call, before any native state changes.
        NigeriaCombinedRecognizer.fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    public void setNumStableDetectionsThreshold(int threshold) {
        // The value is passed straight to native code without the validation that the dpi setters
        // apply.
        NigeriaCombinedRecognizer.numStableDetectionsThresholdNativeSet(this.getNativeContext(), threshold);
    }

    @Override
    public void setReturnFaceImage(boolean value) {
        NigeriaCombinedRecognizer.returnFaceImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public void setReturnFullDocumentImage(boolean value) {
        NigeriaCombinedRecognizer.returnFullDocumentImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public void setSignResult(boolean value) {
        NigeriaCombinedRecognizer.signResultNativeSet(this.getNativeContext(), value);
    }

    @Override
    public boolean shouldDetectGlare() {
        return NigeriaCombinedRecognizer.detectGlareNativeGet(this.getNativeContext());
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return NigeriaCombinedRecognizer.encodeFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return NigeriaCombinedRecognizer.encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return NigeriaCombinedRecognizer.returnFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return NigeriaCombinedRecognizer.returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public boolean shouldSignResult() {
        return NigeriaCombinedRecognizer.signResultNativeGet(this.getNativeContext());
    }

    @Override
    protected byte[] serialize() {
        // Native bytes describing the recognizer's state; deserialize above feeds such bytes back
        // into a handle.
        return NigeriaCombinedRecognizer.nativeSerialize(this.getNativeContext());
    }

    /**
     * Plain string keys, each the camel-case form of a Result accessor name; for example FirstName
     * is "firstName", which matches getFirstName.
     */
    public static final class VerificationConstants {
        public static final String Address = "address";
        public static final String DateOfBirth = "dateOfBirth";
        public static final String DigitalSignature = "digitalSignature";
        public static final String DigitalSignatureVersion = "digitalSignatureVersion";
        public static final String DocumentDataMatch = "documentDataMatch";
        public static final String EncodedBackFullDocumentImage = "encodedBackFullDocumentImage";
        public static final String EncodedFaceImage = "encodedFaceImage";
        public static final String EncodedFrontFullDocumentImage = "encodedFrontFullDocumentImage";
        public static final String FaceImage = "faceImage";
        public static final String FirstName = "firstName";
        public static final String FullDocumentBackImage = "fullDocumentBackImage";
        public static final String FullDocumentFrontImage = "fullDocumentFrontImage";
        public static final String RawBarcodeData = "rawBarcodeData";
        public static final String ScanningFirstSideDone = "scanningFirstSideDone";
        public static final String Sex = "sex";
        public static final String Surname = "surname";
    }

    public static final class Result
    extends Recognizer.Result
    implements CombinedResult,
    CombinedDataMatchResult,
    DigitalSignatureResult,
    FaceImageResult,
    EncodedFaceImageResult,
    CombinedFullDocumentImageResult,
    EncodedCombinedFullDocumentImageResult {
        /**
         * Unlike the recognizer's creator, this one allocates a bare native result with
         * nativeConstruct and then fills it through readFromParcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>(){

            public Result createFromParcel(Parcel parcel) {
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * The handle comes from the outer recognizer's result context, from nativeConstruct in the
         * creator, or from nativeCopy in clone.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native String addressNativeGet(long context);

        private static native DateResult dateOfBirthNativeGet(long context);

        private static native byte[] digitalSignatureNativeGet(long context);

        /**
         * The signature version is read as a long, separate from the signature bytes.
         */
        private static native long digitalSignatureVersionNativeGet(long context);

        /**
         * Returns an int that getDocumentDataMatch below uses as an index into the DataMatchResult
         * constants.
         */
        private static native int documentDataMatchNativeGet(long context);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long context);

        private static native byte[] encodedFaceImageNativeGet(long context);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long context);

        /**
         * Image getters return a native image handle, with 0 meaning the image is not present.
         */
        private static native long faceImageNativeGet(long context);

        private static native String firstNameNativeGet(long context);

        private static native long fullDocumentBackImageNativeGet(long context);

        private static native long fullDocumentFrontImageNativeGet(long context);

        private static native long nativeConstruct();

        private static native long nativeCopy(long context);

        private static native void nativeDeserialize(long context, byte[] data);

        private static native void nativeDestruct(long context);

        private static native byte[] nativeSerialize(long context);

        private static native String rawBarcodeDataNativeGet(long context);

        private static native boolean scanningFirstSideDoneNativeGet(long context);

        private static native String sexNativeGet(long context);

        private static native String surnameNativeGet(long context);

        @Override
        public Result clone() {
            // Works like the recognizer's clone: the copy gets its own handle from nativeCopy.
            return new Result(Result.nativeCopy(this.getNativeContext()));
        }

        @Override
        protected void deserialize(byte[] data) {
            Result.nativeDeserialize(this.getNativeContext(), data);
        }

        @Override
        protected void destruct(long nativeContext) {
            Result.nativeDestruct(nativeContext);
        }

        public String getAddress() {
            return Result.addressNativeGet(this.getNativeContext());
        }

        public DateResult getDateOfBirth() {
            return Result.dateOfBirthNativeGet(this.getNativeContext());
        }

        @Override
        public byte[] getDigitalSignature() {
            return Result.digitalSignatureNativeGet(this.getNativeContext());
        }

        @Override
        public long getDigitalSignatureVersion() {
            return Result.digitalSignatureVersionNativeGet(this.getNativeContext());
        }

        @Override
        public DataMatchResult getDocumentDataMatch() {
            // The native int is used as an ordinal; for example 0 selects the first
            // DataMatchResult constant. The value must be a valid index into values(), because a
            // larger one throws ArrayIndexOutOfBoundsException.
            return DataMatchResult.values()[Result.documentDataMatchNativeGet(this.getNativeContext())];
        }

        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return Result.encodedBackFullDocumentImageNativeGet(this.getNativeContext());
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return Result.encodedFaceImageNativeGet(this.getNativeContext());
        }

        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            return Result.encodedFrontFullDocumentImageNativeGet(this.getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // A zero handle yields null, so callers must check for null; a non-zero handle is
            // wrapped by ImageBuilder with this Result passed along as the owner argument.
            long imageContext = Result.faceImageNativeGet(this.getNativeContext());
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        public String getFirstName() {
            return Result.firstNameNativeGet(this.getNativeContext());
        }

        @Override
        public Image getFullDocumentBackImage() {
            // Same zero-means-absent rule as the face image; the back side image is read from its
            // own native getter.
            long imageContext = Result.fullDocumentBackImageNativeGet(this.getNativeContext());
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Override
        public Image getFullDocumentFrontImage() {
            // Same pattern again, for the front side image.
            long imageContext = Result.fullDocumentFrontImageNativeGet(this.getNativeContext());
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        public String getRawBarcodeData() {
            return Result.rawBarcodeDataNativeGet(this.getNativeContext());
        }

        public String getSex() {
            return Result.sexNativeGet(this.getNativeContext());
        }

        public String getSurname() {
            return Result.surnameNativeGet(this.getNativeContext());
        }

        @Override
        public boolean isScanningFirstSideDone() {
            // Reports whether native code has finished scanning the first side; the value is read
            // fresh from the handle on each call.
            return Result.scanningFirstSideDoneNativeGet(this.getNativeContext());
        }

        @Override
        protected byte[] serialize() {
            return Result.nativeSerialize(this.getNativeContext());
        }

        public String toString() {
            // Returns a fixed label; no recognized field values are included.
            return "Nigeria Combined Recognizer";
        }

    }

}

/*
 * Wraps a native recognizer object, addressed by a long handle, that reads a card and yields a
 * company name, person name, document number, expiry date and face and full-document images. Every
 * setting accessor forwards straight to a static native function with the handle, so no option
 * value is kept on the Java side. The nested Result wraps a second handle, taken from the
 * recognizer handle when the recognizer is built, and its getters read the extracted fields from
 * it. Both classes can be rebuilt from a Parcel and copied with clone, and each copy gets its own
 * native handle.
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
 * Recognizer that can scan Singapore Changi Employee Id cards.
 */
public final class SingaporeChangiEmployeeIdRecognizer extends Recognizer<SingaporeChangiEmployeeIdRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Result object for SingaporeChangiEmployeeIdRecognizer.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Wraps an existing native result handle rather than creating one. Every getter below
         * reads through getNativeContext from the handle given here.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * The native accessors are static and take the handle explicitly, so each call works on
         * whichever native result the caller passes in.
         */
        private native static String companyNameNativeGet(long nativeContext);

        private native static DateResult dateOfExpiryNativeGet(long nativeContext);

        private native static String documentNumberNativeGet(long nativeContext);

        private native static byte[] encodedFaceImageNativeGet(long nativeContext);

        private native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private native static long faceImageNativeGet(long nativeContext);

        private native static long fullDocumentImageNativeGet(long nativeContext);

        private native static String nameNativeGet(long nativeContext);

        /**
         * Creates a fresh, empty native result. Only the CREATOR below uses it, before parcel data
         * is read in.
         */
        private native static long nativeConstruct();

        /**
         * Returns a new native handle holding a copy of the given result. clone relies on it.
         */
        private native static long nativeCopy(long nativeContext);

        private native static void nativeDeserialize(long nativeContext, byte[] bytes);

        private native static void nativeDestruct(long nativeContext);

        private native static byte[] nativeSerialize(long nativeContext);

        /**
         * Counterpart of serialize: bytes produced by nativeSerialize are loaded back into the
         * native result this object already holds.
         */
        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * Uses the handle passed as a parameter rather than getNativeContext, so the caller
         * decides which native object is released.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Gets company name on the employee ID.
         *
         * @return Company name on the employee ID.
         */
        public String getCompanyName() {
            return companyNameNativeGet(getNativeContext());
        }

        /**
         * Gets the employee ID date of expiry field.
         *
         * @return Date of expiry field on the employee ID.
         */
        public DateResult getDateOfExpiry() {
            // The DateResult is built on the native side and returned as is.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Gets employee ID document number.
         *
         * @return Document number field on the employee ID.
         */
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Gets encoded face image.
         *
         * @return Encoded face image.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            // The byte array comes directly from native code on each call; nothing is cached in
            // Java.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Gets encoded full document image as seen on the employee ID.
         *
         * @return Encoded full document image as seen on the employee ID.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Gets face image.
         *
         * @return Cropped face image as seen on the employee ID.
         */
        @Override
        public Image getFaceImage() {
            // A zero handle means native code holds no face image. Null is returned instead of
            // wrapping an invalid pointer. Otherwise the Image is built over that handle with this
            // result passed along.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Gets full document image of employee ID.
         *
         * @return Full document image as seen on the employee ID.
         */
        @Override
        public Image getFullDocumentImage() {
            // Same zero-handle rule as getFaceImage: zero gives null, any other value is wrapped
            // as an Image tied to this result.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Gets name on the employee ID.
         *
         * @return Name on the employee ID.
         */
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        @Override
        public Result clone() {
            // The clone wraps a separate native copy, so it has its own handle instead of sharing
            // this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * The native result must exist before readFromParcel runs, so that restoring state, for
         * example through deserialize, has a native object to write into.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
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

        @Override
        public String toString() {
            // Returns a fixed label, not any of the extracted field values.
            return "Singapore Changi Employee Id Recognizer";
        }
    }

    /**
     * Recognizer settings come in get/set native pairs on the recognizer handle. Each getter
     * returns what the native side currently holds.
     */
    private native static boolean detectGlareNativeGet(long nativeContext);

    private native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private native static boolean encodeFaceImageNativeGet(long nativeContext);

    private native static void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private native static boolean extractCompanyNameNativeGet(long nativeContext);

    private native static void extractCompanyNameNativeSet(long nativeContext, boolean shouldExtract);

    private native static boolean extractDateOfExpiryNativeGet(long nativeContext);

    private native static void extractDateOfExpiryNativeSet(long nativeContext, boolean shouldExtract);

    private native static boolean extractNameNativeGet(long nativeContext);

    private native static void extractNameNativeSet(long nativeContext, boolean shouldExtract);

    private native static int faceImageDpiNativeGet(long nativeContext);

    private native static void faceImageDpiNativeSet(long nativeContext, int dpi);

    private native static int fullDocumentImageDpiNativeGet(long nativeContext);

    private native static void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Extension factors cross the native boundary as a plain float array. The getter and setter
     * below convert it to and from ImageExtensionFactors.
     */
    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private native static long nativeConstruct();

    /**
     * Takes this recognizer's handle and another recognizer's result handle. consumeResultFrom
     * uses it to pull that result into this recognizer's native state.
     */
    private native static void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private native static long nativeCopy(long nativeContext);

    private native static void nativeDeserialize(long nativeContext, byte[] bytes);

    private native static void nativeDestruct(long nativeContext);

    private native static byte[] nativeSerialize(long nativeContext);

    private native static boolean returnFaceImageNativeGet(long nativeContext);

    private native static void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    /**
     * Constructs new SingaporeChangiEmployeeIdRecognizer with default settings.
     */
    public SingaporeChangiEmployeeIdRecognizer() {
        // Creates the native recognizer first, then delegates so that the matching Result is built
        // from that same handle.
        this(nativeConstruct());
    }

    private SingaporeChangiEmployeeIdRecognizer(long nativeContext) {
        // The Result wraps the result handle obtained from the new recognizer handle, so the
        // recognizer and its result stay paired from construction.
        super(nativeContext, new SingaporeChangiEmployeeIdRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private SingaporeChangiEmployeeIdRecognizer(Parcel in, long nativeContext) {
        // Same pairing as the other private constructor. The Parcel is also handed to the base
        // class so that it can restore the saved state.
        super(nativeContext, new SingaporeChangiEmployeeIdRecognizer.Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Loads serialized bytes into the native recognizer this object already owns. It does not
     * replace the handle.
     */
    @Override
    protected void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Returns whether the company name field will be extracted from employee ID.
     *
     * @return <code>true</code> if company field will be extracted, <code>false</code> otherwise.
     */
    public boolean shouldExtractCompanyName() {
        // Reads the flag live from native code on each call. A value set through
        // setExtractCompanyName shows up here right away because there is no Java copy.
        return extractCompanyNameNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Returns whether the date of expiry will be extracted from employee ID.
     *
     * @return <code>true</code> if date of expiry will be extracted, <code>false</code> otherwise.
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Returns whether the name field will be extracted from employee ID.
     *
     * @return <code>true</code> if name will be extracted, <code>false</code> otherwise.
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        // Returns whatever DPI the native side holds. Values reach it only through
        // setFaceImageDpi, which checks the range first.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds the factors object from the native float array on each call, so changing the
        // returned object does not change the recognizer until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Setters write straight into the native settings. They do not touch the Result, whose content
     * is produced natively.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Sets whether the company field should be extracted.
     *
     * @param extractCompanyName <code>true</code> if company field should be extracted, <code>false</code> otherwise.
     */
    public void setExtractCompanyName(boolean extractCompanyName) {
        extractCompanyNameNativeSet(getNativeContext(), extractCompanyName);
    }

    /**
     * Sets should extract of date of expiry.
     *
     * @param extractDateOfExpiry <code>true</code> if date of expiry should be extracted, <code>false</code> otherwise.
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Sets should extract name field.
     *
     * @param extractName <code>true</code> if name should be extracted, <code>false</code> otherwise.
     */
    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The value is passed to DpiOptionsUtils.checkDpiRange before anything is written to the
        // native side, so a value rejected there never reaches native state.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same order as setFaceImageDpi: the range check runs first, then the native write.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // The factors are flattened with serializeToArray, the inverse of createFromArray in the
        // getter. A null argument throws NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public void consumeResultFrom(Entity another) {
        // Consuming from itself is skipped, since the source and target native objects would be
        // the same.
        if (this == another) {
            return;
        }
        // Only another recognizer of this exact type is accepted, because the native call expects
        // a compatible result handle. Passing any other Entity throws IllegalArgumentException.
        if (!(another instanceof SingaporeChangiEmployeeIdRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SingaporeChangiEmployeeIdRecognizer");
        }
        // Passes the other recognizer's result handle, not its recognizer handle, along with this
        // recognizer's own handle.
        nativeConsumeResult(getNativeContext(), another.getResult().getNativeContext());
    }

    @Override
    public SingaporeChangiEmployeeIdRecognizer clone() {
        // Goes through the private constructor, so the copied native recognizer also gets its own
        // freshly paired Result.
        return new SingaporeChangiEmployeeIdRecognizer(nativeCopy(getNativeContext()));
    }

    public static final Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer> CREATOR = new Parcelable.Creator<SingaporeChangiEmployeeIdRecognizer>() {
        @Override
        public SingaporeChangiEmployeeIdRecognizer createFromParcel(Parcel in) {
            // nativeConstruct runs first as the argument, so the new native recognizer exists
            // before the base class reads the Parcel into it.
            return new SingaporeChangiEmployeeIdRecognizer(in, nativeConstruct());
        }

        @Override
        public SingaporeChangiEmployeeIdRecognizer[] newArray(int size) {
            return new SingaporeChangiEmployeeIdRecognizer[size];
        }
    };

    static {
        // Runs when the class is initialized, so the native library is loaded before any native
        // method of this class is first called.
        NativeLibraryLoader.ensureLoaded();
    }
}

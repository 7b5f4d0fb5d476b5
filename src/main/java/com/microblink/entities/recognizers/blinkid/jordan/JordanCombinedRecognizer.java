/*
 * Wraps a native recognizer for Jordan identity documents scanned on two sides, exposing its
 * settings and its extracted fields through Java methods that each pass a long native handle to a
 * static native function. The recognizer is built around a native context, and its Result is built
 * around the result context that Entity.nativeGetNativeResultContext returns for that same handle,
 * so settings and extracted values are held on the native side rather than in Java fields. Both
 * classes can be rebuilt from a Parcel, cloned through nativeCopy, turned into bytes with
 * serialize and restored with deserialize, and release their handles through destruct.
 * consumeResultFrom hands another instance's result context to native code for this recognizer.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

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
 * Recognizer that can extract info from Jordan ID.
 */
@Deprecated
public final class JordanCombinedRecognizer extends Recognizer<JordanCombinedRecognizer.Result>
        implements CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions,
        FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // make sure the native code is available before any native call
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Rebuilds a recognizer from a Parcel by first allocating a new native recognizer context with
     * nativeConstruct and then using the Parcel-taking constructor, which gives both the parcel
     * and that context to the superclass; the context has to exist first because every setting of
     * this class is read and written through it.
     */
    public static final Parcelable.Creator<JordanCombinedRecognizer> CREATOR = new Parcelable.Creator<JordanCombinedRecognizer>() {
        public JordanCombinedRecognizer createFromParcel(Parcel in) {
            return new JordanCombinedRecognizer(in, nativeConstruct());
        }

        // Array factory required by Parcelable.Creator; as with any new Java object array, every
        // element starts as null.
        public JordanCombinedRecognizer[] newArray(int size) {
            return new JordanCombinedRecognizer[size];
        }
    };

    /**
     * Names of the values produced by this recognizer.
     */
    public static final class VerificationConstants {
        /**
         * Key strings, one per output value, each matching a Result getter, for example
         * DateOfBirth with getDateOfBirth and ScanningFirstSideDone with isScanningFirstSideDone.
         */
        public static final String ScanningFirstSideDone = "scanningFirstSideDone";
        public static final String FaceImage = "faceImage";
        public static final String FullDocumentFrontImage = "fullDocumentFrontImage";
        public static final String FullDocumentBackImage = "fullDocumentBackImage";
        public static final String EncodedFaceImage = "encodedFaceImage";
        public static final String EncodedFrontFullDocumentImage = "encodedFrontFullDocumentImage";
        public static final String EncodedBackFullDocumentImage = "encodedBackFullDocumentImage";
        public static final String DigitalSignature = "digitalSignature";
        public static final String DigitalSignatureVersion = "digitalSignatureVersion";
        public static final String DocumentDataMatch = "documentDataMatch";
        public static final String Name = "name";
        public static final String Sex = "sex";
        public static final String NationalNumber = "nationalNumber";
        public static final String DateOfBirth = "dateOfBirth";
        public static final String MrzVerified = "mrzVerified";
        public static final String DateOfExpiry = "dateOfExpiry";
        public static final String DocumentNumber = "documentNumber";
        public static final String Nationality = "nationality";
        public static final String IssuedBy = "issuedBy";
    }

    /**
     * Result for {@link JordanCombinedRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements CombinedResult, CombinedDataMatchResult, DigitalSignatureResult, FaceImageResult, EncodedFaceImageResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // Allocates an empty native result first and only then calls readFromParcel, so
                // the object already holds a native context when the parcel's contents are read
                // into it.
                Result result = new Result(JordanCombinedRecognizer.Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Keeps no Java fields of its own; every getter below reads through the given context,
         * which the recognizer constructors obtain from Entity.nativeGetNativeResultContext and
         * clone obtains from nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            // Produces the byte form of the native result, the counterpart of deserialize below,
            // which writes such bytes back into an already existing context.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Gets the date of birth.
         *
         * @return date of birth
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets the date of expiry.
         *
         * @return date of expiry
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        @Override
        public byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        @Override
        public long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        @Override
        public DataMatchResult getDocumentDataMatch() {
            // Native code returns the match state as an int that is used directly as an index into
            // DataMatchResult.values(), so 0 maps to the first declared constant and 1 to the
            // second, while a value outside the enum's range throws
            // ArrayIndexOutOfBoundsException; native numbering and the enum's declaration order
            // must therefore agree.
            return DataMatchResult.values()[documentDataMatchNativeGet(getNativeContext())];
        }

        /**
         * Gets the document number.
         *
         * @return document number
         */
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            // The native getter returns an image handle in which 0 means no face image is
            // available; in that case the method returns null instead of building an Image, so
            // callers must check for null.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // A non-zero handle is turned into an Image by ImageBuilder, which is also given
                // this Result along with the handle.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getFullDocumentBackImage() {
            // Same zero-means-null rule as getFaceImage, applied to the back-side document image
            // handle.
            long nativeContext = fullDocumentBackImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getFullDocumentFrontImage() {
            // Same zero-means-null rule as getFaceImage, applied to the front-side document image
            // handle.
            long nativeContext = fullDocumentFrontImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Gets the issuer of this document.
         *
         * @return issuer of this document
         */
        public String getIssuedBy() {
            return issuedByNativeGet(getNativeContext());
        }

        /**
         * Gets the full name.
         *
         * @return full name
         */
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Gets the national number.
         *
         * @return national number
         */
        public String getNationalNumber() {
            return nationalNumberNativeGet(getNativeContext());
        }

        /**
         * Gets the nationality.
         *
         * @return nationality
         */
        public String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        /**
         * Gets the sex.
         *
         * @return sex
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Is the MRZ data integrity check successful?
         *
         * @return <code>true</code> if check successful, <code>false</code> otherwise
         */
        public boolean isMrzVerified() {
            return mrzVerifiedNativeGet(getNativeContext());
        }

        @Override
        public boolean isScanningFirstSideDone() {
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] bytes) {
            // Writes bytes produced by serialize into the existing native context rather than
            // creating a new one, so the Result must already be constructed, which the Parcel
            // creator above ensures before calling readFromParcel.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Uses the context passed in instead of calling getNativeContext, so the superclass
            // chooses which handle is released and when.
            nativeDestruct(nativeContext);
        }

        @Override
        public String toString() {
            // Fixed label, independent of any extracted field values.
            return "Jordan Combined Recognizer";
        }

        /**
         * Static native accessors: each takes the raw result context and returns one field, with
         * the three image getters returning a handle, 0 for none, rather than an object.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native int documentDataMatchNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String nationalNumberNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native String issuedByNativeGet(long nativeContext);

        private static native boolean mrzVerifiedNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] array);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeConstruct();

        @Override
        public JordanCombinedRecognizer.Result clone() {
            // Wraps the context returned by nativeCopy of this result's context in a new Result;
            // the new object uses whatever handle that call returns, not this object's handle.
            return new JordanCombinedRecognizer.Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);
    }

    /**
     * Creates a new instance of <code>JordanCombinedRecognizer</code>
     */
    public JordanCombinedRecognizer() {
        // Allocates a new native recognizer context and delegates to the private constructor that
        // attaches the matching Result.
        this(nativeConstruct());
    }

    private JordanCombinedRecognizer(long nativeContext) {
        // Looks up the result context belonging to this native recognizer and wraps it in a
        // Result, so the Result reads directly from that context and shows what native recognition
        // writes there, with no Java copy in between.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public JordanCombinedRecognizer clone() {
        // Copies the native recognizer through nativeCopy and builds a new wrapper around it; the
        // private constructor then looks up the copy's own result context, so the clone's Result
        // is tied to the copied recognizer rather than to this one.
        return new JordanCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    private JordanCombinedRecognizer(Parcel in, long nativeContext) {
        // Called only by CREATOR; same as the other private constructor except that the parcel is
        // also passed to the superclass constructor.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    protected byte[] serialize() {
        // Produces the byte form of the recognizer's native settings; deserialize below is its
        // reverse.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        // Applies previously serialized bytes to the existing recognizer context instead of
        // allocating a new one.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected void destruct(long context) {
        // Releases the given recognizer context; the superclass supplies which handle to release.
        nativeDestruct(context);
    }

    /**
     * Set this to <code>true</code> to instruct the SDK to return face image
     * from ID card.
     *
     * @param returnFaceImage <code>true</code> to return face image from ID,
     *                        <code>false</code> otherwise.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The flag is held only in native state and shouldReturnFaceImage reads it back from
        // there, so there is no Java copy to keep in sync; the other setters below follow the same
        // pattern.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set to <code>true</code> to enable the face image of the document to be
     * encoded.
     *
     * @param encodeFaceImage <code>true</code> to enable encoding face image, <code>false</code>
     *                        otherwise.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set this to <code>true</code> to instruct the SDK to return full ID card image.
     *
     * @param returnFullDocumentImage <code>true</code> to return full ID card image,
     *                                <code>false</code> otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set to <code>true</code> to enable the full document image
     * to be encoded.
     *
     * @param encodeFullDocumentImage <code>true</code> to enable encoding full document image, <code>false</code>
     *                                otherwise.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set this to <code>true</code> to instruct the SDK to sign the result.
     *
     * @param signResult <code>true</code> for enabling the result signing, <code>false</code> otherwise.
     */
    @Override
    public void setSignResult(boolean signResult) {
        signResultNativeSet(getNativeContext(), signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    /**
     * Set this to <code>true</code> to enable glare detection.
     *
     * @param detectGlare <code>true</code> if glare should be detected, <code>false</code> otherwise.
     */
    public void setDetectGlare(boolean detectGlare) {
        // Writes the glare flag to native state; shouldDetectGlare reads the same native value
        // back.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native setter, so whatever checkDpiRange does with an
        // out-of-range value happens before anything is written to native state.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same check-then-store order as setFaceImageDpi, applied to the full document image
        // resolution.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set the {@link ImageExtensionFactors} used for extending the original document image returned by full image
     * options.
     *
     * @param factors information about how the original image should be extended.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors reach native code as the float array from serializeToArray; a null argument
        // throws NullPointerException at that call, before native code is reached.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Get {@linkplain ImageExtensionFactors} used for extending the original document image returned by full image
     * options.
     *
     * @return information about how the original image will be extended.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Reverse of the setter: native code returns the stored float array and
        // ImageExtensionFactors.createFromArray rebuilds an object from it, since this class keeps
        // no reference to the object passed to the setter.
        float[] factors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(factors);
    }

    /**
     * Switches for extracting individual fields; each set/get pair writes and reads one native
     * flag, and name and full name are controlled by separate flags.
     */
    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    public void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    @Override
    public void consumeResultFrom(Entity otherEntity) {
        // Consuming from itself would pass this recognizer's context as both destination and
        // source, so the same instance returns immediately without a native call.
        if (this == otherEntity) {
            return;
        }
        // Only another JordanCombinedRecognizer is accepted; anything else, including null, fails
        // the instanceof test and throws IllegalArgumentException before any native call.
        if (!(otherEntity instanceof JordanCombinedRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be JordanCombinedRecognizer");
        }
        // Passes this recognizer's context together with the other entity's result context, not
        // its recognizer context, so the source given to native code is the other recognizer's
        // Result.
        nativeConsumeResult(getNativeContext(), otherEntity.getResult().getNativeContext());
    }

    @Override
    public CombinedResult getCombinedResult() {
        // Exposes getResult() through the CombinedResult interface required by CombinedRecognizer.
        return getResult();
    }

    /**
     * Native entry points for the recognizer; each takes a recognizer context except
     * nativeConstruct, which creates one, and nativeConsumeResult additionally takes the other
     * entity's result context.
     */
    private static native long nativeCopy(long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] array);

    private static native void nativeDestruct(long nativeContext);

    /**
     * Settings accessors come in set/get pairs on the same native value; nothing is cached on the
     * Java side.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean value);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int value);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);
}

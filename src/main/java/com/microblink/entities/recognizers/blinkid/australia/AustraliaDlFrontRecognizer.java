package com.microblink.entities.recognizers.blinkid.australia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.secured.NativeLibraryLoader;
import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

/**
 * Recognizer used to scan persons licence drivers from Australia.
 * Returns {@link Result} object as a recognition result.
 */
@Deprecated
public final class AustraliaDlFrontRecognizer
        extends Recognizer<AustraliaDlFrontRecognizer.Result>
        implements
        GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions,
        SignatureImageOptions,
        SignatureImageDpiOptions,
        EncodeSignatureImageOptions {

    /**
     * Parcelable Creator for creating {@link AustraliaDlFrontRecognizer} objects.
     */
    public static final Parcelable.Creator<AustraliaDlFrontRecognizer> CREATOR;

    static {
        // the native library has to be loaded before any native call
        NativeLibraryLoader.ensureLoaded();
        // The creator is assigned in the same static block, after NativeLibraryLoader.ensureLoaded(), so
        // it is never available before the library is loaded.
        CREATOR = new Parcelable.Creator<AustraliaDlFrontRecognizer>() {
            @Override
            public AustraliaDlFrontRecognizer createFromParcel(Parcel source) {
                // A parcel-restored recognizer first gets a new native object from
                // nativeConstruct, and then the superclass constructor fills it from the parcel.
                // The native handle has to exist before any parcel data is applied.
                return new AustraliaDlFrontRecognizer(source, AustraliaDlFrontRecognizer.nativeConstruct());
            }

            @Override
            public AustraliaDlFrontRecognizer[] newArray(int size) {
                return new AustraliaDlFrontRecognizer[size];
            }
        };
    }

    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Parcelable Creator for creating {@link Result} objects.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // The native result object is created before readFromParcel, because deserialize
                // writes into getNativeContext() and needs a live context to write into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * The caller supplies the native context, and this result holds onto it until destroy is
         * called.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Release uses the context handed in as an argument rather than getNativeContext().
            nativeDestruct(nativeContext);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // The clone wraps the context returned by nativeCopy, not the original one. The clone
            // and the original each hold their own handle and are destroyed separately.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Licence number of the document owner.
         *
         * @return licence number
         */
        public String getLicenceNumber() {
            // Text fields are read from native code on every call, with nothing cached in Java, so
            // they reflect the current native state.
            return licenceNumberNativeGet(getNativeContext());
        }

        /**
         * Licence type of the document owner.
         *
         * @return licence type
         */
        public String getLicenceType() {
            return licenceTypeNativeGet(getNativeContext());
        }

        /**
         * Full name of the document owner.
         *
         * @return full name
         */
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        /**
         * Date of birth of the document owner.
         *
         * @return date of birth
         */
        public DateResult getDateOfBirth() {
            // Dates come back as DateResult objects built on the native side.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Address of the document owner.
         *
         * @return address
         */
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Licence expiry of the document owner.
         *
         * @return licence expiry
         */
        public DateResult getLicenceExpiry() {
            return licenceExpiryNativeGet(getNativeContext());
        }

        /**
         * Image of the document owner face, as extracted from  document image.
         * This image is only returned if {@link #setReturnFaceImage(boolean)} is called with <code>true</code> argument.
         *
         * @return face image or <code>null</code> if it was not requested or
         * it can not be extracted.
         */
        @Override
        public Image getFaceImage() {
            long imgCtx = faceImageNativeGet(getNativeContext());
            // A zero context means the native side holds no face image. In that case null is
            // returned instead of wrapping an empty handle, which matches the documented null when
            // the image was not requested or not found.
            if (imgCtx != 0) {
                // The result itself is passed to the image builder along with the native image
                // context.
                return ImageBuilder.buildImageFromNativeContext(imgCtx, true, this);
            }
            return null;
        }

        /**
         * Image of the document owner face, as extracted from document image.
         * This image is only returned if {@link #setEncodeFaceImage(boolean)} is called with <code>true</code> argument.
         *
         * @return encoded image of the face or <code>null</code> if it was not requested or it can not be extracted.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            // Encoded bytes are returned as given by native code, with no zero or null check on
            // the Java side.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Full document image, as extracted from document image.
         * This image is only returned if {@link #setReturnFullDocumentImage(boolean)} is called with <code>true</code> argument.
         *
         * @return full document image or <code>null</code> if it was not requested
         */
        @Override
        public Image getFullDocumentImage() {
            long imgCtx = fullDocumentImageNativeGet(getNativeContext());
            // A zero context means no full document image is present, so null is returned.
            if (imgCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(imgCtx, true, this);
            }
            return null;
        }

        /**
         * Full document image, as extracted from document image.
         * This image is only returned if {@link #setEncodeFullDocumentImage(boolean)} is called with <code>true</code> argument.
         *
         * @return encoded full document image or <code>null</code> if it was not requested or it's not found.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Signature image, as extracted from document image.
         * This image is only returned if {@link #setReturnSignatureImage(boolean)} is called with <code>true</code> argument.
         *
         * @return signature image or <code>null</code> if it was not requested
         */
        @Override
        public Image getSignatureImage() {
            long imgCtx = signatureImageNativeGet(getNativeContext());
            // A zero context means no signature image is present, so null is returned.
            if (imgCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(imgCtx, true, this);
            }
            return null;
        }

        /**
         * Signature image, as extracted from document image.
         * This image is only returned if {@link #setEncodeSignatureImage(boolean)} is called with <code>true</code> argument.
         *
         * @return encoded image of the signature or <code>null</code> if it was not requested or it can not be extracted.
         */
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // A fixed label is returned and no field values are included, so printing a result
            // never outputs extracted text.
            return "Australia Dl Front Recognizer";
        }

        // native methods
        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native long nativeConstruct();

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native String licenceTypeNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult licenceExpiryNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

    } // end public static final class Result

    /**
     * Constructs new Australia Dl Recognizer
     */
    public AustraliaDlFrontRecognizer() {
        // The public constructor creates a new native object and gives it to the private
        // constructor, which also builds the result.
        this(nativeConstruct());
    }

    private AustraliaDlFrontRecognizer(long nativeContext) {
        // The result's context comes from the recognizer's own native object through
        // Entity.nativeGetNativeResultContext, not from Result.nativeConstruct. The recognizer and
        // its result therefore refer to the same native state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private AustraliaDlFrontRecognizer(Parcel in, long nativeContext) {
        // This uses the same result wiring as the plain constructor, so a recognizer restored from
        // a parcel exposes its result the same way as a new one.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected void destruct(long nativeContext) {
        // The recognizer's native object is released through its own nativeDestruct, which is
        // separate from Result.nativeDestruct.
        nativeDestruct(nativeContext);
    }

    @Override
    public AustraliaDlFrontRecognizer clone() {
        // As with Result.clone, the new recognizer is built around the handle from nativeCopy. It
        // goes through the private constructor, so its result is taken from the copied native
        // object.
        return new AustraliaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself does nothing. Returning early keeps the object's own result
        // context from being passed back into nativeConsumeResult.
        if (this == other) {
            return;
        } else if (!(other instanceof AustraliaDlFrontRecognizer)) {
            // Only another AustraliaDlFrontRecognizer is accepted. A null argument also fails the
            // instanceof test, so it throws IllegalArgumentException here before any native call.
            throw new IllegalArgumentException("Parameter type has to be AustraliaDlFrontRecognizer");
        }

        // The other recognizer's result context is passed, not its recognizer context, so only its
        // result is taken over.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    /**
     * Sets whether to detect glare in image.
     *
     * @param detectGlare <code>true</code> if glare should be detected, <code>false</code> otherwise.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * @return <code>true</code> if glare will be detected, <code>false</code> otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract face image from document image.
     *
     * @param returnFaceImage <code>true</code> if face image should be extracted, <code>false</code> otherwise
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * @return <code>true</code> if face image will be extracted from document image, <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to return encoded face image from document image as part of result object.
     *
     * @param encodeFaceImage <code>true</code> if face image should be extracted, <code>false</code> otherwise.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * @return <code>true</code> if encoded face image will be extracted from document image, <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI of the extracted face image.
     *
     * @param faceImageDpi DPI of the face image
     */
    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The DPI is checked by DpiOptionsUtils.checkDpiRange before it reaches native code. The
        // native setter is only called once that check has returned.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * @return DPI of the extracted face image
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract full document image from document image.
     *
     * @param returnFullDocumentImage <code>true</code> if full document image should be extracted, <code>false</code> otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * @return <code>true</code> if full document image will be extracted from document image, <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to return encoded full document image as part of result object.
     *
     * @param encodeFullDocumentImage if <code>true</code> full document image should be encoded, otherwise not.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * @return <code>true</code> if encoded full document image will be returned, <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI of the extracted full document image.
     *
     * @param fullDocumentImageDpi DPI of the full document image
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // The full document DPI goes through the same range check before the native setter.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * @return DPI of the extracted full document image
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets extension factors of full document image, as extracted from the document.
     * Full document image extraction should also be enabled with {@link #setReturnFullDocumentImage(boolean)}
     * method.
     *
     * @param extensionFactors factors that define full document image extension. If an extension
     *                         factor is positive, the image will be extended, otherwise it
     *                         will be cropped.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // The factors cross the native boundary as a float array from serializeToArray. A null
        // argument throws NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    /**
     * Returns full document image extension factor.
     * For more information, see: {@link #setFullDocumentImageExtensionFactors(ImageExtensionFactors)}
     *
     * @return full document image extension factors.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Each call builds a new ImageExtensionFactors from the float array read from native code.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Sets whether to extract signature image from document image, as given in
     * {@link Result}.
     *
     * @param returnSignatureImage <code>true</code> if signature image should be returned,
     *                             <code>false</code> otherwise.
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * @return <code>true</code> if signature image will be extracted from document, <code>false</code> otherwise.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to return signature image from the document image as part of
     * {@link Result}.
     *
     * @param encodeSignatureImage <code>true</code> if signature image should be encoded,
     *                             <code>false</code> otherwise.
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * @return <code>true</code> if encoded image of signature will be returned, <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI of the extracted signature image.
     *
     * @param signatureImageDpi DPI of the signature image
     */
    @Override
    public void setSignatureImageDpi(int signatureImageDpi) {
        // The signature DPI goes through the same range check before the native setter.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    /**
     * @return DPI of the extracted signature image
     */
    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract licence expiry date.
     *
     * @param extractLicenseExpiry <code>true</code> if licence expiry date should be extracted, <code>false</code> otherwise.
     */
    public void setExtractLicenseExpiry(boolean extractLicenseExpiry) {
        // The native setter and getter use the spelling "License" while the result getter uses
        // "Licence". These names refer to the same option and must be kept as they are.
        extractLicenseExpiryNativeSet(getNativeContext(), extractLicenseExpiry);
    }

    /**
     * Tells whether licence expiry date extraction is enabled.
     *
     * @return <code>true</code> if licence expiry date is extracted, <code>false</code> otherwise.
     */
    public boolean shouldExtractLicenseExpiry() {
        return extractLicenseExpiryNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract date of birth of the document owner.
     *
     * @param extractDateOfBirth <code>true</code> if date of birth should be extracted, <code>false</code> otherwise.
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Tells whether date of birth extraction is enabled.
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract address of the document owner.
     *
     * @param extractAddress <code>true</code> if address should be extracted, <code>false</code> otherwise.
     */
    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * Tells whether address extraction is enabled.
     *
     * @return <code>true</code> if address is extracted, <code>false</code> otherwise.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract full name of the document owner.
     *
     * @param extractFullName <code>true</code> if full name should be extracted, <code>false</code> otherwise.
     */
    public void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    /**
     * Tells whether full name extraction is enabled.
     *
     * @return <code>true</code> if full name is extracted, <code>false</code> otherwise.
     */
    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    // native methods
    private static native void nativeDestruct(long nativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeConstruct();

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean faceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean faceImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    private static native void extractLicenseExpiryNativeSet(long nativeContext, boolean extractLicenseExpiry);

    private static native boolean extractLicenseExpiryNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean extractFullName);

    private static native boolean extractFullNameNativeGet(long nativeContext);
}

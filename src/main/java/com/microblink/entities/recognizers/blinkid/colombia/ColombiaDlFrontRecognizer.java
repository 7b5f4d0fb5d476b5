/*
 * Exposes a document recognizer whose options and extracted fields all live in native code,
 * reached through a long context handle held by the base Recognizer. Every public setter and
 * getter passes getNativeContext() to one private static native method, so this class keeps no
 * option values in Java fields. The nested Result wraps the native result context derived from the
 * recognizer's context and reads name, dates, licence number, issuing agency, driver restrictions
 * and face and full-document images each time a getter is called. Cloning, parceling and byte
 * serialization also go through native calls: nativeCopy for clone, nativeConstruct plus the
 * parcel for the creators, and nativeSerialize and nativeDeserialize for the byte form.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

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
 * Marked deprecated; combines glare detection with face and full-document image options, including
 * dpi, encoding and extension factors, all backed by native values.
 */
@Deprecated
public final class ColombiaDlFrontRecognizer extends Recognizer<ColombiaDlFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions,
        FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions,
        FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    /**
     * Assigned in the static block below, after the native library is loaded, so nativeConstruct
     * is bound by the time createFromParcel calls it.
     */
    public static final Parcelable.Creator<ColombiaDlFrontRecognizer> CREATOR;

    static {
        // Must come first: the creator and every constructor call native methods, which need the
        // library loaded.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<ColombiaDlFrontRecognizer>() {
            public ColombiaDlFrontRecognizer createFromParcel(Parcel source) {
                // Gets a fresh native context first, then the private constructor hands the parcel
                // to the base class along with it.
                return new ColombiaDlFrontRecognizer(source, nativeConstruct());
            }

            public ColombiaDlFrontRecognizer[] newArray(int size) {
                return new ColombiaDlFrontRecognizer[size];
            }
        };
    }

    private ColombiaDlFrontRecognizer(long ctx) {
        // The Result wraps the result context that Entity.nativeGetNativeResultContext derives
        // from ctx, not a separately constructed result.
        super(ctx, new Result(Entity.nativeGetNativeResultContext(ctx)));
    }

    private ColombiaDlFrontRecognizer(Parcel parcel, long ctx) {
        // Same Result binding as the constructor above, with the parcel passed on to the base
        // class.
        super(ctx, new Result(Entity.nativeGetNativeResultContext(ctx)), parcel);
    }

    /**
     * Construct new instance of ColombiaDlFrontRecognizer recognizer
     */
    public ColombiaDlFrontRecognizer() {
        // Allocates a new native recognizer and delegates to the private constructor, which also
        // builds the matching Result.
        this(nativeConstruct());
    }

    /**
     * Copies the result held by another recognizer of this class into this one through native
     * code.
     */
    public void consumeResultFrom(Entity from) {
        // Consuming from itself is a no-op and skips the native call.
        if (this == from) {
            return;
        }

        // A null argument also fails instanceof, so null throws IllegalArgumentException too.
        if (!(from instanceof ColombiaDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be ColombiaDlFrontRecognizer");
        }

        // Pairs this recognizer's context with the source's result context, not the source
        // recognizer's own context.
        nativeConsumeResult(this.getNativeContext(), from.getResult().getNativeContext());
    }

    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side returns the factors as a flat float array; the setter sends
        // serializeToArray output back, so createFromArray and serializeToArray must agree on the
        // layout.
        float[] data = fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext());
        return ImageExtensionFactors.createFromArray(data);
    }

    @Override
    protected void destruct(long ctx) {
        // Uses the ctx argument rather than getNativeContext(), so it acts on whichever context it
        // is given.
        nativeDestruct(ctx);
    }

    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    public void setEncodeFaceImage(boolean enable) {
        encodeFaceImageNativeSet(getNativeContext(), enable);
    }

    public void setEncodeFullDocumentImage(boolean enable) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public void setExtractDriverRestrictions(boolean shouldExtractDriverRestrictions) {
        extractDriverRestrictionsNativeSet(getNativeContext(), shouldExtractDriverRestrictions);
    }

    public void setExtractIssuingAgency(boolean shouldExtractIssuingAgency) {
        extractIssuingAgencyNativeSet(getNativeContext(), shouldExtractIssuingAgency);
    }

    public void setExtractName(boolean shouldExtractName) {
        extractNameNativeSet(getNativeContext(), shouldExtractName);
    }

    public void setFaceImageDpi(int dpi) {
        // The dpi goes through DpiOptionsUtils.checkDpiRange before it reaches native code; the
        // full-document setter below does the same.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    public void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    public void setReturnFaceImage(boolean enable) {
        returnFaceImageNativeSet(getNativeContext(), enable);
    }

    public void setReturnFullDocumentImage(boolean enable) {
        returnFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    public boolean shouldExtractDriverRestrictions() {
        return extractDriverRestrictionsNativeGet(getNativeContext());
    }

    public boolean shouldExtractIssuingAgency() {
        return extractIssuingAgencyNativeGet(getNativeContext());
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }


    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public ColombiaDlFrontRecognizer clone() {
        // Wraps a native copy through the private constructor, which also binds a new Result to
        // the copy's result context.
        return new ColombiaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected void  deserialize(byte[] data) {
        // Expects the byte form that serialize produces from nativeSerialize.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Private native accessors, each taking the recognizer context handle; each backs exactly one
     * public getter or setter above.
     */
    private static native boolean detectGlareNativeGet(long context);

    private static native void detectGlareNativeSet(long context, boolean detectGlare);

    private static native boolean encodeFaceImageNativeGet(long context);

    private static native void encodeFaceImageNativeSet(long context, boolean encodeFaceImage);

    private static native boolean encodeFullDocumentImageNativeGet(long context);

    private static native void encodeFullDocumentImageNativeSet(long context,
                                                                boolean encodeFullDocumentImage);

    private static native boolean extractDateOfBirthNativeGet(long context);

    private static native void extractDateOfBirthNativeSet(long context, boolean extractDateOfBirth);

    private static native boolean extractDriverRestrictionsNativeGet(long context);

    private static native void extractDriverRestrictionsNativeSet(long context, boolean extract);

    private static native boolean extractIssuingAgencyNativeGet(long context);

    private static native void extractIssuingAgencyNativeSet(long context, boolean extract);

    private static native boolean extractNameNativeGet(long context);

    private static native void extractNameNativeSet(long context, boolean extract);

    private static native int faceImageDpiNativeGet(long context);

    private static native void faceImageDpiNativeSet(long context, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long context);

    private static native void fullDocumentImageDpiNativeSet(long context, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] factors);

    private static native boolean returnFaceImageNativeGet(long context);

    private static native void returnFaceImageNativeSet(long context, boolean returnFaceImage);

    private static native boolean returnFullDocumentImageNativeGet(long context);

    private static native void returnFullDocumentImageNativeSet(long context,
                                                                boolean returnFullDocumentImage);

    /**
     * Lifecycle calls: nativeConstruct and nativeCopy return new context handles, nativeDestruct
     * is reached through destruct, and nativeConsumeResult takes a recognizer context and a result
     * context.
     */
    private static native long nativeCopy(long ctx);

    private static native void nativeDeserialize(long ctx, byte[] data);

    private static native byte[] nativeSerialize(long context);

    private static native void nativeConsumeResult(long ctx, long resultCtx);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long ctx);

    /**
     * Read-only view of extracted fields; each getter queries native code on every call through
     * the result context instead of caching values.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult,
            EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public ColombiaDlFrontRecognizer.Result createFromParcel(Parcel source) {
                // Unlike the recognizer's creator, this builds the Result on a new native result
                // context and then fills it with readFromParcel.
                final Result r = new Result(nativeConstruct());
                r.readFromParcel(source);
                return r;
            }

            public ColombiaDlFrontRecognizer.Result[] newArray(int size) {
                return new ColombiaDlFrontRecognizer.Result[size];
            }
        };

        protected Result(long ctx) {
            super(ctx);
        }

        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(this.getNativeContext());
        }

        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(this.getNativeContext());
        }

        public String getDriverRestrictions() {
            return driverRestrictionsNativeGet(this.getNativeContext());
        }

        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(this.getNativeContext());
        }

        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        public Image getFaceImage() {
            long imgCtx = faceImageNativeGet(this.getNativeContext());
            // A zero handle means no face image, so null is returned; otherwise the handle is
            // wrapped into an Image together with this result.
            return imgCtx != 0 ? ImageBuilder.buildImageFromNativeContext(imgCtx, true, this)
                               : null;
        }

        public Image getFullDocumentImage() {
            long imgCtx = fullDocumentImageNativeGet(this.getNativeContext());
            // Same zero check as getFaceImage: null when the native side returns no image.
            return imgCtx != 0 ? ImageBuilder.buildImageFromNativeContext(imgCtx, true, this)
                    : null;
        }

        public String getIssuingAgency() {
            return issuingAgencyNativeGet(this.getNativeContext());
        }

        public String getLicenceNumber() {
            return licenceNumberNativeGet(this.getNativeContext());
        }

        public String getName() {
            return nameNativeGet(this.getNativeContext());
        }

        @Override
        public String toString() {
            // Fixed label that includes none of the extracted field values.
            return "Colombia Dl Front Recognizer";
        }

        @Override
        protected void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected byte[] serialize() {
            return nativeSerialize(this.getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the given context through the Result's own nativeDestruct, not the
            // recognizer's.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Wraps the context returned by nativeCopy in a new Result.
            return new Result(nativeCopy(this.getNativeContext()));
        }

        /**
         * Native field getters, one per public accessor; images come back as long handles, encoded
         * images as byte arrays, dates as DateResult.
         */
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native String driverRestrictionsNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String issuingAgencyNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native void nativeDeserialize(long ctx, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * Creates a standalone result context; only the parcel creator above uses it.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);
    }
}

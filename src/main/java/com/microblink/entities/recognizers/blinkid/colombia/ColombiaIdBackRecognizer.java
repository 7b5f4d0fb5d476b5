/*
 * Exposes a document recognizer with glare, full-document image, null quiet zone and
 * scan-uncertainty options, plus a Result that reads names, birth date, sex, document number,
 * blood group, a fingerprint byte array and the full-document image. Every accessor passes
 * getNativeContext() to one private static native method, so no option or field is stored in Java.
 * The nested Result is bound to the result context derived from the recognizer's context at
 * construction. Cloning, parcel creation and byte serialization each go through their own native
 * calls, with separate sets for the recognizer and its Result.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.secured.NativeLibraryLoader;
import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.results.date.DateResult;

/**
 * Marked deprecated; unlike front-side recognizers it has no face image options, only glare and
 * full-document image settings plus two boolean scanning flags.
 */
@Deprecated
public final class ColombiaIdBackRecognizer extends Recognizer<ColombiaIdBackRecognizer.Result> implements GlareDetectorOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Assigned in the static block after the native library is loaded, so nativeConstruct is bound
     * when createFromParcel runs.
     */
    public static final Parcelable.Creator<ColombiaIdBackRecognizer> CREATOR;

    static {
        // Must run before any native method in this class is called, including nativeConstruct in
        // the creator.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<ColombiaIdBackRecognizer>() {
            public ColombiaIdBackRecognizer createFromParcel(Parcel source) {
                // A fresh native context is created first; the parcel is then handed to the base
                // class together with it.
                return new ColombiaIdBackRecognizer(source, nativeConstruct());
            }

            public ColombiaIdBackRecognizer[] newArray(int size) {
                return new ColombiaIdBackRecognizer[size];
            }
        };
    }

    private ColombiaIdBackRecognizer(long ctx) {
        // The Result wraps the result context that Entity.nativeGetNativeResultContext derives
        // from ctx.
        super(ctx, new Result(Entity.nativeGetNativeResultContext(ctx)));
    }

    private ColombiaIdBackRecognizer(Parcel parcel, long ctx) {
        // Same Result binding as above, with the parcel passed to the base class.
        super(ctx, new Result(Entity.nativeGetNativeResultContext(ctx)), parcel);
    }

    /**
     * Construct new instance of ColombiaIdBackRecognizer recognizer
     */
    public ColombiaIdBackRecognizer() {
        // Allocates a new native recognizer; the private constructor builds the matching Result.
        this(nativeConstruct());
    }

    /**
     * Copies another recognizer's result into this one through native code.
     */
    public void consumeResultFrom(Entity from) {
        // Consuming from itself returns without any native call.
        if (this == from) {
            return;
        }

        // null fails instanceof as well, so it throws IllegalArgumentException.
        if (!(from instanceof ColombiaIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be ColombiaIdBackRecognizer");
        }

        // Uses the source's result context, not the source recognizer's context.
        nativeConsumeResult(this.getNativeContext(), from.getResult().getNativeContext());
    }

    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code returns a flat float array that must match the layout produced by
        // serializeToArray in the setter.
        float[] data = fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext());
        return ImageExtensionFactors.createFromArray(data);
    }

    /**
     * Reads a native boolean that setNullQuietZoneAllowed writes; no Java copy is kept.
     */
    public boolean isNullQuietZoneAllowed() {
        return nullQuietZoneAllowedNativeGet(getNativeContext());
    }

    /**
     * Paired with setScanUncertain; the value is read from native code on each call.
     */
    public boolean isScanUncertain() {
        return scanUncertainNativeGet(getNativeContext());
    }

    @Override
    protected void destruct(long ctx) {
        // Acts on the ctx argument, not on getNativeContext().
        nativeDestruct(ctx);
    }

    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    public void setEncodeFullDocumentImage(boolean enable) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    public void setFullDocumentImageDpi(int dpi) {
        // The dpi is checked with DpiOptionsUtils.checkDpiRange before native code sees it.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws NullPointerException before the native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    public void setNullQuietZoneAllowed(boolean allowNull) {
        nullQuietZoneAllowedNativeSet(getNativeContext(), allowNull);
    }

    public void setReturnFullDocumentImage(boolean enable) {
        returnFullDocumentImageNativeSet(getNativeContext(), enable);
    }

    public void setScanUncertain(boolean scanUncertain) {
        scanUncertainNativeSet(getNativeContext(), scanUncertain);
    }

    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public ColombiaIdBackRecognizer clone() {
        // Wraps a native copy through the private constructor, which binds a new Result to the
        // copy's result context.
        return new ColombiaIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected void  deserialize(byte[] data) {
        // Expects bytes in the form serialize returns.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Private native accessors taking the recognizer context; each backs one public getter or
     * setter above.
     */
    private static native boolean detectGlareNativeGet(long context);

    private static native void detectGlareNativeSet(long context, boolean detectGlare);

    private static native boolean encodeFullDocumentImageNativeGet(long context);

    private static native void encodeFullDocumentImageNativeSet(long context,
                                                                boolean encodeFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long context);

    private static native void fullDocumentImageDpiNativeSet(long context, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long context,
                                                                          float[] factors);

    private static native boolean nullQuietZoneAllowedNativeGet(long context);

    private static native void nullQuietZoneAllowedNativeSet(long context, boolean allowNull);

    private static native boolean returnFullDocumentImageNativeGet(long context);

    private static native void returnFullDocumentImageNativeSet(long context,
                                                                boolean returnFullDocumentImage);

    private static native boolean scanUncertainNativeGet(long context);

    private static native void scanUncertainNativeSet(long context, boolean scanUncertain);

    /**
     * Lifecycle calls: nativeConstruct and nativeCopy return new handles, nativeDestruct is
     * reached through destruct, nativeConsumeResult pairs a recognizer context with a result
     * context.
     */
    private static native long nativeCopy(long ctx);

    private static native void nativeDeserialize(long ctx, byte[] data);

    private static native byte[] nativeSerialize(long context);

    private static native void nativeConsumeResult(long ctx, long resultCtx);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long ctx);

    /**
     * Read-only view of extracted fields, each fetched from native code on every call.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public ColombiaIdBackRecognizer.Result createFromParcel(Parcel source) {
                // Builds the Result on a new native result context, then fills it from the parcel.
                final Result r = new Result(nativeConstruct());
                r.readFromParcel(source);
                return r;
            }

            public ColombiaIdBackRecognizer.Result[] newArray(int size) {
                return new ColombiaIdBackRecognizer.Result[size];
            }
        };

        protected Result(long ctx) {
            super(ctx);
        }

        public DateResult getBirthDate() {
            return birthDateNativeGet(this.getNativeContext());
        }

        /**
         * Still returns the native value; the annotation only marks the getter as deprecated.
         */
        @Deprecated
        public String getBloodGroup() {
            return bloodGroupNativeGet(this.getNativeContext());
        }

        public String getDocumentNumber() {
            return documentNumberNativeGet(this.getNativeContext());
        }

        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        /**
         * Returned as raw bytes from native code, with no Java-side conversion.
         */
        public byte[] getFingerprint() {
            return fingerprintNativeGet(this.getNativeContext());
        }

        public String getFirstName() {
            return firstNameNativeGet(this.getNativeContext());
        }

        public Image getFullDocumentImage() {
            long imgCtx = fullDocumentImageNativeGet(this.getNativeContext());
            // Zero means no full-document image and yields null; otherwise the handle is wrapped
            // into an Image together with this result.
            return imgCtx != 0 ? ImageBuilder.buildImageFromNativeContext(imgCtx, true, this)
                               : null;
        }

        public String getLastName() {
            return lastNameNativeGet(this.getNativeContext());
        }

        public String getSex() {
            return sexNativeGet(this.getNativeContext());
        }

        @Override
        public String toString() {
            // Fixed label with no extracted field values.
            return "Colombian ID back side";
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
            // Uses the Result's own nativeDestruct, separate from the recognizer's.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Wraps the handle from nativeCopy in a new Result.
            return new Result(nativeCopy(this.getNativeContext()));
        }

        /**
         * Native field getters, one per public accessor; the image comes back as a long handle,
         * fingerprint and encoded image as byte arrays.
         */
        private static native DateResult birthDateNativeGet(long nativeContext);

        private static native String bloodGroupNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] fingerprintNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native void nativeDeserialize(long ctx, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * Creates a standalone result context, used only by the parcel creator.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);
    }
}

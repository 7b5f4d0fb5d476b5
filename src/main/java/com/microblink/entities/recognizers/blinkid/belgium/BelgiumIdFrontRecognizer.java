/*
 * Configures and reads back a Belgian ID front-side recognizer whose options and results are held
 * in native memory behind a long handle. Setters and getters for glare detection, face image, full
 * document image, DPI, encoding and extension factors each forward to a static native call, with
 * DPI values checked first. The nested Result shares the recognizer's native result context and
 * returns the card number, the face and full document images, and their encoded bytes. Parcel
 * creators, byte serialization, clone and consumeResultFrom create, copy or transfer native state.
 * The native library is loaded in the static block before the recognizer's native methods run.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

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
 * @deprecated This type of recognizer is deprecated.
 */
@Deprecated
public final class BelgiumIdFrontRecognizer extends Recognizer<BelgiumIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Recognition result of {@link BelgiumIdFrontRecognizer}
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Restores a Result from a parcel; an empty native result is constructed first so
         * readFromParcel has a context to fill.
         */
        public static final Parcelable.Creator<BelgiumIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<BelgiumIdFrontRecognizer.Result>() {
            public BelgiumIdFrontRecognizer.Result createFromParcel(Parcel in) {
                // Order matters: without a handle from nativeConstruct, readFromParcel would have
                // no native object to write into.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            public BelgiumIdFrontRecognizer.Result[] newArray(int size) {
                return new BelgiumIdFrontRecognizer.Result[size];
            }
        };

        /**
         * The result wraps a native context handle; the base class holds it and hands it back to
         * destruct when it is freed.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Exposes the native result as bytes for the base class; the format is decided in native
         * code.
         */
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Writes the bytes into the existing native context, keeping the same handle.
         */
        @Override
        protected void deserialize(byte[] source) {
            nativeDeserialize(getNativeContext(), source);
        }

        /**
         * Uses the handle passed in, so the base class controls exactly which context is freed.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Makes a copy of this <code>BelgiumIdFrontRecognizer.Result</code>
         *
         * @return copy of this <code>BelgiumIdFrontRecognizer.Result</code>.
         */
        @Override
        public BelgiumIdFrontRecognizer.Result clone() {
            // nativeCopy yields a separate handle, so the clone outlives or is freed apart from
            // this result.
            return new BelgiumIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        /**
         * The string comes straight from native with no Java-side check or formatting.
         */
        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        /**
         * Get the encoded face image.
         *
         * @return array of bytes representing the encoded face image.
         */
        @Override
        public byte[] getEncodedFaceImage() {
            // Bytes are returned as native hands them over; this method does no zero or empty
            // check.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Get the encoded full document image.
         *
         * @return array of bytes representing the encoded full document image.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Same direct pass-through as the encoded face image, for the whole document.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the face image.
         *
         * @return face image, or null if the result contains none.
         */
        @Override
        public Image getFaceImage() {
            long nativeImage = faceImageNativeGet(getNativeContext());
            // Zero from native means the result holds no face image, which is reported as null.
            if (nativeImage != 0) {
                // This result is passed to the builder with the handle, and the image is built
                // from that native handle.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns the full document image.
         *
         * @return full document image, or null if the result contains none.
         */
        @Override
        public Image getFullDocumentImage() {
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            // Same zero-handle rule as the face image: no native image means null.
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        @Override
        public String toString() {
            // Fixed label for the recognizer type; it does not include any field values.
            return "Belgium Id Front Recognizer";
        }

        /**
         * Allocates an empty native result; only the parcel creator uses it.
         */
        private static native long nativeConstruct();

        /**
         * Makes an independent native copy; only clone uses it.
         */
        private static native long nativeCopy(long source);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] source);

        /**
         * Image getters return handles, where zero means absent, while the encoded getters return
         * bytes.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native String cardNumberNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

    }

    /**
     * Recognizer-level native calls, all keyed by the recognizer's handle except nativeConstruct,
     * which makes one.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long source);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] source);

    /**
     * Transfers the result held at the second handle into the recognizer at the first.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Extension factors travel as a float array, converted by ImageExtensionFactors on both sides.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    static {
        // Loads the native library when the class is initialized, before constructors or creators
        // can reach native code.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<BelgiumIdFrontRecognizer> CREATOR = new Parcelable.Creator<BelgiumIdFrontRecognizer>() {
        public BelgiumIdFrontRecognizer createFromParcel(Parcel in) {
            // A new native context is made before the parcel is handed, together with it, to the
            // base constructor.
            return new BelgiumIdFrontRecognizer(in, nativeConstruct());
        }

        public BelgiumIdFrontRecognizer[] newArray(int size) {
            return new BelgiumIdFrontRecognizer[size];
        }
    };

    private BelgiumIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result handle obtained from this recognizer's context, so reading
        // the result sees what this recognizer's native side holds.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private BelgiumIdFrontRecognizer(Parcel in, long nativeContext) {
        // Same pairing as the plain constructor, with the parcel passed on to the base class.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Construct a new <code>BelgiumIdFrontRecognizer</code>
     */
    public BelgiumIdFrontRecognizer() {
        // Starts from a fresh native context holding its default options.
        this(nativeConstruct());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Each setter writes into native state and each getter reads it back; nothing is cached in
        // Java.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Controls whether native keeps a face image; when it does not, getFaceImage on the result
        // returns null via the zero-handle check.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to return the encoded face image in the result of the recognition.
     *
     * @param encodeFaceImage whether to return the encoded face image in the
     *                        result of the recognition
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Controls whether encoded face bytes are produced, separately from the face image
        // setting.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Returns whether the encoded face image is returned in the result of the recognition.
     *
     * @return whether the encoded face image is returned in the result of the recognition.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // Checked before the native write, so a DPI the check rejects is never stored.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // When this is off, getFullDocumentImage on the result can return null via the zero-handle
        // check.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to return the encoded full document image in the result of the recognition.
     *
     * @param encodeFullDocumentImage whether to return the encoded full document image in the
     *                                result of the recognition
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Returns whether the encoded full document image is returned in the result of the recognition.
     *
     * @return whether the encoded full document image is returned in the result of the recognition.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Same order as for the face DPI: check first, then write to native.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // A null argument throws NullPointerException from serializeToArray before any native
        // write.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native array on every call; editing it
        // does not affect the recognizer.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    protected byte[] serialize() {
        // Returns the native settings as bytes for the base class.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] source) {
        // Writes the bytes into the current context without replacing the handle.
        nativeDeserialize(getNativeContext(), source);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the handle the base class passes in.
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResultFrom(Entity otherEntity) {
        // Consuming its own result would copy a context onto itself, so it returns early.
        if (this == otherEntity) {
            return;
        }
        // Null and any other type fail this check and lead to IllegalArgumentException.
        if (otherEntity instanceof BelgiumIdFrontRecognizer) {
            // Only the other recognizer's result handle is passed, so its settings are not copied
            // into this one.
            nativeConsumeResult(getNativeContext(), otherEntity.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException("Parameter type has to be BelgiumIdFrontRecognizer");
        }
    }

    /**
     * Makes a copy of this <code>BelgiumIdFrontRecognizer</code>.
     *
     * @return copy of this <code>BelgiumIdFrontRecognizer</code>.
     */
    @Override
    public BelgiumIdFrontRecognizer clone() {
        // The copied native context gets its own Result through the private constructor, so the
        // original and the clone are independent.
        return new BelgiumIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

}

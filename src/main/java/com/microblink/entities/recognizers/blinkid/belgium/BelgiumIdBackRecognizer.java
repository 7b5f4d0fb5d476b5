/*
 * Configures and reads back a Belgian ID back-side recognizer whose settings and results live in a
 * native context addressed by a long handle. Each setter and getter forwards straight to a static
 * native call with that handle, so no option value is kept in Java fields. The nested Result wraps
 * its own handle, taken from the recognizer's context at construction, and exposes the full
 * document image, its encoded bytes and the MRZ result. Parcel creators, serialize/deserialize,
 * clone and consumeResultFrom move or copy native state between instances. The static block loads
 * the native library before the recognizer's native methods are used.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;

/**
 * @deprecated This type of recognizer is deprecated.
 */
@Deprecated
public final class BelgiumIdBackRecognizer extends Recognizer<BelgiumIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Recognition result of {@link BelgiumIdBackRecognizer}
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Rebuilds a Result from a parcel by creating an empty native result first, so that
         * readFromParcel has a live handle to fill.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // The construct must come before readFromParcel; reading into a result with no
                // native context would have nowhere to put the data.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            public Result[] newArray(int size) {
                return new Result[size];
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
         * Returns the native result state as bytes, which the base class can write out; the layout
         * is owned by the native side.
         */
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Writes the bytes into the existing native context rather than allocating a new one, so
         * the handle stays the same.
         */
        @Override
        protected void deserialize(byte[] source) {
            nativeDeserialize(getNativeContext(), source);
        }

        /**
         * Takes the handle as a parameter instead of reading getNativeContext, letting the base
         * class pass the exact handle it is freeing.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Makes a copy of this <code>BelgiumIdBackRecognizer.Result</code>
         *
         * @return copy of this <code>BelgiumIdBackRecognizer.Result</code>.
         */
        @Override
        public BelgiumIdBackRecognizer.Result clone() {
            // nativeCopy returns a new, independent handle, so the clone and this result can be
            // freed separately.
            return new BelgiumIdBackRecognizer.Result(nativeCopy(getNativeContext()));
        }

        /**
         * Get the encoded image of full document result.
         *
         * @return array of bytes representing the encoded image of full document result.
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The bytes come straight from native; unlike the image getter, there is no
            // zero-handle check here.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the full document image.
         *
         * @return full document image, or null if the result contains none.
         */
        @Override
        public Image getFullDocumentImage() {
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle is how native signals that no image is held, so it maps to null
            // instead of being wrapped.
            if (nativeImage != 0) {
                // The builder receives this result along with the handle, and the image is built
                // from that native handle.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns MRZ parsing result.
         *
         * @return MRZ parsing result.
         */
        public MrzResult getMrzResult() {
            // Unlike the image getters, a missing MRZ is not reported as null: a zero handle
            // throws.
            long nativeResult = mrzResultNativeGet(getNativeContext());
            if (nativeResult != 0) {
                return new MrzResult(nativeResult, this);
            } else {
                // Callers get a RuntimeException here, so code that may run before recognition
                // finishes should be ready for it.
                throw new RuntimeException("Invalid native context for mrzResult");
            }
        }

        @Override
        public String toString() {
            // Returns a fixed label, not any recognized data.
            return "Belgium Id Back Recognizer";
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Produces a new native result from an existing one; used only by clone.
         */
        private static native long nativeCopy(long source);

        /**
         * Allocates an empty native result; used by the parcel creator before reading data in.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] source);

    }

    /**
     * Recognizer-level native calls; each takes this recognizer's handle, and nativeConstruct and
     * nativeCopy return new handles.
     */
    private static native long nativeConstruct();

    private static native long nativeCopy(long source);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] source);

    /**
     * Copies the result held at the second handle into the recognizer at the first; used by
     * consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Extension factors cross the native boundary as a float array; ImageExtensionFactors handles
     * conversion both ways.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    static {
        // Runs when the class is initialized, before any constructor or creator of the recognizer
        // can call a native method on it.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<BelgiumIdBackRecognizer> CREATOR = new Parcelable.Creator<BelgiumIdBackRecognizer>() {
        public BelgiumIdBackRecognizer createFromParcel(Parcel in) {
            // A fresh native context is made first and the parcel is passed with it to the base
            // constructor.
            return new BelgiumIdBackRecognizer(in, nativeConstruct());
        }

        public BelgiumIdBackRecognizer[] newArray(int size) {
            return new BelgiumIdBackRecognizer[size];
        }
    };

    private BelgiumIdBackRecognizer(long nativeContext) {
        // The Result is built around the result handle obtained from this recognizer's context, so
        // recognizer and result share native state rather than holding copies.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private BelgiumIdBackRecognizer(Parcel in, long nativeContext) {
        // Same pairing of recognizer and result handles as the other constructor, with the parcel
        // also passed to the base class.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Construct a new <code>BelgiumIdBackRecognizer</code>
     */
    public BelgiumIdBackRecognizer() {
        // Every public instance starts from a newly allocated native context with its default
        // settings.
        this(nativeConstruct());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Setters write directly into native state; the matching getter reads it back, so there is
        // no Java cache to keep in sync.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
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
     * Sets whether to return the encoded full document image in the result of the recognition.
     *
     * @param encodeFullDocumentImage whether to return the encoded full document image in the
     *                           result of the recognition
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
        // The DPI is checked before the native write, so a value rejected by the check never
        // reaches the native setting.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // A null argument throws NullPointerException at serializeToArray before anything is
        // written.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native array on each call, so changing the
        // returned object does not change the recognizer.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    protected byte[] serialize() {
        // Returns the recognizer's native settings as bytes for the base class to store.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] source) {
        // Loads bytes into the current context; the handle does not change.
        nativeDeserialize(getNativeContext(), source);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the given handle; the base class decides when.
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResultFrom(Entity otherEntity) {
        // Consuming from itself is a no-op, since source and target would be the same native
        // context.
        if (this == otherEntity) {
            return;
        }
        // A null argument fails this instanceof check, so it throws IllegalArgumentException
        // rather than NullPointerException.
        if (otherEntity instanceof BelgiumIdBackRecognizer) {
            // Passes the other recognizer's result handle, not its recognizer handle, so only the
            // result is copied into this context.
            nativeConsumeResult(getNativeContext(), otherEntity.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException("Parameter type has to be BelgiumIdBackRecognizer");
        }
    }

    /**
     * Makes a copy of this <code>BelgiumIdBackRecognizer</code>.
     *
     * @return copy of this <code>BelgiumIdBackRecognizer</code>.
     */
    @Override
    public BelgiumIdBackRecognizer clone() {
        // The copy gets its own native context, and the private constructor pairs it with a Result
        // from that new context, so the two recognizers share nothing.
        return new BelgiumIdBackRecognizer(nativeCopy(getNativeContext()));
    }

}

/*
 * Java wrapper around a native recognizer whose result holds an MRZ result, a full-document image
 * and that image's encoded bytes. Every getter and setter passes the object's native context
 * handle to a static native method, so settings and results live on the native side rather than in
 * Java fields. Construction first makes a native recognizer, then asks it for its embedded result
 * context and wraps that in Result, which ties recognizer and result to one native object.
 * Copying, serialization, parcel restore and destruction are also delegated to native calls, and
 * the native library is loaded in the static block before CREATOR is built.
 */
package com.microblink.entities.recognizers.blinkid.poland;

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
 * Implements the glare, full-document image, DPI, extension and encoding option interfaces, each
 * as a thin pass-through to a native getter or setter with no Java-side copy, so a value read back
 * is whatever the native side holds at that moment.
 */
@Deprecated
public final class PolandIdBackRecognizer extends Recognizer<PolandIdBackRecognizer.Result> implements
        GlareDetectorOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    /**
     * Left unassigned here and built in the static block, right after the native library load.
     */
    public static final Parcelable.Creator<PolandIdBackRecognizer> CREATOR;

    /**
     * Has no Java fields of its own; every accessor reads through the native context handed to the
     * constructor.
     */
    public final static class Result extends Recognizer.Result implements
            FullDocumentImageResult,
            EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel source) {
                // A fresh native result is made first so that readFromParcel has a native context
                // to write the parcelled contents into.
                long nativeContext = Result.nativeConstruct();
                Result result = new Result(nativeContext);
                // Restores native contents from the parcel.
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        // serialization mechanism
        @Override
        protected byte[] serialize() {
            // The byte layout is produced by nativeSerialize and read back by nativeDeserialize,
            // so the two must stay matched.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] serializedContents) {
            nativeDeserialize(getNativeContext(), serializedContents);
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @Override
        public Image getFullDocumentImage() {
            // A handle of 0L means there is no image, and the getter returns null; any nonzero
            // handle is wrapped as an Image.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        private native static long fullDocumentImageNativeGet(long nativeContext);

        public MrzResult getMrzResult() {
            long nativeMrzResult = mrzResultNativeGet(getNativeContext());
            // Unlike the image getters, a zero MRZ handle is treated as an error and throws rather
            // than returning null, so callers never receive null here.
            if (nativeMrzResult == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            return new MrzResult(nativeMrzResult, this);
        }

        private native static long mrzResultNativeGet(long nativeContext);

        // releases the native result
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Copies the native result into a new context, so the returned Result is backed by its
            // own native object rather than the recognizer's.
            return new Result(nativeCopy(getNativeContext()));
        }

        private native static long nativeConstruct();

        private native static long nativeCopy(long nativeContext);

        private native static void nativeDeserialize(long nativeContext, byte[] serializedContents);

        private native static void nativeDestruct(long nativeContext);

        private native static byte[] nativeSerialize(long nativeContext);

        @Override
        public String toString() {
            return "Poland Id Back Recognizer";
        }
    }

    public PolandIdBackRecognizer() {
        // The native recognizer is created before the private constructor runs, because that
        // constructor needs its handle to find the result context.
        this(nativeConstruct());
    }

    private PolandIdBackRecognizer(long nativeContext) {
        // The result context is taken from this recognizer's native object, so the Result reads
        // whatever state that recognizer holds.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private PolandIdBackRecognizer(Parcel parcel, long nativeContext) {
        // The parcel goes to the superclass constructor together with a freshly built native
        // recognizer, into which the parcelled state is restored.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself would copy a result onto itself, so it returns early.
        if (this == other) {
            return;
        }
        // Any other type, including null (for which instanceof is false), is rejected with
        // IllegalArgumentException before any native call.
        if (!(other instanceof PolandIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be PolandIdBackRecognizer");
        }
        // Hands the other recognizer's result context to native code, which takes the result over
        // into this recognizer.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }


    private static native void nativeConsumeResult(long nativeContext, long otherContext);

    @Override
    public PolandIdBackRecognizer clone() {
        // The native recognizer is copied, and the private constructor then fetches the copy's
        // result context, so the clone's Result is bound to the copy and not to the original.
        return new PolandIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    // serialization mechanism
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] serializedResult) {
        nativeDeserialize(getNativeContext(), serializedResult);
    }

    // releases the native recognizer
    @Override
    protected void destruct(long nativeContext) {
        // Receives the handle as a parameter and does not read getNativeContext, so the superclass
        // decides which context is released.
        nativeDestruct(nativeContext);
    }

    private native static long nativeConstruct();

    private native static long nativeCopy(long nativeContext);

    private native static void nativeDeserialize(long nativeContext, byte[] serializedContents);

    private native static void nativeDestruct(long nativeContext);

    private native static byte[] nativeSerialize(long nativeContext);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private native static boolean detectGlareNativeGet(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    @Override
    public void setFullDocumentImageDpi(final int dpi) {
        // The value is checked by DpiOptionsUtils before it reaches native code; the getter below
        // does no such check.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private native static void fullDocumentImageDpiNativeSet(final long nativeContext, final int dpi);

    private native static int fullDocumentImageDpiNativeGet(final long nativeContext);

    @Override
    public void setFullDocumentImageExtensionFactors(final ImageExtensionFactors imageExtensionFactors) {
        // Factors are flattened to a float array for the native call; a null argument throws
        // NullPointerException before native code is reached.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilt on every call from the float array held natively, so it reflects the current
        // native setting.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private native static void fullDocumentImageExtensionFactorsNativeSet(final long nativeContext,
                                                                         final float[] factors);

    private native static float[] fullDocumentImageExtensionFactorsNativeGet(final long nativeContext);

    static {
        // Loaded before CREATOR is assigned, because createFromParcel calls the native
        // nativeConstruct.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<PolandIdBackRecognizer>() {

            @Override
            public PolandIdBackRecognizer createFromParcel(final Parcel parcel) {
                // Each parcel restore allocates a new native recognizer, then the parcel
                // constructor fills it.
                return new PolandIdBackRecognizer(parcel, PolandIdBackRecognizer.nativeConstruct());
            }

            @Override
            public PolandIdBackRecognizer[] newArray(final int size) {
                return new PolandIdBackRecognizer[size];
            }
        };
    }
}

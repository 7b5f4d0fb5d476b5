/*
 * Wraps a native recognizer for old German ID cards and its native result. Every setting and every
 * result field is read or written through a `long` native context rather than stored in Java
 * fields. `GermanyIdOldRecognizer` owns the options context, and its nested `Result` wraps the
 * result context taken from that same recognizer at construction. The static initializer loads the
 * native library before the parcel creator is built. Images, encoded bytes, the MRZ result and the
 * place of birth are fetched from the result context on each call.
 */
package com.microblink.entities.recognizers.blinkid.germany;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;

/**
 * Recognizer for scanning old Germany ID cards.
 */
@Deprecated
public final class GermanyIdOldRecognizer extends Recognizer<GermanyIdOldRecognizer.Result> implements
        GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions,
        EncodeSignatureImageOptions {

    /**
     * Assigned in the static initializer, after the native library is loaded, so creating a
     * recognizer from a parcel can call `nativeConstruct` safely.
     */
    public static final Parcelable.Creator<GermanyIdOldRecognizer> CREATOR;

    /**
     * Class containing the recognition results of GermanyIdOldRecognizer
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult,
            EncodedSignatureImageResult {

        /**
         * Rebuilds a `Result` from a parcel in two steps: allocate a fresh native result, then
         * fill it with the parcel's contents.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel( final Parcel in ) {
                // A new native result context must exist before `readFromParcel` runs, because the
                // parcel data is written into that context rather than into Java fields.
                Result r = new Result( nativeConstruct() );
                r.readFromParcel( in );
                return r;
            }

            @Override
            public Result[] newArray( final int size ) {
                // Only allocates the array; its elements stay null until the framework fills them.
                return new Result[ size ];
            }
        };

        /**
         * Protected construct of a Result.
         *
         * @param nativeContext
         *         native context
         */
        protected Result( final long nativeContext ) {
            // The context is kept by the superclass, and every getter below reads it back through
            // `getNativeContext()`.
            super( nativeContext );
        }

        @Override
        public Result clone() {
            // Wraps the context returned by `nativeCopy` in a separate `Result`, so the clone is
            // not built around the original's context.
            return new Result( nativeCopy( getNativeContext() ) );
        }

        @Override
        protected byte[] serialize() {
            // Returns the native result state as bytes; `deserialize` is its counterpart.
            return nativeSerialize( getNativeContext() );
        }

        @Override
        protected void deserialize( final byte[] data ) {
            // Writes the bytes from `serialize` back into this result's existing native context
            // instead of allocating a new one.
            nativeDeserialize( getNativeContext(), data );
        }

        @Override
        protected void destruct( long nativeContext ) {
            // Receives the context as a parameter instead of reading `getNativeContext()`, so the
            // superclass decides which context is released.
            nativeDestruct( nativeContext );
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // Returns whatever byte array the native side holds for the encoded face image; Java
            // adds no null check or copy here.
            return encodedFaceImageNativeGet( getNativeContext() );
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Forwards the call to the native side unchanged, like the other encoded-image
            // getters.
            return encodedFullDocumentImageNativeGet( getNativeContext() );
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            // Same forwarding pattern as the other encoded getters, applied to the signature
            // image.
            return encodedSignatureImageNativeGet( getNativeContext() );
        }

        @Override
        public Image getFaceImage() {
            // A zero context means the native side holds no face image, and the method returns
            // null in that case.
            long faceImageNativeContext = faceImageNativeGet( getNativeContext() );
            if ( faceImageNativeContext != 0L ) {
                // Builds the `Image` from the non-zero native context and passes this result along
                // to `ImageBuilder`.
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeContext, true, this);
            }
            return null;
        }

        @Override
        public Image getFullDocumentImage() {
            // Uses the same zero-means-absent check as `getFaceImage`, applied to the full
            // document image.
            long fullDocumentImageNativeContext = fullDocumentImageNativeGet( getNativeContext() );
            if ( fullDocumentImageNativeContext != 0L ) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeContext, true, this);
            }
            return null;
        }

        /**
         * Returns parsed MRZ data from the document. Returned result is always non-null.
         *
         * @return parsed MRZ data from the document
         */
        public MrzResult getMrzResult() {
            // Unlike the image getters, a zero context is not mapped to null; it raises an
            // exception so the method never returns null.
            long mrzResultNativeContext = mrzResultNativeGet(getNativeContext());
            if (mrzResultNativeContext == 0L) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            // The `MrzResult` wraps the native context and receives this result as well, so it
            // stays tied to the result it came from.
            return new MrzResult(mrzResultNativeContext, this);
        }

        /**
         * Returns extracted place of birth field
         *
         * @return extracted place of birth field
         */
        public String getPlaceOfBirth() {
            // Returns the native string unchanged; `setExtractPlaceOfBirth` on the recognizer
            // controls whether this field is extracted.
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Override
        public Image getSignatureImage() {
            // Zero means no signature image; any other value is wrapped in an `Image`.
            long signatureImageNativeContext = signatureImageNativeGet( getNativeContext() );
            if ( signatureImageNativeContext != 0L ) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeContext, true,
                        this);
            }
            return null;
        }

        @Override
        public String toString() {
            // Returns a fixed label and does not reflect any scanned field values.
            return "Germany Id Old Recognizer";
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);
    }

    /**
     * Stores the flag in the native recognizer context; `shouldExtractPlaceOfBirth` reads back the
     * stored value.
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Creates a new Germany Id Old Recognizer
     */
    public GermanyIdOldRecognizer() {
        // Allocates a new native recognizer context, then delegates to the private constructor,
        // which attaches a `Result` built from that context.
        this( nativeConstruct() );
    }

    @Override
    public GermanyIdOldRecognizer clone() {
        // The copied native context goes through the private constructor, so the clone also gets
        // its own `Result` wrapper.
        return new GermanyIdOldRecognizer( nativeCopy( getNativeContext() ) );
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself is a no-op, which avoids passing a context to the native side
        // together with its own result.
        if (this == other) {
            return;
        }

        // Only another `GermanyIdOldRecognizer` is accepted; any other entity type raises
        // `IllegalArgumentException` before any native call.
        if (!(other instanceof GermanyIdOldRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be GermanyIdOldRecognizer");
        }

        // Passes this recognizer's context together with the other recognizer's result context, so
        // the native side merges the other's result into this one.
        nativeConsumeResult(getNativeContext(),
                other.getResult().getNativeContext());
    }

    @Override
    protected byte[] serialize() {
        // Serializes the recognizer's settings context, separately from the `Result`'s own
        // `serialize`.
        return nativeSerialize( getNativeContext() );
    }

    @Override
    protected void deserialize(byte[] data) {
        // Restores the settings into the current context; it does not replace it.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the context handed in by the superclass.
        nativeDestruct(nativeContext);
    }

    @Override
    public int getFaceImageDpi() { return faceImageDpiNativeGet( getNativeContext() ); }

    @Override
    public int getFullDocumentImageDpi() {
        // Reads the full document DPI from the native recognizer context.
        return fullDocumentImageDpiNativeGet( getNativeContext() );
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side stores the extension factors as a `float[]`, and `createFromArray` turns
        // that array back into an `ImageExtensionFactors` object.
        return ImageExtensionFactors.createFromArray(
                fullDocumentImageExtensionFactorsNativeGet( getNativeContext() ) );
    }

    @Override
    public int getSignatureImageDpi() { return signatureImageDpiNativeGet( getNativeContext() ); }

    @Override
    public void setDetectGlare( final boolean detectGlare ) {
        // Stores the glare-detection flag natively; `shouldDetectGlare` reads it back.
        detectGlareNativeSet( getNativeContext(), detectGlare );
    }

    @Override
    public void setEncodeFaceImage( final boolean encodeFaceImage ) {
        // Controls whether the native side fills the bytes that `Result.getEncodedFaceImage`
        // returns.
        encodeFaceImageNativeSet( getNativeContext(), encodeFaceImage );
    }

    @Override
    public void setEncodeFullDocumentImage( final boolean encodeFullDocumentImage ) {
        // Controls the bytes behind `Result.getEncodedFullDocumentImage`.
        encodeFullDocumentImageNativeSet( getNativeContext(), encodeFullDocumentImage );
    }

    @Override
    public void setEncodeSignatureImage( final boolean encodeSignatureImage ) {
        // Controls the bytes behind `Result.getEncodedSignatureImage`.
        encodeSignatureImageNativeSet( getNativeContext(), encodeSignatureImage );
    }

    @Override
    public void setFaceImageDpi( int faceImageDpi ) {
        // The range check runs before the native setter, so if it throws, the stored DPI stays
        // unchanged.
        DpiOptionsUtils.checkDpiRange( faceImageDpi );
        faceImageDpiNativeSet( getNativeContext(), faceImageDpi );
    }

    @Override
    public void setFullDocumentImageDpi( int fullDocumentImageDpi ) {
        // Same order as `setFaceImageDpi`: validate first, then store.
        DpiOptionsUtils.checkDpiRange( fullDocumentImageDpi );
        fullDocumentImageDpiNativeSet( getNativeContext(), fullDocumentImageDpi );
    }

    @Override
    public void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // A null `factors` argument throws `NullPointerException` here, before anything reaches
        // the native side.
        fullDocumentImageExtensionFactorsNativeSet( getNativeContext(),
                factors.serializeToArray() );
    }

    @Override
    public void setReturnFaceImage( final boolean returnFaceImage ) {
        // Controls whether `Result.getFaceImage` can find a non-zero image context.
        returnFaceImageNativeSet( getNativeContext(), returnFaceImage );
    }

    @Override
    public void setReturnFullDocumentImage( final boolean returnFullDocumentImage ) {
        // Controls the image returned by `Result.getFullDocumentImage`.
        returnFullDocumentImageNativeSet( getNativeContext(), returnFullDocumentImage );
    }

    @Override
    public void setReturnSignatureImage( final boolean returnSignatureImage ) {
        // Controls the image returned by `Result.getSignatureImage`.
        returnSignatureImageNativeSet( getNativeContext(), returnSignatureImage );
    }

    @Override
    public void setSignatureImageDpi( int signatureImageDpi ) {
        // Validates the DPI value before storing it, like the other DPI setters.
        DpiOptionsUtils.checkDpiRange( signatureImageDpi );
        signatureImageDpiNativeSet( getNativeContext(), signatureImageDpi );
    }

    @Override
    public boolean shouldDetectGlare() {
        // Reads back the flag stored by `setDetectGlare`.
        return detectGlareNativeGet( getNativeContext() );
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        // Reads the encode flag for the face image from the native context.
        return encodeFaceImageNativeGet( getNativeContext() );
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        // Reads the encode flag for the full document image.
        return encodeFullDocumentImageNativeGet( getNativeContext() );
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        // Reads the encode flag for the signature image.
        return encodeSignatureImageNativeGet( getNativeContext() );
    }

    @Override
    public boolean shouldReturnFaceImage() {
        // Reads the return flag for the face image.
        return returnFaceImageNativeGet( getNativeContext() );
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        // Reads the return flag for the full document image.
        return returnFullDocumentImageNativeGet( getNativeContext() );
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        // Reads the return flag for the signature image.
        return returnSignatureImageNativeGet( getNativeContext() );
    }

    static {
        // Must run before any native method is called; the static initializer runs before the
        // first instance exists, so constructors and parcel restores find the library already
        // loaded.
        NativeLibraryLoader.ensureLoaded();

        CREATOR = new Parcelable.Creator<GermanyIdOldRecognizer>() {
            @Override
            public GermanyIdOldRecognizer createFromParcel( final Parcel in ) {
                // Allocates a new native context first, and the private parcel constructor then
                // restores state into it.
                return new GermanyIdOldRecognizer( in, nativeConstruct() );
            }

            @Override
            public GermanyIdOldRecognizer[] newArray( final int size ) {
                // Only allocates the array; its elements stay null.
                return new GermanyIdOldRecognizer[ size ];
            }
        };
    }

    /**
     * Private constructor of a GermanyIdOldRecognizer
     *
     * @param nativeContext
     *         native context
     */
    private GermanyIdOldRecognizer( final long nativeContext ) {
        // Gets the result context from the recognizer's own native context, so the recognizer and
        // its `Result` share one native object graph.
        super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ) );
    }

    /**
     * Private constructor used when restoring from a parcel
     *
     * @param in
     *         parcel
     * @param nativeContext
     *         native context
     */
    private GermanyIdOldRecognizer( final Parcel in, final long nativeContext ) {
        // Same pairing as the other constructor, with the parcel passed to the superclass to
        // restore the saved state.
        super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ),
                in );
    }
    /**
     * The remaining declarations are native accessors, each taking the recognizer context as its
     * first argument and used only by the forwarding methods above.
     */
    private static native boolean detectGlareNativeGet( long nativeContext );

    private static native void detectGlareNativeSet( long nativeContext, boolean value );

    private static native boolean encodeFaceImageNativeGet( long nativeContext );

    private static native void encodeFaceImageNativeSet( long nativeContext, boolean value );

    private static native boolean encodeFullDocumentImageNativeGet( long nativeContext );

    private static native void encodeFullDocumentImageNativeSet( long nativeContext, boolean value );

    private static native boolean encodeSignatureImageNativeGet( long nativeContext );

    private static native void encodeSignatureImageNativeSet( long nativeContext, boolean value );

    private static native int faceImageDpiNativeGet( long nativeContext );

    private static native void faceImageDpiNativeSet( long nativeContext, int value );

    private static native int fullDocumentImageDpiNativeGet( long nativeContext );

    private static native void fullDocumentImageDpiNativeSet( long nativeContext, int value );

    /**
     * The array layout here must match what `ImageExtensionFactors.createFromArray` and
     * `serializeToArray` expect.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet( long nativeContext );

    private static native void fullDocumentImageExtensionFactorsNativeSet( long nativeContext,
                                                                          float[] value );

    private static native boolean returnFaceImageNativeGet( long nativeContext );

    private static native void returnFaceImageNativeSet( long nativeContext, boolean value );

    private static native boolean returnFullDocumentImageNativeGet( long nativeContext );

    private static native void returnFullDocumentImageNativeSet( long nativeContext, boolean value );

    private static native boolean returnSignatureImageNativeGet( long nativeContext );

    private static native void returnSignatureImageNativeSet( long nativeContext, boolean value );

    private static native int signatureImageDpiNativeGet( long nativeContext );

    private static native void signatureImageDpiNativeSet( long nativeContext, int value );

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] recognizerState);

    private static native long nativeCopy( long nativeContext );

    /**
     * Takes two contexts: this recognizer's, and the result context of the recognizer being
     * consumed.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    /**
     * Backs `setExtractPlaceOfBirth`; its getter pair follows.
     */
    private static native void extractPlaceOfBirthNativeSet( long nativeContext, boolean value );

    private static native boolean extractPlaceOfBirthNativeGet( long nativeContext );


}

/*
 * Wraps a native recognizer for the back of a Singapore identity card. It reads an address, an
 * address change date, a card number, a blood group, a date of issue and an optional full-document
 * image, raw or encoded. Every option and field is stored on the native side and reached by
 * passing getNativeContext() to a static native method. The nested Result is bound to the result
 * context derived from the recognizer's handle. Both classes serialize, copy, destroy and parcel
 * their native state through paired native calls.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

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
 * Supports glare detection and the full-document image options, each forwarded to a native getter
 * or setter. Unlike the front-side recognizer it has no face image settings.
 */
@Deprecated
public final class SingaporeIdBackRecognizer extends Recognizer<SingaporeIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Holds only a native handle. Every field getter queries the native result when it is called,
     * and nothing is cached in Java.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Wraps an existing native result handle: the recognizer's own result context, a fresh one
         * from nativeConstruct, or a duplicate from nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the opaque byte form of the native result, which deserialize turns back into
         * native state for this same result type.
         */
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        public DateResult getAddressChangeDate() {
            return addressChangeDateNativeGet(getNativeContext());
        }

        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        /**
         * Still reads its value from the native result like the other getters. What it returns is
         * governed by the setExtractBloodGroup flag on the recognizer.
         */
        @Deprecated
        public String getBloodGroup() {
            return bloodGroupNativeGet(getNativeContext());
        }

        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // A zero context means the native result holds no full-document image, and the method
            // returns null in that case.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                // Builds the Image over the native handle, with this Result passed along as the
                // third argument.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }

            return null;
        }

        @Override
        public String toString() {
            return "Singapore Id Back Recognizer";
        }

        /**
         * Wraps a duplicate made by nativeCopy, so the clone does not share this object's native
         * handle.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult addressChangeDateNativeGet(long nativeContext);

        private static native String bloodGroupNativeGet(long nativeContext);

        private static native String cardNumberNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Allocates an empty native result before readFromParcel runs, because reading needs a
         * live handle to deserialize into.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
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

        private static native long nativeConstruct();

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);
    }

    static {
        // Runs when the outer class is initialized, loading the native library before its
        // constructors or static native methods are used.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Creates a fresh native recognizer and passes its handle to the private constructor, which
     * binds the matching Result.
     */
    public SingaporeIdBackRecognizer() {
        this(nativeConstruct());
    }

    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * The same instance returns immediately. Anything that is not a SingaporeIdBackRecognizer,
     * null included, raises IllegalArgumentException. Otherwise the other recognizer's result
     * handle is consumed natively into this one.
     */
    @Override
    public void consumeResultFrom(Entity other) {
        if (this == other) {
            return;
        } else if (!(other instanceof SingaporeIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SingaporeIdBackRecognizer");
        }

        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Copies the native recognizer and wraps the copy with a new Result bound to the copy's own
     * result context.
     */
    @Override
    public SingaporeIdBackRecognizer clone() {
        return new SingaporeIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Extraction flags live only in the native settings, so each getter reports the value last
     * stored natively.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public boolean shouldExtractAddressChangeDate() {
        return extractAddressChangeDateNativeGet(getNativeContext());
    }

    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    public void setExtractAddressChangeDate(boolean extractAddressChangeDate) {
        extractAddressChangeDateNativeSet(getNativeContext(), extractAddressChangeDate);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public boolean shouldExtractBloodGroup() {
        return extractBloodGroupNativeGet(getNativeContext());
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public void setExtractBloodGroup(boolean extractBloodGroup) {
        extractBloodGroupNativeSet(getNativeContext(), extractBloodGroup);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * DpiOptionsUtils.checkDpiRange runs before the native setter, so the check comes ahead of any
     * change to the stored DPI.
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Passes the factors as the float array from serializeToArray. A null argument throws
     * NullPointerException before the native setter is reached.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * Rebuilds the factors with createFromArray from the float array returned natively, mirroring
     * the layout used by the setter.
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Binds the Result to the result context that Entity.nativeGetNativeResultContext derives from
     * this recognizer's handle, so both objects see the same native result.
     */
    private SingaporeIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Also forwards the parcel to the base constructor, which restores the saved state into the
     * new native handle.
     */
    private SingaporeIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractAddressChangeDateNativeGet(long nativeContext);

    private static native void extractAddressChangeDateNativeSet(long nativeContext, boolean extractAddressChangeDate);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractBloodGroupNativeGet(long nativeContext);

    private static native void extractBloodGroupNativeSet(long nativeContext, boolean extractBloodGroup);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native long nativeConstruct();

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Allocates a new native recognizer and hands it together with the parcel to the private
     * constructor for restoring.
     */
    public static final Parcelable.Creator<SingaporeIdBackRecognizer> CREATOR = new Parcelable.Creator<SingaporeIdBackRecognizer>() {
        @Override
        public SingaporeIdBackRecognizer createFromParcel(Parcel in) {
            return new SingaporeIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public SingaporeIdBackRecognizer[] newArray(int size) {
            return new SingaporeIdBackRecognizer[size];
        }
    };

    private static native long nativeCopy(long nativeContext);

    /**
     * Receives this recognizer's handle followed by the other recognizer's result handle, as
     * supplied by consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
}

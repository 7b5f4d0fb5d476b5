/*
 * Wraps a native VIN parser and its result behind Java objects that hold native context handles.
 * Each VinParser is built around a native parser context, either newly constructed or copied by
 * clone. Its Result is created from the result context fetched from that parser context. Results
 * move between parsers through nativeConsumeResult. The Parcelable creators first build a new
 * native context and then fill it from the parcel.
 */
package com.microblink.entities.parsers.vin;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.secured.NativeLibraryLoader;
import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;

/**
 * <p>
 * This generic parser extracts a VIN from provided text.
 * </p>
 */
public final class VinParser extends Parser<VinParser.Result> {

    /**
     * Constructs VIN generic parser
     */
    public VinParser() {
        // Creates a new native parser context and passes it to the private constructor, which also
        // builds the matching Result.
        this(nativeConstruct());
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public VinParser clone() {
        // The native state, with its result, is copied into a new context.
        return new VinParser(nativeCopy(getNativeContext()));
    }

    @Override
    protected void deserialize(byte[] savedState) {

    }

    @Override
    protected byte[] serialize() {
        // Returning null means there is no parser state to save, and deserialize has nothing to
        // read back.
        return null;
    }

    @Override
    public void consumeResult(Result result) {
        // If the given result is already this parser's own result, the consume call is skipped, so
        // a context is never consumed into itself.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public void clearResult() {
        // A zero result handle tells the native side to clear this parser's result instead of
        // copying from another result.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        if (this != entity) {
            // The type check runs before the entity's result handle is read, so passing a
            // different parser type raises IllegalArgumentException rather than handing a foreign
            // result context to native code.
            if (!(entity instanceof VinParser)) {
                throw new IllegalArgumentException("Parameter type has to be VinParser");
            }
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    private VinParser(long nativeContext) {
        // The Result is built from the result context fetched from this parser's native context,
        // so reading it shows this parser's native result state.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long nativeParserResultContext);
    private static native long nativeCopy(long nativeContext);

    /**
     * Parcelable stuff
     */
    public static final Parcelable.Creator<VinParser> CREATOR = new Parcelable.Creator<VinParser>() {
        @Override
        public VinParser createFromParcel(Parcel parcel) {
            // A new native parser context is created first, and the superclass constructor is then
            // given the parcel along with it.
            return new VinParser(parcel, nativeConstruct());
        }

        @Override
        public VinParser[] newArray(int size) {
            return new VinParser[size];
        }
    };

    private VinParser(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * <p>
     * Result of the VIN parser.
     * </p>
     */
    public static final class Result extends Parser.Result {

        @Override
        protected byte[] serialize() {
            // The Result state is turned into bytes by native code, and deserialize hands those
            // same bytes back to native code.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Gets the extracted VIN
         *
         * @return String with VIN
         */
        public String getVin() {
            return vinNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns the VIN, so printing a result shows the extracted value directly.
            return getVin();
        }

        @Override
        protected void deserialize(byte[] savedState) {
            nativeDeserialize(getNativeContext(), savedState);
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Result clone() {
            // Copies the native result into a separate context, so the clone does not share state
            // with the parser it came from.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);
        private static native long nativeCopy(long nativeContext);
        private static native String vinNativeGet(long nativeContext);

        /**
         * Parcelable stuff
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // An empty native result is created first so that readFromParcel has a context to
                // fill from the parcel.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    static {
        // prepare native code before any native call
        NativeLibraryLoader.ensureLoaded();
    }
}

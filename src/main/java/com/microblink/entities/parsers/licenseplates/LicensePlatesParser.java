/*
 * Wraps a native license plate parser and its parsed result, each held as a long handle to native
 * memory, and forwards every operation to static native methods. The parser's Result is built
 * around a handle that nativeGetNativeResultContext derives from the parser's own native context,
 * so reading the result reads the parser's native state. Results can be copied, serialized and
 * restored from a Parcel through native calls. The parser writes no bytes of its own, so restoring
 * it from a Parcel builds a fresh native parser and passes the parcel to the base constructor.
 */
package com.microblink.entities.parsers.licenseplates;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.secured.NativeLibraryLoader;
import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;

public final class LicensePlatesParser extends Parser<LicensePlatesParser.Result> {

    /** Result of the license plate parser. */
    public static final class Result extends Parser.Result {
        private static native String licensePlateNativeGet(long nativeContext);

        private static native long nativeConstruct();
        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native byte[] nativeSerialize(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // An empty native result is allocated first so that readFromParcel has a live
                // handle to fill.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }


        
        @Override
        public LicensePlatesParser.Result clone() {
            // The clone wraps a separate native copy instead of sharing this result's handle.
            return new LicensePlatesParser.Result(nativeCopy(getNativeContext()));
        }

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

        /**
         * Parsed license plate.
         */
        public String getLicensePlate() {
            // The value is read from native state on each call, so it shows whatever the parser
            // last stored.
            return licensePlateNativeGet(getNativeContext());
        }

        /**
         * Returns the parsed license plate.
         * @return parsed license plate
         */
        @Override
        public String toString() {
            return getLicensePlate();
        }
    }
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);
    private static native long nativeCopy(long nativeContext);

    public static final Parcelable.Creator<LicensePlatesParser> CREATOR = new Parcelable.Creator<LicensePlatesParser>() {
        public LicensePlatesParser createFromParcel(Parcel in) {
            return new LicensePlatesParser(in, nativeConstruct());
        }

        public LicensePlatesParser[] newArray(int size) {
            return new LicensePlatesParser[size];
        }
    };

    public LicensePlatesParser() {
        this(nativeConstruct());
    }

    private LicensePlatesParser(long nativeContext) {
        // The Result gets no allocation of its own; its handle comes from the parser's context, so
        // the two stay linked.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private LicensePlatesParser(Parcel in, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public LicensePlatesParser clone() {
        // The native state, with its result, is copied into a new context.
        return new LicensePlatesParser(nativeCopy(getNativeContext()));
    }

    @Override
    public void clearResult() {
        // A zero result handle is passed in place of a source result to clear the stored result.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public void consumeResult(LicensePlatesParser.Result result) {
        // The native call is skipped when the argument is this parser's own result object, so a
        // result is never consumed into itself.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        if (this == entity) {
            // self-assignment is no-op
            return;
        }

        // Any other entity type is rejected before a native call can receive its result handle.
        if (!(entity instanceof LicensePlatesParser)) {
            throw new IllegalArgumentException("Parameter type has to be LicensePlatesParser");
        }

        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    protected byte[] serialize() {
        // Returning null here, with deserialize ignoring its input, means no parser state travels
        // as serialized bytes.
        return null;
    }

    @Override
    protected void deserialize(byte[] bytes) {
        // intentionally left blank
    }

    static {
        // This runs once, when the class loads, so the native methods are bound before any
        // constructor or CREATOR uses them.
        NativeLibraryLoader.ensureLoaded();
    }
}

// Stand-in for the OCR SDK's Entity: the base of recognizers and parsers, a Java face on a native
// context that holds the settings, with a Result on the native result context.
package com.microblink.entities;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Entity<T extends Entity.Result> implements Parcelable {

    private final long nativeContext;
    private final T result;

    protected Entity(long nativeContext, T result) {
        this.nativeContext = nativeContext;
        this.result = result;
    }

    /** Restores the settings and then the result, in the order writeToParcel wrote them. */
    protected Entity(long nativeContext, T result, Parcel in) {
        this(nativeContext, result);
        deserialize(in.createByteArray());
        result.readFromParcel(in);
    }

    public long getNativeContext() {
        return nativeContext;
    }

    public T getResult() {
        return result;
    }

    public abstract void consumeResultFrom(Entity entity);

    public abstract Entity clone();

    protected abstract byte[] serialize();

    protected abstract void deserialize(byte[] serialized);

    protected abstract void destruct(long nativeContext);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(serialize());
        result.writeToParcel(dest, flags);
    }

    @Override
    protected void finalize() throws Throwable {
        destruct(nativeContext);
        super.finalize();
    }

    /** The result context that the native entity owns. */
    protected static native long nativeGetNativeResultContext(long nativeContext);

    public abstract static class Result implements Parcelable {

        private final long nativeContext;

        protected Result(long nativeContext) {
            this.nativeContext = nativeContext;
        }

        public long getNativeContext() {
            return nativeContext;
        }

        public abstract Result clone();

        protected abstract byte[] serialize();

        protected abstract void deserialize(byte[] serialized);

        protected abstract void destruct(long nativeContext);

        protected void readFromParcel(Parcel in) {
            deserialize(in.createByteArray());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByteArray(serialize());
        }

        @Override
        protected void finalize() throws Throwable {
            destruct(nativeContext);
            super.finalize();
        }
    }
}

/*
 * Exposes a date that lives in native code: create hands day, month and year to the native side,
 * which returns a proxy, and each getter reads its field back through a native call on the proxy's
 * handle. The proxy owns that one handle and frees the native object at most once, either through
 * the destroy call or when the proxy is finalized.
 */
package com.belritra.datacapture.core.internal.module.common.date;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A calendar date as the native side holds it; a day of 0 means the day is unknown.
 */
public abstract class NativeDate {
    public abstract int day();

    public abstract int month();

    public abstract int year();

    public static NativeDate create(int day, int month, int year) {
        // The proxy's constructor is private, so the object is built by the native create around
        // its handle.
        return CppProxy.create(day, month, year);
    }

    private static final class CppProxy extends NativeDate {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle names no native object, so construction fails here rather than leaving
            // every later getter to use it.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet flips the flag atomically, so among repeated or concurrent calls only the
            // first frees the native object.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Frees the native object when the proxy is collected, unless destroy already did so.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeDate create(int day, int month, int year);

        @Override
        public int day() {
            return native_day(this.nativeRef);
        }

        private native int native_day(long nativeRef);

        @Override
        public int month() {
            return native_month(this.nativeRef);
        }

        private native int native_month(long nativeRef);

        @Override
        public int year() {
            return native_year(this.nativeRef);
        }

        private native int native_year(long nativeRef);
    }
}

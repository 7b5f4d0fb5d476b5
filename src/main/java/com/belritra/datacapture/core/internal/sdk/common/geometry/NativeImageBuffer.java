package com.belritra.datacapture.core.internal.sdk.common.geometry;

import java.util.ArrayList;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The image of one frame: one ARGB plane, or the Y, U and V planes of a YUV 4:2:0 image.
 */
public abstract class NativeImageBuffer {
    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * The pixels of an ARGB image, four bytes each (R, G, B, A in memory order).
     */
    public abstract byte[] toBitmap();

    /**
     * The pixel planes, each row after row without padding; U and V are subsampled 2x2.
     */
    public abstract ArrayList<byte[]> getPlanes();

    /**
     * Owns one native object through a non-zero handle and releases it at most once.
     */
    private static final class CppProxy extends NativeImageBuffer {
        /**
         * Set once by the first destroy call; getAndSet makes nativeDestroy run once even if
         * finalize and an explicit call race.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle refers to no native object, so it is refused.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Releases the native object if nothing released it before collection.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public int getWidth() {
            return native_getWidth(this.nativeRef);
        }

        private native int native_getWidth(long nativeRef);

        @Override
        public int getHeight() {
            return native_getHeight(this.nativeRef);
        }

        private native int native_getHeight(long nativeRef);

        @Override
        public byte[] toBitmap() {
            return native_toBitmap(this.nativeRef);
        }

        private native byte[] native_toBitmap(long nativeRef);

        @Override
        public ArrayList<byte[]> getPlanes() {
            // Every call crosses to native, so keep the result rather than calling it again in a
            // loop.
            return native_getPlanes(this.nativeRef);
        }

        private native ArrayList<byte[]> native_getPlanes(long nativeRef);
    }
}

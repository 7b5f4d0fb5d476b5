/*
 * Reads a frame's NV21 bytes through a static native call that needs no instance. The nested proxy
 * pairs a Java object with a native reference and releases it once, on whichever comes first of an
 * explicit destroy or finalize.
 */
package com.belritra.datacapture.core.internal.sdk.source;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Camera-specific data of a frame.
 */
public abstract class NativeCameraFrameData {
    /**
     * The NV21 bytes the camera delivered, or null when the frame did not come as NV21.
     */
    public static byte[] getByteBuffer(NativeFrameData frameData) {
        return CppProxy.getByteBuffer(frameData);
    }

    private static final class CppProxy extends NativeCameraFrameData {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero reference is refused here, so every proxy that exists points at a native
            // object.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // The atomic flag stops finalize from freeing the native object again after an
            // explicit destroy.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native byte[] getByteBuffer(NativeFrameData frameData);
    }
}

/*
 * Exposes one static native call, adjustRoi, which needs no instance. The nested proxy pairs a
 * Java object with a native reference that must be nonzero. It releases that reference at most
 * once, on whichever comes first of an explicit destroy or finalize.
 */
package com.belritra.datacapture.core.internal.sdk.ocr;

import com.belritra.datacapture.core.common.geometry.Rect;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Geometry helpers for OCR backends.
 */
public abstract class NativeExternalOcrBackendHelper {
    /**
     * Clamps a normalized area so that it lies inside the frame by at least the margin.
     */
    public static Rect adjustRoi(Rect roi, float margin) {
        return CppProxy.adjustRoi(roi, margin);
    }

    private static final class CppProxy extends NativeExternalOcrBackendHelper {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet(true) flips the flag atomically, so a second destroy, or finalize after an
            // explicit destroy, frees nothing again.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native Rect adjustRoi(Rect roi, float margin);
    }
}

package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.core.internal.module.data.NativeDataDecoding;
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionFactory;
import com.belritra.datacapture.core.internal.sdk.source.NativeAndroidCamera;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java view of a native data capture context: it holds the capture modes and hands each frame
 * to the enabled ones.
 */
public abstract class NativeDataCaptureContext {
    /**
     * Adding a mode twice keeps one entry.
     */
    public abstract void addMode(NativeDataCaptureMode mode);

    /**
     * Removing a mode that was not added does nothing.
     */
    public abstract void removeMode(NativeDataCaptureMode mode);

    /**
     * The factory that the native side makes its HTTPS sessions with.
     */
    public abstract void setHttpsSessionFactory(NativeHttpsSessionFactory factory);

    /**
     * Decodes the text of data, such as barcodes, whose ranges have different encodings.
     */
    public abstract void setDataDecoding(NativeDataDecoding dataDecoding);

    /**
     * The camera whose frames the context hands to its modes; null for none.
     */
    public abstract void setFrameSource(NativeAndroidCamera frameSource);

    /**
     * Told the context's status and warnings whenever they change.
     */
    public abstract void setStatusListener(NativeContextStatusListener listener);

    /**
     * The returned object comes from the native side and holds that object's handle.
     */
    public static NativeDataCaptureContext create() {
        return CppProxy.create();
    }

    /**
     * Owns one native object through a non-zero handle and releases it at most once.
     */
    private static final class CppProxy extends NativeDataCaptureContext {
        /**
         * Set once by the first destroy call; getAndSet makes nativeDestroy run once even if
         * finalize and an explicit call race.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Final, so one proxy always refers to the same native object.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle refers to no native object; failing here keeps every later native call
            // from receiving one.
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
         * Releases the native object if nothing released it before the proxy is collected.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeDataCaptureContext create();

        @Override
        public void addMode(NativeDataCaptureMode mode) {
            // Every forwarding method passes nativeRef, so none may be called after the handle has
            // gone to nativeDestroy.
            native_addMode(this.nativeRef, mode);
        }

        private native void native_addMode(long nativeRef, NativeDataCaptureMode mode);

        @Override
        public void removeMode(NativeDataCaptureMode mode) {
            native_removeMode(this.nativeRef, mode);
        }

        private native void native_removeMode(long nativeRef, NativeDataCaptureMode mode);

        @Override
        public void setHttpsSessionFactory(NativeHttpsSessionFactory factory) {
            native_setHttpsSessionFactory(this.nativeRef, factory);
        }

        private native void native_setHttpsSessionFactory(long nativeRef, NativeHttpsSessionFactory factory);

        @Override
        public void setDataDecoding(NativeDataDecoding dataDecoding) {
            native_setDataDecoding(this.nativeRef, dataDecoding);
        }

        private native void native_setDataDecoding(long nativeRef, NativeDataDecoding dataDecoding);

        @Override
        public void setFrameSource(NativeAndroidCamera frameSource) {
            native_setFrameSource(this.nativeRef, frameSource);
        }

        private native void native_setFrameSource(long nativeRef, NativeAndroidCamera frameSource);

        @Override
        public void setStatusListener(NativeContextStatusListener listener) {
            native_setStatusListener(this.nativeRef, listener);
        }

        private native void native_setStatusListener(long nativeRef, NativeContextStatusListener listener);
    }
}

package com.belritra.datacapture.core.internal.sdk.source;

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native side of the device's camera: it takes the camera's settings and its preview frames, and
 * hands each frame to the modes of the context the camera is the frame source of.
 */
public abstract class NativeAndroidCamera {
    /**
     * The future completes once the native side has taken the settings.
     */
    public abstract NativeWrappedFuture applySettingsWrapped(NativeCameraSettings settings);

    /**
     * One preview frame in NV21.
     */
    public abstract void onFrame(byte[] nv21, int width, int height);

    /**
     * The camera could not be switched on, for the given reason.
     */
    public abstract void onSwitchOnFailed(String reason);

    /**
     * Each call makes a new native camera and returns the proxy for its handle.
     */
    public static NativeAndroidCamera create() {
        return CppProxy.create();
    }

    /**
     * Owns one native object through a non-zero handle and releases it at most once.
     */
    private static final class CppProxy extends NativeAndroidCamera {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Refused, so no proxy ever holds a zero handle.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet lets only one caller free the object, even when an explicit destroy races
            // the finalizer.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Frees the object if nobody destroyed it first; the flag stops a second free.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeAndroidCamera create();

        @Override
        public NativeWrappedFuture applySettingsWrapped(NativeCameraSettings settings) {
            // The returned future completes once the native side has taken the settings.
            return native_applySettingsWrapped(this.nativeRef, settings);
        }

        private native NativeWrappedFuture native_applySettingsWrapped(long nativeRef, NativeCameraSettings settings);

        @Override
        public void onFrame(byte[] nv21, int width, int height) {
            // An NV21 buffer holds width*height*3/2 bytes: the full-size Y plane, then interleaved
            // VU at half resolution. For example, 640x480 gives 460800.
            native_onFrame(this.nativeRef, nv21, width, height);
        }

        private native void native_onFrame(long nativeRef, byte[] nv21, int width, int height);

        @Override
        public void onSwitchOnFailed(String reason) {
            native_onSwitchOnFailed(this.nativeRef, reason);
        }

        private native void native_onSwitchOnFailed(long nativeRef, String reason);
    }
}

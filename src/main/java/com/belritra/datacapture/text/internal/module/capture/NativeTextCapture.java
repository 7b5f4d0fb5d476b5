/*
 * Java face of a native text-capture mode: the static create hands a context and settings to
 * native code, and the returned CppProxy forwards every call through one long handle. Listeners,
 * settings, point of interest, success feedback and the enabled flag are all read or written on
 * the native side, so the proxy keeps no Java copy of that state. Settings reach the mode through
 * applySettingsWrapped, which returns a NativeWrappedFuture rather than a plain result, and
 * listener changes go through the Async-named methods. Release goes through
 * _djinni_private_destroy, which finalize also calls.
 */
package com.belritra.datacapture.text.internal.module.capture;

import com.belritra.datacapture.core.common.geometry.PointWithUnit;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;
import com.belritra.datacapture.core.internal.sdk.capture.NativeFeedback;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeTextCapture {
    public abstract void registerExternalOcrBackend(NativeExternalOcrBackend nativeExternalOcrBackend);

    public abstract NativeTextCaptureSession getSession();

    public abstract NativeWrappedFuture applySettingsWrapped(NativeTextCaptureSettings nativeTextCaptureSettings);

    public abstract void addListenerAsync(NativeTextCaptureListener nativeTextCaptureListener);

    public abstract void removeListenerAsync(NativeTextCaptureListener nativeTextCaptureListener);

    public abstract NativeDataCaptureContext getContext();

    public abstract PointWithUnit getPointOfInterest();

    public abstract void setPointOfInterest(PointWithUnit pointWithUnit);

    public abstract void setSuccessFeedback(NativeFeedback nativeFeedback);

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enabled);

    public abstract boolean isAttachedToContext();

    public abstract NativeDataCaptureMode asDataCaptureMode();

    /**
     * Concrete proxy whose only state is the destroyed flag and nativeRef.
     */
    private static final class CppProxy extends NativeTextCapture {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Opaque native handle, fixed at construction and never zero; it is the first argument of
         * each native_ method.
         */
        private final long nativeRef;

        /**
         * Native factory behind NativeTextCapture.create; the context and settings go straight to
         * native code.
         */
        public static native NativeTextCapture create(NativeDataCaptureContext context, NativeTextCaptureSettings settings);

        private native NativeDataCaptureMode native_asDataCaptureMode(long nativeRef);

        private native void native_addListenerAsync(long nativeRef, NativeTextCaptureListener nativeTextCaptureListener);

        private native NativeWrappedFuture native_applySettingsWrapped(long nativeRef, NativeTextCaptureSettings nativeTextCaptureSettings);

        private native NativeDataCaptureContext native_getContext(long nativeRef);

        private native PointWithUnit native_getPointOfInterest(long nativeRef);

        private native NativeTextCaptureSession native_getSession(long nativeRef);

        private native boolean native_isAttachedToContext(long nativeRef);

        private native boolean native_isEnabled(long nativeRef);

        private native void native_registerExternalOcrBackend(long nativeRef, NativeExternalOcrBackend nativeExternalOcrBackend);

        private native void native_removeListenerAsync(long nativeRef, NativeTextCaptureListener nativeTextCaptureListener);

        private native void native_setEnabled(long nativeRef, boolean enabled);

        private native void native_setPointOfInterest(long nativeRef, PointWithUnit pointWithUnit);

        private native void native_setSuccessFeedback(long nativeRef, NativeFeedback nativeFeedback);

        /**
         * Rejects a zero handle with a RuntimeException, so no proxy ever exists holding a zero
         * handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * Idempotent release: the first caller flips destroyed and frees the handle, and later
         * callers do nothing.
         */
        public void _djinni_private_destroy() {
            // getAndSet is atomic, so an explicit call racing finalize still frees the handle only
            // once.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Releases proxies that were never destroyed explicitly, using the same once-only path,
         * then chains to the superclass finalizer.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Each override below only puts this.nativeRef in front of its arguments and returns the
         * native result unchanged.
         */
        public void registerExternalOcrBackend(NativeExternalOcrBackend backend) {
            native_registerExternalOcrBackend(this.nativeRef, backend);
        }

        public NativeTextCaptureSession getSession() {
            return native_getSession(this.nativeRef);
        }

        public NativeWrappedFuture applySettingsWrapped(NativeTextCaptureSettings settings) {
            return native_applySettingsWrapped(this.nativeRef, settings);
        }

        /**
         * No null or duplicate check is done here; the listener object is handed to native code as
         * it is.
         */
        public void addListenerAsync(NativeTextCaptureListener listener) {
            native_addListenerAsync(this.nativeRef, listener);
        }

        public void removeListenerAsync(NativeTextCaptureListener listener) {
            native_removeListenerAsync(this.nativeRef, listener);
        }

        public NativeDataCaptureContext getContext() {
            return native_getContext(this.nativeRef);
        }

        public PointWithUnit getPointOfInterest() {
            return native_getPointOfInterest(this.nativeRef);
        }

        /**
         * The PointWithUnit is passed through unchanged; getPointOfInterest reads it back from the
         * native side.
         */
        public void setPointOfInterest(PointWithUnit pointOfInterest) {
            native_setPointOfInterest(this.nativeRef, pointOfInterest);
        }

        public void setSuccessFeedback(NativeFeedback feedback) {
            native_setSuccessFeedback(this.nativeRef, feedback);
        }

        public boolean isEnabled() {
            return native_isEnabled(this.nativeRef);
        }

        public void setEnabled(boolean enabled) {
            native_setEnabled(this.nativeRef, enabled);
        }

        public boolean isAttachedToContext() {
            return native_isAttachedToContext(this.nativeRef);
        }

        public NativeDataCaptureMode asDataCaptureMode() {
            return native_asDataCaptureMode(this.nativeRef);
        }
    }

    /**
     * Public entry point; the returned object comes directly from native code with no Java-side
     * validation.
     */
    public static NativeTextCapture create(NativeDataCaptureContext context, NativeTextCaptureSettings settings) {
        return CppProxy.create(context, settings);
    }
}

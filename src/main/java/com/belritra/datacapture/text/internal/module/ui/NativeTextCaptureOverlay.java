package com.belritra.datacapture.text.internal.module.ui;

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java view of a native text capture overlay; all state lives on the native side and is reached
 * through nativeRef.
 */
public abstract class NativeTextCaptureOverlay {

    /**
     * The overlay is created for one text capture mode and draws highlights for that mode's
     * captured text.
     */
    public static NativeTextCaptureOverlay create(NativeTextCapture textCapture) {
        return CppProxy.create(textCapture);
    }

    /**
     * Brush the overlay uses when none is set explicitly; obtained from native code without
     * needing an overlay instance.
     */
    public static NativeBrush defaultBrush() {
        return CppProxy.defaultBrush();
    }

    public abstract NativeDataCaptureOverlay asDataCaptureOverlay();

    /**
     * \brief Returns the brush currently used to render highlights for a captured text.
     *
     * @return The brush currently used to render highlights for a captured text.
     */
    public abstract NativeBrush getBrush();

    /**
     * \brief Returns whether scan area guides are being drawn for this mode.
     *
     * @return Whether scan area guides are being drawn for this mode.
     */
    public abstract boolean getShouldShowScanAreaGuides();

    /**
     * \brief Returns the viewfinder currently being used to visualize the scanning area.
     *
     * @return The viewfinder currently being used to visualize the scanning area.
     */
    public abstract NativeViewfinder getViewfinder();

    /**
     * \brief Sets the brush used for highlighting the recognized text.
     *
     * @param brush The brush used for highlighting the recognized text.
     */
    public abstract void setBrush(NativeBrush brush);

    /**
     * \brief Sets whether to draw scan area guides.
     *
     * @param shouldShowScanAreaGuides Whether to draw scan area guides.
     */
    public abstract void setShouldShowScanAreaGuides(boolean shouldShowScanAreaGuides);

    /**
     * \brief Sets the viewfinder to use to visualize the scanning area.
     *
     * @param viewfinder The viewfinder to use to visualize the scanning area.
     */
    public abstract void setViewfinder(NativeViewfinder viewfinder);

    /**
     * Proxy holding the native overlay handle; constructed only from native code with a non-zero
     * reference.
     */
    private static final class CppProxy extends NativeTextCaptureOverlay {

        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle so no native call is ever made on a missing object.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public static native NativeTextCaptureOverlay create(NativeTextCapture textCapture);

        public static native NativeBrush defaultBrush();

        /**
         * Frees the native overlay once; the atomic flag makes repeated or concurrent calls,
         * including the finalizer's, no-ops after the first.
         */
        public void _djinni_private_destroy() {
            boolean already_destroyed = destroyed.getAndSet(true);
            if (!already_destroyed) nativeDestroy(nativeRef);
        }

        /**
         * Releases the native overlay on collection if it was not destroyed explicitly; the flag
         * prevents a double free.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Returns the same native overlay as the generic overlay type so it can be added to a data
         * capture view.
         */
        @Override
        public NativeDataCaptureOverlay asDataCaptureOverlay() {
            return native_asDataCaptureOverlay(
                    this.nativeRef);
        }

        @Override
        public NativeBrush getBrush() {
            return native_getBrush(
                    this.nativeRef);
        }

        @Override
        public boolean getShouldShowScanAreaGuides() {
            return native_getShouldShowScanAreaGuides(
                    this.nativeRef);
        }

        @Override
        public NativeViewfinder getViewfinder() {
            return native_getViewfinder(
                    this.nativeRef);
        }

        @Override
        public void setBrush(NativeBrush brush) {
            native_setBrush(
                    this.nativeRef,
                    brush);
        }

        @Override
        public void setShouldShowScanAreaGuides(boolean shouldShowScanAreaGuides) {
            native_setShouldShowScanAreaGuides(
                    this.nativeRef,
                    shouldShowScanAreaGuides);
        }

        @Override
        public void setViewfinder(NativeViewfinder viewfinder) {
            native_setViewfinder(
                    this.nativeRef,
                    viewfinder);
        }

        /**
         * Must run at most once per nativeRef; only the flag-guarded destroy path calls it.
         */
        private native void nativeDestroy(long nativeRef);

        private native NativeDataCaptureOverlay native_asDataCaptureOverlay(long nativeRef);

        private native NativeBrush native_getBrush(long nativeRef);

        private native boolean native_getShouldShowScanAreaGuides(long nativeRef);

        private native NativeViewfinder native_getViewfinder(long nativeRef);

        private native void native_setBrush(long nativeRef, NativeBrush brush);

        private native void native_setShouldShowScanAreaGuides(long nativeRef, boolean shouldShowScanAreaGuides);

        private native void native_setViewfinder(long nativeRef, NativeViewfinder viewfinder);
    }
}

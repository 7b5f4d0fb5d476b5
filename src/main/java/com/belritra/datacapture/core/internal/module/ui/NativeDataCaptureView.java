/*
 * Proxies a native data capture view. create() builds the native view for a given native context
 * and returns it as the abstract type, and every call on the proxy forwards the stored handle and
 * its argument to a matching native method. The overlays added or removed and the two presenters
 * set here are handed to native code, which calls back into the presenters. The native object is
 * freed at most once, either by an explicit destroy or on finalization.
 */
package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java view of the native part of a data capture view: the overlays it draws.
 */
public abstract class NativeDataCaptureView {
    public abstract void addOverlay(NativeDataCaptureOverlay overlay);

    public abstract void removeOverlay(NativeDataCaptureOverlay overlay);

    public abstract void setNotificationPresenter(NativeNotificationPresenter presenter);

    public abstract void setHintPresenter(NativeHintPresenter presenter);

    public static NativeDataCaptureView create(NativeDataCaptureContext context) {
        // The context goes straight to native code, and the Java proxy keeps only the resulting
        // handle.
        return CppProxy.create(context);
    }

    private static final class CppProxy extends NativeDataCaptureView {
        /**
         * Guards nativeDestroy so the handle is released once, even when destroy runs both
         * explicitly and from finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle names no native object, so the proxy refuses to exist rather than
            // forward calls to nothing.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // Only the caller that flips the flag from false to true releases the native view.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeDataCaptureView create(NativeDataCaptureContext context);

        @Override
        public void addOverlay(NativeDataCaptureOverlay overlay) {
            native_addOverlay(this.nativeRef, overlay);
        }

        private native void native_addOverlay(long nativeRef, NativeDataCaptureOverlay overlay);

        @Override
        public void removeOverlay(NativeDataCaptureOverlay overlay) {
            native_removeOverlay(this.nativeRef, overlay);
        }

        private native void native_removeOverlay(long nativeRef, NativeDataCaptureOverlay overlay);

        @Override
        public void setNotificationPresenter(NativeNotificationPresenter presenter) {
            // The presenter goes straight to native code, which later calls showNotification on
            // it. No Java-side reference is kept here.
            native_setNotificationPresenter(this.nativeRef, presenter);
        }

        private native void native_setNotificationPresenter(long nativeRef, NativeNotificationPresenter presenter);

        @Override
        public void setHintPresenter(NativeHintPresenter presenter) {
            native_setHintPresenter(this.nativeRef, presenter);
        }

        private native void native_setHintPresenter(long nativeRef, NativeHintPresenter presenter);
    }
}

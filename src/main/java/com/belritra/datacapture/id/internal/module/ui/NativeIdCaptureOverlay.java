/*
 * Lets Java drive an ID capture mode's overlay, which lives on the native side. Static factories
 * build an overlay for a NativeIdCapture and supply default brushes for the localized, rejected
 * and captured states. Instance methods read and write those brushes, the frame's corner and line
 * style, and the chosen IdLayout. The inner CppProxy implements every abstract method by passing
 * its nonzero native handle to a matching private native method. Java keeps no copy of any
 * setting. The native object is released only once, by _djinni_private_destroy or when the proxy
 * is finalized.
 */
package com.belritra.datacapture.id.internal.module.ui;

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture;
import com.belritra.datacapture.id.ui.IdLayout;
import com.belritra.datacapture.id.ui.IdLayoutLineStyle;
import com.belritra.datacapture.id.ui.IdLayoutStyle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The native overlay of an ID capture mode: its brushes, layout frame style and the layout chosen
 * by hand. getManuallySelectedIdLayout returns what setIdLayout stored.
 */
@SuppressWarnings("JniMissingFunction")
public abstract class NativeIdCaptureOverlay {
    /**
     * Returns the overlay that the native create method builds for the given mode; Java does no
     * check of its own on mode.
     */
    public static NativeIdCaptureOverlay create(NativeIdCapture mode) {
        return CppProxy.create(mode);
    }

    /**
     * These three brush factories forward to static native methods and need no overlay instance,
     * so a caller can obtain a default brush before or without calling create.
     */
    public static NativeBrush defaultLocalizedBrush() {
        return CppProxy.defaultLocalizedBrush();
    }

    public static NativeBrush defaultRejectedBrush() {
        return CppProxy.defaultRejectedBrush();
    }

    public static NativeBrush defaultCapturedBrush() {
        return CppProxy.defaultCapturedBrush();
    }

    /**
     * Returns this overlay as a NativeDataCaptureOverlay, the core overlay type, so it can be
     * passed to code that takes that type.
     */
    public abstract NativeDataCaptureOverlay asDataCaptureOverlay();

    /**
     * Java stores nothing here: each getter asks native code again, so these getter and setter
     * pairs share only the native object's state.
     */
    public abstract IdLayoutStyle getIdLayoutStyle();

    public abstract void setIdLayoutStyle(IdLayoutStyle style);

    public abstract IdLayoutLineStyle getIdLayoutLineStyle();

    public abstract void setIdLayoutLineStyle(IdLayoutLineStyle style);

    public abstract NativeBrush getLocalizedBrush();

    public abstract void setLocalizedBrush(NativeBrush brush);

    public abstract NativeBrush getRejectedBrush();

    public abstract void setRejectedBrush(NativeBrush brush);

    public abstract NativeBrush getCapturedBrush();

    public abstract void setCapturedBrush(NativeBrush brush);

    public abstract IdLayout getManuallySelectedIdLayout();

    /**
     * Takes any IdLayout constant, AUTO and NONE included, and forwards it to native code
     * unchanged.
     */
    public abstract void setIdLayout(IdLayout layout);

    /**
     * Owns one native handle and turns each abstract method into a call to a private native method
     * that takes that handle as its first argument.
     */
    private static final class CppProxy extends NativeIdCaptureOverlay
    {
        private final long nativeRef;
        /**
         * Becomes true once the native object is released; getAndSet lets only one caller run
         * nativeDestroy, even when destroy and finalize race on different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Nothing in the enclosing class calls this private constructor, so only JNI creates a
         * proxy; a zero handle throws RuntimeException, so every proxy holds a nonzero one.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * Releases the native object. Example: the first call sees destroyed as false, sets it to
         * true and runs nativeDestroy; a second call, or the later finalize, sees true and skips
         * the release.
         */
        public void _djinni_private_destroy()
        {
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        /**
         * Releases the native object when the garbage collector finalizes the proxy, unless
         * _djinni_private_destroy already did, and then runs the superclass finalize.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeIdCaptureOverlay create(NativeIdCapture mode);

        public static native NativeBrush defaultLocalizedBrush();

        public static native NativeBrush defaultRejectedBrush();

        public static native NativeBrush defaultCapturedBrush();

        @Override
        public NativeDataCaptureOverlay asDataCaptureOverlay()
        {
            // This override and each one below pass nativeRef to their private native method and
            // return its result unchanged.
            return native_asDataCaptureOverlay(this.nativeRef);
        }
        private native NativeDataCaptureOverlay native_asDataCaptureOverlay(long nativeRef);

        @Override
        public IdLayoutStyle getIdLayoutStyle()
        {
            return native_getIdLayoutStyle(this.nativeRef);
        }
        private native IdLayoutStyle native_getIdLayoutStyle(long nativeRef);

        @Override
        public void setIdLayoutStyle(IdLayoutStyle style)
        {
            native_setIdLayoutStyle(this.nativeRef, style);
        }
        private native void native_setIdLayoutStyle(long nativeRef, IdLayoutStyle style);

        @Override
        public IdLayoutLineStyle getIdLayoutLineStyle()
        {
            return native_getIdLayoutLineStyle(this.nativeRef);
        }
        private native IdLayoutLineStyle native_getIdLayoutLineStyle(long nativeRef);

        @Override
        public void setIdLayoutLineStyle(IdLayoutLineStyle style)
        {
            native_setIdLayoutLineStyle(this.nativeRef, style);
        }
        private native void native_setIdLayoutLineStyle(long nativeRef, IdLayoutLineStyle style);

        @Override
        public NativeBrush getLocalizedBrush()
        {
            return native_getLocalizedBrush(this.nativeRef);
        }
        private native NativeBrush native_getLocalizedBrush(long nativeRef);

        @Override
        public void setLocalizedBrush(NativeBrush brush)
        {
            native_setLocalizedBrush(this.nativeRef, brush);
        }
        private native void native_setLocalizedBrush(long nativeRef, NativeBrush brush);

        @Override
        public NativeBrush getRejectedBrush()
        {
            return native_getRejectedBrush(this.nativeRef);
        }
        private native NativeBrush native_getRejectedBrush(long nativeRef);

        @Override
        public void setRejectedBrush(NativeBrush brush)
        {
            native_setRejectedBrush(this.nativeRef, brush);
        }
        private native void native_setRejectedBrush(long nativeRef, NativeBrush brush);

        @Override
        public NativeBrush getCapturedBrush()
        {
            return native_getCapturedBrush(this.nativeRef);
        }
        private native NativeBrush native_getCapturedBrush(long nativeRef);

        @Override
        public void setCapturedBrush(NativeBrush brush)
        {
            native_setCapturedBrush(this.nativeRef, brush);
        }
        private native void native_setCapturedBrush(long nativeRef, NativeBrush brush);

        @Override
        public IdLayout getManuallySelectedIdLayout()
        {
            return native_getManuallySelectedIdLayout(this.nativeRef);
        }
        private native IdLayout native_getManuallySelectedIdLayout(long nativeRef);

        @Override
        public void setIdLayout(IdLayout layout)
        {
            native_setIdLayout(this.nativeRef, layout);
        }
        private native void native_setIdLayout(long nativeRef, IdLayout layout);
    }
}

/*
 * Exposes a rejected document's location through a private CppProxy that holds a native pointer
 * and forwards getLocation to native code. The native object is freed once, on an explicit destroy
 * or on finalization.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A document that was found but rejected; only its location can be read.
 */
public abstract class NativeRejectedId {
    /**
     * Read through native code on each call, since the proxy keeps only the pointer.
     */
    public abstract Quadrilateral getLocation();

    private static final class CppProxy extends NativeRejectedId
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero pointer is refused, so getLocation always has a native object to read.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The first call sees false and frees the native object. A repeat call, for example
            // from finalize, sees true and skips.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public Quadrilateral getLocation()
        {
            return native_getLocation(this.nativeRef);
        }
        private native Quadrilateral native_getLocation(long nativeRef);
    }
}

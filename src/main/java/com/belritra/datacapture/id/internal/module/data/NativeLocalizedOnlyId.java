/*
 * Represents a detected ID that carries only a location. create takes a NativeLocalizedIdType, and
 * the only data exposed is the location, which can be read and replaced. The CppProxy subclass
 * forwards both calls, with its nativeRef, to native methods. It tears down the native object
 * once, through _djinni_private_destroy or finalization.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeLocalizedOnlyId {
    /**
     * The type argument is passed unchanged to the native factory; the Java side keeps no field
     * for it and offers no getter for it.
     */
    public static NativeLocalizedOnlyId create(NativeLocalizedIdType type) {
        return CppProxy.create(type);
    }

    public abstract Quadrilateral getLocation();

    public abstract void setLocation(Quadrilateral quadrilateral);

    private static final class CppProxy extends NativeLocalizedOnlyId
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the first call, which sees false from getAndSet, reaches nativeDestroy.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeLocalizedOnlyId create(NativeLocalizedIdType type);

        @Override
        public Quadrilateral getLocation()
        {
            return native_getLocation(this.nativeRef);
        }
        private native Quadrilateral native_getLocation(long nativeRef);

        @Override
        public void setLocation(Quadrilateral quadrilateral)
        {
            // Replaces the stored location through the handle; getLocation above returns whatever
            // the native side then holds.
            native_setLocation(this.nativeRef, quadrilateral);
        }
        private native void native_setLocation(long nativeRef, Quadrilateral quadrilateral);
    }
}

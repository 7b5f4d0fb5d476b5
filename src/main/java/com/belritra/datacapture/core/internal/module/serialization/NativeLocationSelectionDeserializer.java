/*
 * Gives the Java side a native deserializer: create returns a proxy built by native code, and each
 * method forwards to the native object through the proxy's handle. A mode deserializer reads JSON
 * into selections through it and then takes the last one; once taken, the getter yields null until
 * another is built. The proxy frees the native object once, on destroy or finalization.
 */
package com.belritra.datacapture.core.internal.module.serialization;

import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds location selections from JSON and keeps the last one built until it is taken.
 */
public abstract class NativeLocationSelectionDeserializer {
    public abstract NativeLocationSelection locationSelectionFromJson(NativeJsonValue json);

    /**
     * Null when nothing was built since the last call.
     */
    public abstract NativeLocationSelection getAndResetLastLocationSelection();

    public static NativeLocationSelectionDeserializer create() {
        // The proxy's constructor is private, so the native create builds it around its handle.
        return CppProxy.create();
    }

    private static final class CppProxy extends NativeLocationSelectionDeserializer {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                // A zero handle names no native object, so the proxy refuses it.
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // Only the first call flips the flag, so the native object is never freed twice.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeLocationSelectionDeserializer create();

        @Override
        public NativeLocationSelection locationSelectionFromJson(NativeJsonValue json) {
            // The handle ties the call to this deserializer's own native object.
            return native_locationSelectionFromJson(this.nativeRef, json);
        }

        private native NativeLocationSelection native_locationSelectionFromJson(long nativeRef, NativeJsonValue json);

        @Override
        public NativeLocationSelection getAndResetLastLocationSelection() {
            return native_getAndResetLastLocationSelection(this.nativeRef);
        }

        private native NativeLocationSelection native_getAndResetLastLocationSelection(long nativeRef);
    }
}

/*
 * Wraps the cloud service's verdict in a native object whose only query is allChecksPassed. create
 * builds one from a boolean, and allChecksPassed asks native code for the value on every call,
 * since no Java field holds it. The inner CppProxy keeps the nonzero handle and releases it once.
 */
package com.belritra.datacapture.id.internal.module.verification.aamvacloud;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The service's verdict on one document.
 */
@SuppressWarnings("JniMissingFunction")
public abstract class NativeAamvaCloudVerifierResult {
    public static NativeAamvaCloudVerifierResult create(boolean allChecksPassed) {
        return CppProxy.create(allChecksPassed);
    }

    public abstract boolean allChecksPassed();

    private static final class CppProxy extends NativeAamvaCloudVerifierResult
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Throws RuntimeException on a zero handle, so every proxy wraps a nonzero native
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the first caller to flip destroyed runs nativeDestroy, so an explicit destroy
            // followed by finalize releases the native object once.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native NativeAamvaCloudVerifierResult create(boolean allChecksPassed);

        @Override
        public boolean allChecksPassed()
        {
            return native_allChecksPassed(this.nativeRef);
        }
        private native boolean native_allChecksPassed(long nativeRef);
    }
}

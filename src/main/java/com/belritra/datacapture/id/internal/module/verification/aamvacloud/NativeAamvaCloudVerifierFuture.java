/*
 * Holds a pending cloud verification answer. Its then method registers a
 * NativeAamvaCloudVerifierCallable, whose run receives the NativeAamvaCloudVerifierResponse. No
 * Java factory exists; callers get one as the return value of
 * NativeAamvaCloudVerifier.verifyWrapped. The inner CppProxy forwards then with its native handle
 * and releases the native object once.
 */
package com.belritra.datacapture.id.internal.module.verification.aamvacloud;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The pending answer of one cloud verification; the callable runs once it is known.
 */
@SuppressWarnings("JniMissingFunction")
public abstract class NativeAamvaCloudVerifierFuture {
    public abstract void then(NativeAamvaCloudVerifierCallable callable);

    private static final class CppProxy extends NativeAamvaCloudVerifierFuture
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
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void then(NativeAamvaCloudVerifierCallable callable)
        {
            // Hands the callable to native code; nothing in this class calls run, so the time and
            // thread of the callback are set on the native side.
            native_then(this.nativeRef, callable);
        }
        private native void native_then(long nativeRef, NativeAamvaCloudVerifierCallable callable);
    }
}

/*
 * Starts cloud verification of a captured ID's AAMVA data. create uses the capture context alone,
 * while createWithEndpoint also takes a NativeAamvaCloudEndpoint. verifyWrapped returns a
 * NativeAamvaCloudVerifierFuture rather than the answer itself. A caller gets the response by
 * passing a NativeAamvaCloudVerifierCallable to that future's then. The inner CppProxy forwards
 * each call with its nonzero native handle and releases the native object once.
 */
package com.belritra.datacapture.id.internal.module.verification.aamvacloud;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends a captured ID's AAMVA data to the cloud verification service of the context's endpoint,
 * or of the one given, and answers through a future.
 */
@SuppressWarnings("JniMissingFunction")
public abstract class NativeAamvaCloudVerifier {
    public static NativeAamvaCloudVerifier create(NativeDataCaptureContext context) {
        return CppProxy.create(context);
    }

    public static NativeAamvaCloudVerifier createWithEndpoint(NativeDataCaptureContext context, NativeAamvaCloudEndpoint endpoint) {
        return CppProxy.createWithEndpoint(context, endpoint);
    }

    public abstract NativeAamvaCloudVerifierFuture verifyWrapped(NativeCapturedId capturedId);

    private static final class CppProxy extends NativeAamvaCloudVerifier
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Nothing in the enclosing class calls this private constructor, so only JNI creates a
         * proxy; a zero handle throws RuntimeException.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet(true) lets only the first destroy or finalize call reach nativeDestroy; every
         * later call finds the flag set and does nothing.
         */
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

        public static native NativeAamvaCloudVerifier create(NativeDataCaptureContext context);

        public static native NativeAamvaCloudVerifier createWithEndpoint(NativeDataCaptureContext context, NativeAamvaCloudEndpoint endpoint);

        @Override
        public NativeAamvaCloudVerifierFuture verifyWrapped(NativeCapturedId capturedId)
        {
            // Passes the captured ID to native code along with the handle and returns the native
            // future unchanged.
            return native_verifyWrapped(this.nativeRef, capturedId);
        }
        private native NativeAamvaCloudVerifierFuture native_verifyWrapped(long nativeRef, NativeCapturedId capturedId);
    }
}

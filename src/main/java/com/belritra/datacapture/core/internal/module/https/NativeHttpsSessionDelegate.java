/*
 * The abstract method is the completion callback a session calls; the private proxy forwards it to
 * the native object behind its handle. Its constructor is private, so proxies come from native
 * code, and each owns one handle that it frees once, on destroy or finalization.
 */
package com.belritra.datacapture.core.internal.module.https;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native object told when a session's task has completed.
 */
public abstract class NativeHttpsSessionDelegate {
    public abstract void didComplete(NativeHttpsSession session, NativeHttpsTask task);

    private static final class CppProxy extends NativeHttpsSessionDelegate
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle would name no native object, so it is rejected at once.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the first call sees false from getAndSet, so the native object is freed once
            // even if destroy and finalization both run.
            boolean do_destroy = !destroyed.getAndSet(true);
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void didComplete(NativeHttpsSession session, NativeHttpsTask task)
        {
            // The handle picks which native delegate is told of the completion.
            native_didComplete(this.nativeRef, session, task);
        }
        private native void native_didComplete(long nativeRef, NativeHttpsSession session, NativeHttpsTask task);
    }
}

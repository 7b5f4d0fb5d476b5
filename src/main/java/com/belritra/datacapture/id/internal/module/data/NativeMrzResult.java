/*
 * Reads the machine readable zone fields of a captured document from native memory through a
 * private CppProxy. Each getter forwards the stored nativeRef to a private native method, so
 * values are fetched at call time and none are copied into Java fields. The proxy frees its native
 * object once, on an explicit destroy or on finalization.
 */
package com.belritra.datacapture.id.internal.module.data;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The machine readable zone of a captured document, held in native memory.
 */
public abstract class NativeMrzResult {
    public abstract String getDocumentCode();

    /**
     * A primitive boolean, so it always holds a value, unlike the String getters.
     */
    public abstract boolean getNamesAreTruncated();

    public abstract String getOptional();

    /**
     * getOptional and getOptional1 are separate native reads that return distinct fields, and
     * neither is derived from the other in Java.
     */
    public abstract String getOptional1();

    /**
     * Returns the captured zone as a single String from its own native read, separate from the
     * individual field getters above.
     */
    public abstract String getCapturedMrz();

    private static final class CppProxy extends NativeMrzResult
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero pointer so the getters below never pass an empty native reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean do_destroy = !destroyed.getAndSet(true);
            // nativeDestroy runs only when getAndSet found the flag false, which happens just once
            // per proxy.
            if (do_destroy) nativeDestroy(nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String getDocumentCode()
        {
            return native_getDocumentCode(this.nativeRef);
        }
        private native String native_getDocumentCode(long nativeRef);

        @Override
        public boolean getNamesAreTruncated()
        {
            return native_getNamesAreTruncated(this.nativeRef);
        }
        private native boolean native_getNamesAreTruncated(long nativeRef);

        @Override
        public String getOptional()
        {
            return native_getOptional(this.nativeRef);
        }
        private native String native_getOptional(long nativeRef);

        @Override
        public String getOptional1()
        {
            return native_getOptional1(this.nativeRef);
        }
        private native String native_getOptional1(long nativeRef);

        @Override
        public String getCapturedMrz()
        {
            return native_getCapturedMrz(this.nativeRef);
        }
        private native String native_getCapturedMrz(long nativeRef);
    }
}

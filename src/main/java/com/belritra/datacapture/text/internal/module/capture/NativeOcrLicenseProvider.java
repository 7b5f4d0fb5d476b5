/*
 * Exposes a licensee and a license string held by a native object; create asks native code for an
 * instance, and the private CppProxy subclass forwards each getter through its stored handle.
 */
package com.belritra.datacapture.text.internal.module.capture;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeOcrLicenseProvider {
    public abstract String getLicensee();

    public abstract String getLicense();

    /**
     * Holds a nonzero native handle; both getters pass it along, and _djinni_private_destroy
     * releases it.
     */
    private static final class CppProxy extends NativeOcrLicenseProvider {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        public static native NativeOcrLicenseProvider create();

        private native void nativeDestroy(long nativeRef);

        private native String native_getLicense(long nativeRef);

        private native String native_getLicensee(long nativeRef);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet makes nativeDestroy run at most once, even when called explicitly and
            // again from finalize.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public String getLicensee() {
            return native_getLicensee(this.nativeRef);
        }

        public String getLicense() {
            return native_getLicense(this.nativeRef);
        }
    }

    /**
     * Returns whatever the native factory yields, without any Java-side check.
     */
    public static NativeOcrLicenseProvider create() {
        return CppProxy.create();
    }
}

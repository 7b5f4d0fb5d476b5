/*
 * Read-only view of a native capture session: the frame sequence id, the captured texts and a JSON
 * string all come from native calls made through the proxy's handle. There is no public factory,
 * so sessions are obtained from NativeTextCapture.getSession or from the session argument of a
 * listener's onScan.
 */
package com.belritra.datacapture.text.internal.module.capture;

import com.belritra.datacapture.text.internal.module.data.NativeCapturedText;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeTextCaptureSession {
    public abstract long getFrameSeqIdAndroid();

    public abstract ArrayList<NativeCapturedText> getCapturedTexts();

    public abstract String toJson();

    private static final class CppProxy extends NativeTextCaptureSession {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native ArrayList<NativeCapturedText> native_getCapturedTexts(long nativeRef);

        private native long native_getFrameSeqIdAndroid(long nativeRef);

        private native String native_toJson(long nativeRef);

        private native void nativeDestroy(long nativeRef);

        /**
         * Same zero check as the other proxies, written as an early return: a nonzero handle is
         * stored, and zero throws.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        /**
         * Frees the native session at most once, whether reached explicitly or from finalize.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public long getFrameSeqIdAndroid() {
            return native_getFrameSeqIdAndroid(this.nativeRef);
        }

        public ArrayList<NativeCapturedText> getCapturedTexts() {
            return native_getCapturedTexts(this.nativeRef);
        }

        public String toJson() {
            return native_toJson(this.nativeRef);
        }
    }
}

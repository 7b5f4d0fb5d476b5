/*
 * Mutable capture settings stored in a native object: createFromJson builds one from a
 * NativeJsonValue, and the CppProxy turns each getter and setter into a native call carrying its
 * handle. The values cover the recognition backend name, recognition direction, location
 * selection, a k-out-of-n filter's window size and threshold, a duplicate-filter time in
 * milliseconds, and license key and licensee strings. Nothing is cached in Java, so a getter
 * reports whatever native code returns at that moment. A settings object is what
 * NativeTextCapture.create and applySettingsWrapped take.
 */
package com.belritra.datacapture.text.internal.module.capture;

import com.belritra.datacapture.core.common.Direction;
import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeTextCaptureSettings {
    /**
     * Plain int with no Java-side range check; the value is whatever the native object holds.
     */
    public abstract int getDuplicateFilterMillis();

    /**
     * Threshold and window size are stored and read independently; setting one never touches the
     * other on the Java side.
     */
    public abstract int getKOutOfNFilterThreshold();

    public abstract int getKOutOfNFilterWindowSize();

    public abstract String getLicenseKey();

    public abstract String getLicensee();

    public abstract NativeLocationSelection getLocationSelection();

    /**
     * The backend is chosen by a free-form String, not an enum, so any value reaches native code
     * unvalidated.
     */
    public abstract String getRecognitionBackend();

    public abstract Direction getUserRecognitionDirection();

    public abstract void setDuplicateFilterMillis(int millis);

    public abstract void setKOutOfNFilterThreshold(int threshold);

    public abstract void setKOutOfNFilterWindowSize(int size);

    public abstract void setLicenseKey(String licenseKey);

    public abstract void setLicensee(String licensee);

    public abstract void setLocationSelection(NativeLocationSelection nativeLocationSelection);

    public abstract void setRecognitionBackend(String backend);

    public abstract void setUserRecognitionDirection(Direction direction);

    /**
     * Proxy whose state is just the destroyed flag and the handle; every override is a one-line
     * forward.
     */
    private static final class CppProxy extends NativeTextCaptureSettings {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * Native factory fed by the public createFromJson; the JSON value goes over unchanged.
         */
        public static native NativeTextCaptureSettings createFromJson(NativeJsonValue value);

        private native int native_getDuplicateFilterMillis(long nativeRef);

        private native int native_getKOutOfNFilterThreshold(long nativeRef);

        private native int native_getKOutOfNFilterWindowSize(long nativeRef);

        private native String native_getLicenseKey(long nativeRef);

        private native String native_getLicensee(long nativeRef);

        private native NativeLocationSelection native_getLocationSelection(long nativeRef);

        private native String native_getRecognitionBackend(long nativeRef);

        private native Direction native_getUserRecognitionDirection(long nativeRef);

        private native void native_setDuplicateFilterMillis(long nativeRef, int millis);

        private native void native_setKOutOfNFilterThreshold(long nativeRef, int threshold);

        private native void native_setKOutOfNFilterWindowSize(long nativeRef, int size);

        private native void native_setLicenseKey(long nativeRef, String licenseKey);

        private native void native_setLicensee(long nativeRef, String licensee);

        private native void native_setLocationSelection(long nativeRef, NativeLocationSelection nativeLocationSelection);

        private native void native_setRecognitionBackend(long nativeRef, String backend);

        private native void native_setUserRecognitionDirection(long nativeRef, Direction direction);

        private native void nativeDestroy(long nativeRef);

        /**
         * Stores a nonzero handle and returns early; falling through means the handle was zero,
         * which throws.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        /**
         * Once-only release guarded by the atomic destroyed flag; repeat calls, including from
         * finalize, are no-ops.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Covers proxies never destroyed explicitly, then defers to the superclass finalizer.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Overrides appear in a different order than the abstract declarations; each still maps
         * one-to-one to its native_ counterpart.
         */
        public String getRecognitionBackend() {
            return native_getRecognitionBackend(this.nativeRef);
        }

        public void setRecognitionBackend(String backend) {
            native_setRecognitionBackend(this.nativeRef, backend);
        }

        public Direction getUserRecognitionDirection() {
            return native_getUserRecognitionDirection(this.nativeRef);
        }

        public void setUserRecognitionDirection(Direction direction) {
            native_setUserRecognitionDirection(this.nativeRef, direction);
        }

        public NativeLocationSelection getLocationSelection() {
            return native_getLocationSelection(this.nativeRef);
        }

        public void setLocationSelection(NativeLocationSelection selection) {
            native_setLocationSelection(this.nativeRef, selection);
        }

        /**
         * Window size and threshold setters forward ints as given, so a zero or negative value is
         * passed on untouched.
         */
        public void setKOutOfNFilterWindowSize(int size) {
            native_setKOutOfNFilterWindowSize(this.nativeRef, size);
        }

        public int getKOutOfNFilterWindowSize() {
            return native_getKOutOfNFilterWindowSize(this.nativeRef);
        }

        public void setKOutOfNFilterThreshold(int threshold) {
            native_setKOutOfNFilterThreshold(this.nativeRef, threshold);
        }

        public int getKOutOfNFilterThreshold() {
            return native_getKOutOfNFilterThreshold(this.nativeRef);
        }

        public void setDuplicateFilterMillis(int millis) {
            native_setDuplicateFilterMillis(this.nativeRef, millis);
        }

        public int getDuplicateFilterMillis() {
            return native_getDuplicateFilterMillis(this.nativeRef);
        }

        /**
         * License key and licensee are plain Strings sent straight to native code, null included.
         */
        public void setLicenseKey(String licenseKey) {
            native_setLicenseKey(this.nativeRef, licenseKey);
        }

        public String getLicenseKey() {
            return native_getLicenseKey(this.nativeRef);
        }

        public void setLicensee(String licensee) {
            native_setLicensee(this.nativeRef, licensee);
        }

        public String getLicensee() {
            return native_getLicensee(this.nativeRef);
        }
    }

    /**
     * Public entry point; it returns the native factory's result directly.
     */
    public static NativeTextCaptureSettings createFromJson(NativeJsonValue value) {
        return CppProxy.createFromJson(value);
    }
}

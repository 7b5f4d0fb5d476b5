// Stand-in for the OCR SDK's native library loader: loads the engine's library once per process.
package com.microblink.blinkid.secured;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeLibraryLoader {

    private static final AtomicBoolean loaded = new AtomicBoolean(false);

    private NativeLibraryLoader() {}

    public static void ensureLoaded() {
        if (loaded.compareAndSet(false, true)) {
            System.loadLibrary("ocr-engine");
        }
    }
}

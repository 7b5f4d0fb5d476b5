/*
 * Singleton holding one vendor-specific Camera2 capture request key,
 * samsung.android.control.setBarcodeApp, which has an int value, and exposes it through a single
 * getter.
 */
package com.belritra.datacapture.core;

import android.hardware.camera2.CaptureRequest;

public final class BarcodeAppRequestKeys {

    public static final BarcodeAppRequestKeys INSTANCE = new BarcodeAppRequestKeys();

    /**
     * Integer.TYPE is the primitive int class, so the key's value type is int rather than boxed
     * Integer.
     */
    private static final CaptureRequest.Key<Integer> barcodeAppKey = new CaptureRequest.Key<>("samsung.android.control.setBarcodeApp", Integer.TYPE);

    private BarcodeAppRequestKeys() {
    }

    public final CaptureRequest.Key<Integer> getBarcodeAppKey() {
        return barcodeAppKey;
    }
}

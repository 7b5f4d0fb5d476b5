/*
 * Singleton base profile for models matching sm-n970.*; it keeps the inherited quirks and native
 * API and overrides only isTorchFixed to return true.
 */
package com.belritra.datacapture.core;

public final class SamsungN970Quirks extends BaseCameraProfile {

    public static final SamsungN970Quirks INSTANCE = new SamsungN970Quirks();

    /**
     * Covers model names starting with sm-n970.
     */
    private static final String modelPattern = "sm-n970.*";

    private SamsungN970Quirks() {
    }

    @Override
    public String getDeviceList() {
        return modelPattern;
    }

    @Override
    public boolean isTorchFixed() {
        return true;
    }
}

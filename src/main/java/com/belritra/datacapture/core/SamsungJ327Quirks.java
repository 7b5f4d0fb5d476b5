/*
 * Singleton generic profile for the model string sm-j327; it keeps the inherited quirks and
 * overrides only isTorchFixed to return true.
 */
package com.belritra.datacapture.core;

public final class SamsungJ327Quirks extends GenericCameraProfile {
    public static final SamsungJ327Quirks INSTANCE = new SamsungJ327Quirks();

    private static final String modelPattern = "sm-j327";

    private SamsungJ327Quirks() {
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

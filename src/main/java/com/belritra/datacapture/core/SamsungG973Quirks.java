/*
 * Singleton profile for models matching sm-g973.*; it keeps the parent's quirks unchanged and
 * returns true from isSpecialCase.
 */
package com.belritra.datacapture.core;

public final class SamsungG973Quirks extends SamsungCameraProfile {

    public static final SamsungG973Quirks INSTANCE = new SamsungG973Quirks();

    private static final String modelPattern = "sm-g973.*";

    private SamsungG973Quirks() {
    }

    @Override
    public String getDeviceList() {
        return modelPattern;
    }

    @Override
    public boolean isSpecialCase() {
        return true;
    }
}

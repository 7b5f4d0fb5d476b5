package com.belritra.datacapture.core;

public final class SamsungJ5Quirks extends GenericCameraProfile {
    public static final SamsungJ5Quirks INSTANCE = new SamsungJ5Quirks();

    /**
     * Covers models starting with sm-j50 or sm-j51.
     */
    private static final String modelPattern = "(sm-j50|sm-j51).*";

    /**
     * Depends on INSTANCE being assigned above; the base quirks are read through it during class
     * init.
     */
    private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), false, false, false, 0.0f, true, false, true, 47, null);

    private SamsungJ5Quirks() {
    }

    @Override
    public String getDeviceList() {
        return modelPattern;
    }

    @Override
    public CameraFeatures getQuirks() {
        return quirks;
    }

    private final CameraFeatures baseQuirks() {
        return super.getQuirks();
    }
}

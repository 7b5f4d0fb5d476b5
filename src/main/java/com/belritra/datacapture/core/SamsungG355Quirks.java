package com.belritra.datacapture.core;

/**
 * Profile for models whose name starts with sm-g355.
 */
public final class SamsungG355Quirks extends GenericCameraProfile {
    public static final SamsungG355Quirks INSTANCE = new SamsungG355Quirks();

    private static final String modelPattern = "sm-g355.*";

    /**
     * Built from the inherited quirks of INSTANCE, which therefore has to be initialised first;
     * the field order carries that rule.
     */
    private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), true, false, false, 0.0f, false, false, false, 120, null);

    private SamsungG355Quirks() {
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

package com.belritra.datacapture.core;

public final class SamsungN920Quirks extends GenericCameraProfile {

    public static final SamsungN920Quirks INSTANCE = new SamsungN920Quirks();

    /**
     * Covers model names starting with sm-n920.
     */
    private static final String modelPattern = "sm-n920.*";

    /**
     * INSTANCE has to be initialised above this field because the copy starts from its inherited
     * quirks.
     */
    private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), false, false, false, 0.0f, true, false, false, 111, null);

    private SamsungN920Quirks() {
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

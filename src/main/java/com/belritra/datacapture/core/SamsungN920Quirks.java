package com.belritra.datacapture.core;

public final class SamsungN920Quirks extends GenericCameraProfile {

    public static final SamsungN920Quirks INSTANCE = new SamsungN920Quirks();

    /**
     * Covers model names starting with sm-n920.
     */
    private static final String modelPattern = "sm-n920.*";

    /**
     * INSTANCE has to be initialised above this field because the copy starts from its inherited
     * profile.
     */
    private static final CameraFeatures profile = CameraFeatures.copy(INSTANCE.superQuirks(), false, false, false, 0.0f, true, false, false, 111, null);

    private SamsungN920Quirks() {
    }

    @Override
    public String getDeviceList() {
        return modelPattern;
    }

    @Override
    public CameraFeatures getQuirks() {
        return profile;
    }

    private final CameraFeatures superQuirks() {
        return super.getQuirks();
    }
}

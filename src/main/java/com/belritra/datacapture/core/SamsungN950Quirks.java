/*
 * Singleton profile for models matching sm-n950.*; its quirks are a copy of the parent profile's
 * with selected flags and one number replaced.
 */
package com.belritra.datacapture.core;

public final class SamsungN950Quirks extends SamsungCameraProfile {

    public static final SamsungN950Quirks INSTANCE = new SamsungN950Quirks();

    private static final String modelPattern = "sm-n950.*";

    /**
     * INSTANCE must be declared above this field, since static initialisers run in order and the
     * copy starts from INSTANCE.baseQuirks().
     */
    private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), false, false, false, 0.0f, false, false, false, 125, null);

    private SamsungN950Quirks() {
    }

    @Override
    public String getDeviceList() {
        return modelPattern;
    }

    @Override
    public CameraFeatures getQuirks() {
        return quirks;
    }

    /**
     * Reaches the parent's quirks past this class's own getQuirks override.
     */
    private final CameraFeatures baseQuirks() {
        return super.getQuirks();
    }
}

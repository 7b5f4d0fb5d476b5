/*
 * Singleton generic profile for the nexus 4 model string; its quirks start from the inherited
 * ones, with some flags and one number replaced through CameraFeatures.copy.
 */
package com.belritra.datacapture.core;

public final class Nexus4Quirks extends GenericCameraProfile {

    public static final Nexus4Quirks INSTANCE = new Nexus4Quirks();

    private static final String modelPattern = "nexus 4";

    /**
     * Static fields initialise in text order, so INSTANCE must stay above this line; otherwise
     * INSTANCE.baseQuirks() runs on null and class loading fails.
     */
    private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), false, false, false, 0.0f, true, false, false, 111, null);

    private Nexus4Quirks() {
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
     * Calls the superclass getQuirks, which the override hides, so the static copy can start from
     * the inherited values.
     */
    private final CameraFeatures baseQuirks() {
        return super.getQuirks();
    }
}

/*
 * Singleton profile for models matching (sm-a530|sm-a730).*, with quirks copied from the parent
 * profile with some arguments replaced; it also reports a fixed torch.
 */
package com.belritra.datacapture.core;

public final class SamsungA530A730Quirks extends SamsungCameraProfile {
    public static final SamsungA530A730Quirks INSTANCE = new SamsungA530A730Quirks();

    private static final String modelPattern = "(sm-a530|sm-a730).*";

    /**
     * Depends on INSTANCE being assigned first, because static initialisers run top to bottom and
     * the copy reads the inherited quirks through it.
     */
    private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), false, false, false, 0.0f, false, false, false, 125, null);

    private SamsungA530A730Quirks() {
    }

    @Override
    public String getDeviceList() {
        return modelPattern;
    }

    @Override
    public CameraFeatures getQuirks() {
        return quirks;
    }

    @Override
    public boolean isTorchFixed() {
        return true;
    }

    private final CameraFeatures baseQuirks() {
        return super.getQuirks();
    }
}

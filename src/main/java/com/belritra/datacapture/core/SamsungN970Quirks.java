package com.belritra.datacapture.core;

public final class SamsungN970Quirks extends BaseCameraProfile {

    public static final SamsungN970Quirks INSTANCE = new SamsungN970Quirks();

    /**
     * Here the star repeats the final 0 and is not a wildcard after a dot, so this matches
     * differently from the other patterns.
     */
    private static final String modelPattern = "sm-n970*";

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

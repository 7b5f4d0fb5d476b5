/*
 * Singleton camera profile for devices named algiz_rt8: it reports that name as its device list
 * and overrides getNativeApi so this model uses the Camera2 API.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;

public final class AlgizRt8Quirks extends BaseCameraProfile {

    public static final AlgizRt8Quirks INSTANCE = new AlgizRt8Quirks();

    private static final String modelName = "algiz_rt8";

    private AlgizRt8Quirks() {
    }

    @Override
    public String getDeviceList() {
        return modelName;
    }

    @Override
    public NativeCameraApi getNativeApi() {
        return NativeCameraApi.CAMERA2;
    }
}

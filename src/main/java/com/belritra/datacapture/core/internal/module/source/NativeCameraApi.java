package com.belritra.datacapture.core.internal.module.source;

/**
 * The Android camera API a device profile asks for.
 */
public enum NativeCameraApi {
    /**
     * Declaration order fixes each constant's ordinal; reordering changes ordinal() values.
     */
    CAMERA1,
    CAMERA2;
}

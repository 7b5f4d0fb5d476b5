package com.belritra.datacapture.core.internal.module.source;

/**
 * Tone curve for camera2 requests; NONE leaves tone mapping to the camera.
 */
public enum NativeTonemapCurve {
    /**
     * Declaration order fixes each constant's ordinal; reordering changes ordinal() values.
     */
    NONE,
    LINEAR,
    SRGB,
    GAMMA22;
}

package com.belritra.datacapture.core.internal.module.source;

/**
 * Camera2 noise reduction mode.
 */
public enum NativeNoiseReduction {
    /**
     * Declaration order fixes each constant's ordinal; reordering changes ordinal() values.
     */
    OFF,
    FAST,
    HIGH_QUALITY;
}

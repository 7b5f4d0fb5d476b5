package com.belritra.datacapture.core.internal.module.source;

/**
 * Camera2 edge enhancement mode.
 */
public enum NativeEdgeEnhancement {
    /**
     * Declaration order fixes each constant's ordinal; reordering changes ordinal() values.
     */
    OFF,
    FAST,
    HIGH_QUALITY;
}

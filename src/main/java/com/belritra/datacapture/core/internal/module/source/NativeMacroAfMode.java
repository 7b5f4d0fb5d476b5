package com.belritra.datacapture.core.internal.module.source;

/**
 * Auto-focus mode for close-up scanning.
 */
public enum NativeMacroAfMode {
    /**
     * Declaration order fixes each constant's ordinal; reordering changes ordinal() values.
     */
    MACRO,
    MANUAL_THEN_CONTINUOUS;
}

/*
 * Gives each listed enum constant a case number by its ordinal, the table that the cameras' when
 * blocks switch on; for example, TORCH_STATE[TorchState.ON.ordinal()] is 2. Each array is sized by
 * its enum's values, so any ordinal can index it. A constant not listed reads 0, which the Kotlin
 * callers send to their else branch.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeEdgeEnhancement;
import com.belritra.datacapture.core.internal.module.source.NativeMacroAfMode;
import com.belritra.datacapture.core.internal.module.source.NativeNoiseReduction;
import com.belritra.datacapture.core.source.FrameSourceState;
import com.belritra.datacapture.core.source.TorchState;

public final class CameraSwitchCases {
    public static final int[] TORCH_STATE = new int[TorchState.values().length];
    public static final int[] FRAME_SOURCE_STATE;
    public static final int[] EDGE_ENHANCEMENT;
    public static final int[] NOISE_REDUCTION;
    public static final int[] MACRO_AF_MODE;

    static {
        TORCH_STATE[TorchState.OFF.ordinal()] = 1;
        TORCH_STATE[TorchState.ON.ordinal()] = 2;
        // Only ON and STANDBY get cases; any other state reads 0.
        FRAME_SOURCE_STATE = new int[FrameSourceState.values().length];
        FRAME_SOURCE_STATE[FrameSourceState.ON.ordinal()] = 1;
        FRAME_SOURCE_STATE[FrameSourceState.STANDBY.ordinal()] = 2;
        EDGE_ENHANCEMENT = new int[NativeEdgeEnhancement.values().length];
        EDGE_ENHANCEMENT[NativeEdgeEnhancement.OFF.ordinal()] = 1;
        EDGE_ENHANCEMENT[NativeEdgeEnhancement.FAST.ordinal()] = 2;
        EDGE_ENHANCEMENT[NativeEdgeEnhancement.HIGH_QUALITY.ordinal()] = 3;
        NOISE_REDUCTION = new int[NativeNoiseReduction.values().length];
        NOISE_REDUCTION[NativeNoiseReduction.OFF.ordinal()] = 1;
        NOISE_REDUCTION[NativeNoiseReduction.FAST.ordinal()] = 2;
        NOISE_REDUCTION[NativeNoiseReduction.HIGH_QUALITY.ordinal()] = 3;
        MACRO_AF_MODE = new int[NativeMacroAfMode.values().length];
        // Only the MACRO and MANUAL_THEN_CONTINUOUS modes are given cases.
        MACRO_AF_MODE[NativeMacroAfMode.MACRO.ordinal()] = 1;
        MACRO_AF_MODE[NativeMacroAfMode.MANUAL_THEN_CONTINUOUS.ordinal()] = 2;
    }
}

package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeEdgeEnhancement;
import com.belritra.datacapture.core.internal.module.source.NativeMacroAfMode;
import com.belritra.datacapture.core.internal.module.source.NativeNoiseReduction;
import com.belritra.datacapture.core.source.FrameSourceState;
import com.belritra.datacapture.core.source.TorchState;

/**
 * Maps each enum constant's ordinal to a small case number for switch statements, so switches stay
 * correct even if an enum is reordered.
 */
public final class TorchStateSwitchMaps {
    /**
     * Sized by values().length so every ordinal is a valid index; constants not listed keep 0,
     * which matches no case and falls to the default branch.
     */
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$TorchState = new int[TorchState.values().length];
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeEdgeEnhancement;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeNoiseReduction;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeMacroAfMode;

    static {
        $SwitchMap$com$belritra$datacapture$core$source$TorchState[TorchState.OFF.ordinal()] = 1;
        $SwitchMap$com$belritra$datacapture$core$source$TorchState[TorchState.ON.ordinal()] = 2;
        // Only ON and STANDBY get cases; any other frame source state maps to 0.
        $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState = new int[FrameSourceState.values().length];
        $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState[FrameSourceState.ON.ordinal()] = 1;
        $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState[FrameSourceState.STANDBY.ordinal()] = 2;
        // Case numbers follow the order OFF, FAST, HIGH_QUALITY, and the noise reduction table
        // uses the same numbering.
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeEdgeEnhancement = new int[NativeEdgeEnhancement.values().length];
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeEdgeEnhancement[NativeEdgeEnhancement.OFF.ordinal()] = 1;
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeEdgeEnhancement[NativeEdgeEnhancement.FAST.ordinal()] = 2;
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeEdgeEnhancement[NativeEdgeEnhancement.HIGH_QUALITY.ordinal()] = 3;
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeNoiseReduction = new int[NativeNoiseReduction.values().length];
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeNoiseReduction[NativeNoiseReduction.OFF.ordinal()] = 1;
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeNoiseReduction[NativeNoiseReduction.FAST.ordinal()] = 2;
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeNoiseReduction[NativeNoiseReduction.HIGH_QUALITY.ordinal()] = 3;
        // Only MACRO and MANUAL_THEN_CONTINUOUS have cases here.
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeMacroAfMode = new int[NativeMacroAfMode.values().length];
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeMacroAfMode[NativeMacroAfMode.MACRO.ordinal()] = 1;
        $SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeMacroAfMode[NativeMacroAfMode.MANUAL_THEN_CONTINUOUS.ordinal()] = 2;
    }
}

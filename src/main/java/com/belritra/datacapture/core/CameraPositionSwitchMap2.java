package com.belritra.datacapture.core;

import com.belritra.datacapture.core.source.CameraPosition;

public final class CameraPositionSwitchMap2 {
    /**
     * Ordinal to case table for camera positions; positions not listed stay 0 and reach the
     * default branch.
     */
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$CameraPosition = new int[CameraPosition.values().length];

    static {
        $SwitchMap$com$belritra$datacapture$core$source$CameraPosition[CameraPosition.USER_FACING.ordinal()] = 1;
        $SwitchMap$com$belritra$datacapture$core$source$CameraPosition[CameraPosition.WORLD_FACING.ordinal()] = 2;
        $SwitchMap$com$belritra$datacapture$core$source$CameraPosition[CameraPosition.UNSPECIFIED.ordinal()] = 3;
    }
}

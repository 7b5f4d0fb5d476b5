/*
 * Gives each CameraPosition ordinal a switch case number: user-facing 1, world-facing 2,
 * unspecified 3.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.source.CameraPosition;

public final class CameraPositionSwitchCases {
    public static final int[] CAMERA_POSITION = new int[CameraPosition.values().length];

    static {
        CAMERA_POSITION[CameraPosition.USER_FACING.ordinal()] = 1;
        CAMERA_POSITION[CameraPosition.WORLD_FACING.ordinal()] = 2;
        CAMERA_POSITION[CameraPosition.UNSPECIFIED.ordinal()] = 3;
    }
}

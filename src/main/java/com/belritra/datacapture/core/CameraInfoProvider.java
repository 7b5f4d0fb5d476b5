/*
 * Abstraction that supplies legacy android.hardware.Camera info records as an Iterable for callers
 * to walk.
 */
package com.belritra.datacapture.core;

import android.hardware.Camera;

public interface CameraInfoProvider {
    Iterable<Camera.CameraInfo> getCameraInfos();
}

package com.belritra.datacapture.core;

import android.hardware.Camera;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;

/**
 * Per-device camera behaviour: matching by model, fixed focus and torch flags, quirks, and parameter
 * setup.
 */
public interface CameraDeviceProfile {
  boolean isFocusFixed();

  boolean isTorchFixed();

  String getDeviceList();

  CameraFeatures getQuirks();

  boolean matchesModel(String model);

  void applyCameraParameters(Camera.Parameters parameters, float frameRate, float exposureTargetBias);

  NativeCameraApi getNativeApi();
}

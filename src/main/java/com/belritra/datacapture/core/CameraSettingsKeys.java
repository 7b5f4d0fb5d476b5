/*
 * Holds the fixed list of eleven camera-setting key names as a singleton; getKeys returns the same
 * list object to every caller, so callers share one instance.
 */
package com.belritra.datacapture.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CameraSettingsKeys {
  
  public static final CameraSettingsKeys INSTANCE = new CameraSettingsKeys();
  
  public final List<String> getKeys() {
    return keys;
  }
  private CameraSettingsKeys() {
  }
  
  private static final List<String> keys = CollectionsKt.listOf(new String[]{"api", "manualLensPosition", "overwriteWithHighestResolution", "focusStrategy", "exposureTargetBias", "minFrameRate", "colorCorrection", "toneMappingCurve", "noiseReductionMode", "regionStrategy", "preferredAspectRatio"});
}

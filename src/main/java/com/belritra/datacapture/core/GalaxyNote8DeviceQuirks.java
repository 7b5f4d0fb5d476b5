/*
 * Singleton profile for models matching "sm-g955.*" that overrides the inherited quirks with a
 * copy computed in a static block.
 */
package com.belritra.datacapture.core;

public final class GalaxyNote8DeviceQuirks extends PatternCameraProfile {
  
  public static final GalaxyNote8DeviceQuirks INSTANCE = new GalaxyNote8DeviceQuirks();
  
  @Override
  public String getDeviceList() {
    return deviceList;
  }
  
  @Override
  public CameraFeatures getQuirks() {
    return quirks;
  }

  private CameraFeatures baseQuirks() {
    return super.getQuirks();
  }

  private GalaxyNote8DeviceQuirks() {
  }
  
  private static final String deviceList = "sm-g955.*";
  
  private static final CameraFeatures quirks;
  static {
  // Runs after INSTANCE exists; super skips the override, whose field is still null.
  quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), false, false, false, 0.0F, true, false, false, 111, null);
  }
}

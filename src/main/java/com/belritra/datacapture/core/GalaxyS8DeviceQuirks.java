/*
 * Singleton profile for two wildcard model prefixes whose quirks are a copy of the inherited ones
 * made once at class load.
 */
package com.belritra.datacapture.core;

public final class GalaxyS8DeviceQuirks extends PatternCameraProfile {
  
  public static final GalaxyS8DeviceQuirks INSTANCE = new GalaxyS8DeviceQuirks();
  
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

  private GalaxyS8DeviceQuirks() {
  }
  
  private static final String deviceList = "sm-g950.*|sm-g892.*";
  
  /**
   * Requires INSTANCE assigned first; baseQuirks uses super to read the inherited value.
   */
  private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), false, false, false, 0.0F, false, false, false, 111, null);
}

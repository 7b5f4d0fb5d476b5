/*
 * Singleton profile for the single model "gt-p1000", overriding the inherited quirks with a copy
 * built once at class load.
 */
package com.belritra.datacapture.core;

public final class GtP1000DeviceQuirks extends GenericCameraProfile {
  
  public static final GtP1000DeviceQuirks INSTANCE = new GtP1000DeviceQuirks();
  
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

  private GtP1000DeviceQuirks() {
  }
  
  private static final String deviceList = "gt-p1000";
  
  /**
   * INSTANCE must be assigned first; super avoids the override's still-null field.
   */
  private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), true, false, false, 0.0F, false, false, false, 122, null);
}

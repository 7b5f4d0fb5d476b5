/*
 * Singleton profile for the "ct40" device list that keeps inherited behaviour but overrides the
 * quirks.
 */
package com.belritra.datacapture.core;

public final class Ct40DeviceQuirks extends GenericCameraProfile {
  
  public static final Ct40DeviceQuirks INSTANCE = new Ct40DeviceQuirks();
  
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

  private Ct40DeviceQuirks() {
  }
  
  private static final String deviceList = "ct40";
  
  /**
   * Needs INSTANCE declared first; baseQuirks calls super to avoid reading this still-unset field.
   */
  private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), false, false, false, 0.0F, false, true, false, 95, null);
}

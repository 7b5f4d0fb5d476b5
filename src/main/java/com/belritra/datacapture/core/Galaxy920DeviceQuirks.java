/*
 * Singleton profile for four model entries, one a wildcard prefix, whose quirks are a copy of the
 * inherited ones built at class load.
 */
package com.belritra.datacapture.core;

public final class Galaxy920DeviceQuirks extends GenericCameraProfile {
  
  public static final Galaxy920DeviceQuirks INSTANCE = new Galaxy920DeviceQuirks();
  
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

  private Galaxy920DeviceQuirks() {
  }
  
  /**
   * 404sc is also listed in GalaxyS6DeviceQuirks.
   */
  private static final String deviceList = "sm-g920.*|scv31|404sc|sm-g890a";
  
  private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), false, false, false, -1.0F, false, false, false, 119, null);
}

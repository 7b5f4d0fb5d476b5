/*
 * Singleton profile for twelve model names whose quirks are a copy of the inherited ones made once
 * at class load.
 */
package com.belritra.datacapture.core;

public final class SamsungS4DeviceQuirks extends GenericCameraProfile {
  
  public static final SamsungS4DeviceQuirks INSTANCE = new SamsungS4DeviceQuirks();
  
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

  private SamsungS4DeviceQuirks() {
  }
  
  private static final String deviceList = "gt-i9500|gt-i9502|gt-i9505|sc-04e|sch-i545|sch-i959|sch-r970|sgh-i337|sgh-m919|shv-e300k|shv-e300s|sph-l720";
  
  /**
   * INSTANCE is already assigned here, and baseQuirks reads the inherited quirks through super
   * rather than this override.
   */
  private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), false, false, false, -1.0F, false, false, false, 119, null);
}

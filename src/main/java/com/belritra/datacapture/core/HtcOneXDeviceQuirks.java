/*
 * Singleton profile for the model name "htc one x", replacing the inherited quirks with a copy
 * built at class load.
 */
package com.belritra.datacapture.core;

public final class HtcOneXDeviceQuirks extends GenericCameraProfile {
  
  public static final HtcOneXDeviceQuirks INSTANCE = new HtcOneXDeviceQuirks();
  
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

  private HtcOneXDeviceQuirks() {
  }
  
  private static final String deviceList = "htc one x";
  
  /**
   * Reads INSTANCE, already assigned above, and the inherited quirks through super.
   */
  private static final CameraFeatures quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), true, false, false, 0.0F, false, false, false, 122, null);
}

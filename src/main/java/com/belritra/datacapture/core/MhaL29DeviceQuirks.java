/*
 * Singleton profile for "mha-l29" that reports the torch as fixed and overrides the inherited
 * quirks with a copy computed in a static block.
 */
package com.belritra.datacapture.core;

public final class MhaL29DeviceQuirks extends GenericCameraProfile {
  
  public static final MhaL29DeviceQuirks INSTANCE = new MhaL29DeviceQuirks();
  
  @Override
  public String getDeviceList() {
    return deviceList;
  }
  
  @Override
  public CameraFeatures getQuirks() {
    return quirks;
  }
  @Override
  public boolean isTorchFixed() {
    return true;
  }

  private CameraFeatures baseQuirks() {
    return super.getQuirks();
  }

  private MhaL29DeviceQuirks() {
  }
  
  private static final String deviceList = "mha-l29";
  
  private static final CameraFeatures quirks;
  static {
  // Runs after INSTANCE is assigned; super bypasses this class's getter and its unset field.
  quirks = CameraFeatures.copy(INSTANCE.baseQuirks(), false, false, false, 0.0F, true, false, false, 111, null);
  }
}

/*
 * Singleton profile that only supplies its device list, in regex form; all other behaviour is
 * inherited.
 */
package com.belritra.datacapture.core;

public final class EleL00DeviceQuirks extends PatternCameraProfile {
  
  public static final EleL00DeviceQuirks INSTANCE = new EleL00DeviceQuirks();
  
  @Override
  public String getDeviceList() {
    return deviceList;
  }

  private EleL00DeviceQuirks() {
  }
  
  private static final String deviceList = "ele-l[0-9]{2}";
}

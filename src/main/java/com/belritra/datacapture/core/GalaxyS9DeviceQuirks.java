/*
 * Singleton profile that contributes only a two-prefix device list, in regex form; other behaviour
 * is inherited.
 */
package com.belritra.datacapture.core;

public final class GalaxyS9DeviceQuirks extends PatternCameraProfile {
  
  public static final GalaxyS9DeviceQuirks INSTANCE = new GalaxyS9DeviceQuirks();
  
  @Override
  public String getDeviceList() {
    return deviceList;
  }

  private GalaxyS9DeviceQuirks() {
  }
  
  private static final String deviceList = "sm-g960.*|sm-g965.*";
}

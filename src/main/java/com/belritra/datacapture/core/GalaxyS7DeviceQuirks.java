/*
 * Singleton profile supplying only a three-entry device list in regex form, inheriting all other
 * behaviour.
 */
package com.belritra.datacapture.core;

public final class GalaxyS7DeviceQuirks extends PatternCameraProfile {
  
  public static final GalaxyS7DeviceQuirks INSTANCE = new GalaxyS7DeviceQuirks();
  
  @Override
  public String getDeviceList() {
    return deviceList;
  }

  private GalaxyS7DeviceQuirks() {
  }
  
  private static final String deviceList = "sm-g930.*|sm-g935.*|sm-g891";
}

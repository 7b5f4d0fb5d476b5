/*
 * Singleton profile that adds only its device list, four regex alternatives including 404sc;
 * everything else is inherited.
 */
package com.belritra.datacapture.core;

public final class GalaxyS6DeviceQuirks extends PatternCameraProfile {
  
  public static final GalaxyS6DeviceQuirks INSTANCE = new GalaxyS6DeviceQuirks();
  
  @Override
  public String getDeviceList() {
    return deviceList;
  }

  private GalaxyS6DeviceQuirks() {
  }
  
  private static final String deviceList = "sm-g925.*|404sc|sm-g928.*|sm-g987.*";
}

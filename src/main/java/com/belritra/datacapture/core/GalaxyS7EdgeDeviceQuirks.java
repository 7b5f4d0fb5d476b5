/*
 * Singleton profile for five model names that reports both focus and torch as fixed, keeping every
 * other behaviour from its base profile.
 */
package com.belritra.datacapture.core;

public final class GalaxyS7EdgeDeviceQuirks extends BaseCameraProfile {
  
  public static final GalaxyS7EdgeDeviceQuirks INSTANCE = new GalaxyS7EdgeDeviceQuirks();
  
  @Override
  public String getDeviceList() {
    return deviceList;
  }
  @Override
  public boolean isTorchFixed() {
    return true;
  }
  @Override
  public boolean isFocusFixed() {
    return true;
  }
  private GalaxyS7EdgeDeviceQuirks() {
  }
  
  private static final String deviceList = "sm-g715fn|sm-g715f|sm-g715u1|sm-g715u|sm-g715w";
}

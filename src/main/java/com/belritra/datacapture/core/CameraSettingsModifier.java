/*
 * Returns the camera settings derived from the given current settings.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.source.CameraSettings;

public interface CameraSettingsModifier {
  CameraSettings applySettings(CameraSettings currentSettings);
}

/*
 * Overwrites the given camera settings with a fixed configuration: Full HD resolution, no focus
 * gesture, a zoom-gesture factor of one, and a set of named properties.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.VideoResolution

internal object StandardCameraSettingsSanitizer : CameraSettingsModifier {

    override fun applySettings(settings: CameraSettings): CameraSettings {
        // apply changes the caller's instance and returns that same object, so the argument itself
        // ends up modified.
        return settings.apply {
            preferredResolution = VideoResolution.FULL_HD
            focusGestureStrategy = FocusGestureStrategy.NONE
            zoomGestureZoomFactor = 1.0f

            setProperty("api", 2)
            setProperty("cameraId", "2")
            setProperty("exposureDuration", 1600000)
            setProperty("sensorSensitivity", 40)
            setProperty("disablePostProcessing", true)
        }
    }
}

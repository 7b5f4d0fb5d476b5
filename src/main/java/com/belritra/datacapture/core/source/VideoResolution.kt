package com.belritra.datacapture.core.source

/** The resolution the camera should prefer. */
enum class VideoResolution {
    /**
     * The default resolution of a new CameraSettings.
     */
    AUTO,
    FULL_HD,
}

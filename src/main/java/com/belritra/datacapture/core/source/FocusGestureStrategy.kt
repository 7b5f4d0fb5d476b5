package com.belritra.datacapture.core.source

/** What a tap on the preview does to the focus. */
enum class FocusGestureStrategy {
    /**
     * The default strategy of a new CameraSettings.
     */
    NONE,
    MANUAL_UNTIL_CAPTURE,
}

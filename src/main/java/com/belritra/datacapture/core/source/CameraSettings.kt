package com.belritra.datacapture.core.source

/** How the camera should run: resolution, gestures, and extra properties passed on by key. */
class CameraSettings {

    var preferredResolution: VideoResolution = VideoResolution.AUTO

    var focusGestureStrategy: FocusGestureStrategy = FocusGestureStrategy.NONE

    var zoomGestureZoomFactor: Float = 2.0f

    /**
     * Insertion order is kept; setting a name again replaces its value in place.
     */
    private val properties = LinkedHashMap<String, Any>()

    fun setProperty(name: String, value: Any) {
        properties[name] = value
    }

    fun getProperty(name: String): Any? = properties[name]

    internal fun _properties(): Map<String, Any> = properties
}

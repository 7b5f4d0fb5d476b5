package com.belritra.datacapture.text.capture

import com.belritra.datacapture.core.common.Direction
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

/**
 * Class that holds the settings for the text capture process.
 *
 * @property recognitionDirection Define the expected orientation of a frame with the objects being
 * scanned.
 */
@ProxyAdapter(NativeTextCaptureSettings::class)
interface TextCaptureSettingsProxy {

    /**
     * Gives the wrapping class access to the native settings for fields not covered by this
     * interface.
     */
    @NativeImpl
    fun _impl(): NativeTextCaptureSettings

    /**
     * Maps to the native "user" recognition direction accessors rather than a plain direction
     * getter and setter.
     */
    @get:ProxyFunction(nativeName = "getUserRecognitionDirection", property = "recognitionDirection")
    @set:ProxyFunction(nativeName = "setUserRecognitionDirection", property = "recognitionDirection")
    var recognitionDirection: Direction
}

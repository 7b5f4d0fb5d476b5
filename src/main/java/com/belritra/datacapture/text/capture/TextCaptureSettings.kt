/*
 * Exposes text capture settings, most of them stored on a wrapped NativeTextCaptureSettings.
 * Recognition direction is delegated through the proxy adapter, while the duplicate filter,
 * location selection and most named properties call the native object directly. Two values,
 * combineCapturedTexts and ocrEngine, live only in this Kotlin object and are reachable only
 * through getProperty and setProperty. fromJson builds the native settings from JSON, then passes
 * the same JSON to TextCaptureDeserializer against the new object.
 */
package com.belritra.datacapture.text.capture

import com.belritra.datacapture.core.area.LocationSelection
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.time.TimeInterval
import com.belritra.datacapture.text.capture.serialization.TextCaptureDeserializer
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings

/**
 * Class that holds the settings for the text capture process.
 *
 * @property recognitionDirection Define the expected orientation of a frame with the objects being
 * scanned.
 * @property locationSelection Used to configure the default `LocationSelection`.
 */
class TextCaptureSettings internal constructor(impl: NativeTextCaptureSettings)
    : TextCaptureSettingsProxy by TextCaptureSettingsProxyAdapter(impl) {

    companion object {
        /**
         * Constructor for usage from deserialization
         */
        @JvmStatic
        fun fromJson(jsonData: String): TextCaptureSettings {
            val jsonValue = JsonValue(jsonData)

            val nativeImpl: NativeTextCaptureSettings =
                NativeTextCaptureSettings.createFromJson(jsonValue._impl())

            // updateFromJson works on an existing TextCaptureSettings, so it can only run after
            // the wrapper is built around the native settings.
            val settings = TextCaptureSettings(nativeImpl)
            settings.updateFromJson(jsonData)

            return settings
        }
    }

    /**
     * Stored natively as whole milliseconds in an Int, so a 2 s interval is written as 2000. A
     * Long beyond Int range is truncated by toInt().
     */
    var duplicateFilter: TimeInterval
        get() = TimeInterval.millis(_impl().getDuplicateFilterMillis().toLong())
        set(value) = _impl().setDuplicateFilterMillis(value.asMillis().toInt())

    private var combineCapturedTexts = false

    /**
     * The getter returns the last assigned Kotlin object, not a value read back from native.
     * Assigning null passes null to the native setter.
     */
    var locationSelection: LocationSelection? = null
        set(value) {
            field = value
            _impl().setLocationSelection(value?._locationSelectionImpl())
        }

    private var ocrEngine: String = "default"

    fun updateFromJson(jsonData: String) =
        TextCaptureDeserializer().updateSettingsFromJson(this, jsonData)

    /**
     * Unknown names return null. Known names read either a Kotlin-only field or the native
     * settings.
     */
    fun getProperty(propertyName: String): Any? {
        when (propertyName) {
            "combineCapturedTextsIntoSingleResult" ->
                return combineCapturedTexts
            "licenseKey" ->
                return _impl().getLicenseKey()
            "ocr_engine" ->
                return ocrEngine
            "k_out_of_n_filter_threshold" ->
                return _impl().getKOutOfNFilterThreshold()
            "k_out_of_n_filter_window_size" ->
                return _impl().getKOutOfNFilterWindowSize()
            "recognitionBackend" ->
                return _impl().getRecognitionBackend()
            "licensee" ->
                return _impl().getLicensee()
        }
        return null
    }

    /**
     * Each value is cast to the type its key expects, so a wrong type throws ClassCastException.
     * Unknown names are ignored.
     */
    fun setProperty(propertyName: String, value: Any) {
        when (propertyName) {
            "combineCapturedTextsIntoSingleResult" ->
                combineCapturedTexts = value as Boolean
            "licenseKey" ->
                _impl().setLicenseKey(value as String)
            "ocr_engine" ->
                ocrEngine = value as String
            "k_out_of_n_filter_threshold" ->
                _impl().setKOutOfNFilterThreshold(value as Int)
            "k_out_of_n_filter_window_size" ->
                _impl().setKOutOfNFilterWindowSize(value as Int)
            "recognitionBackend" ->
                _impl().setRecognitionBackend(value as String)
            "licensee" ->
                _impl().setLicensee(value as String)
        }
    }
}

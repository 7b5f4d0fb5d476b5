/*
 * Turns JSON into Id capture modes, settings and overlays by handing the work to a native
 * deserializer, which calls back into a helper to build each public object and reports progress
 * through a listener. The public modeFromJson, settingsFromJson and overlayFromJson methods call
 * the delegated underscore methods and then clear the helper, so objects recorded during one run
 * are dropped before the next. Events from the native side pass through a ForwardingListener to
 * whatever listener is set at that moment, and the native side holds the deserializer only weakly.
 */
package com.belritra.datacapture.id.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.serialization.DataCaptureDeserializerHelper
import com.belritra.datacapture.core.capture.serialization.DataCaptureModeDeserializer
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializer
import com.belritra.datacapture.id.ui.overlay.IdCaptureOverlay
import java.lang.ref.WeakReference

/**
 * A deserializer implementation that can deserialize an [IdCapture] mode with or without the
 * corresponding [IdCaptureOverlay] from a Json string.
 *
 * The default implementation for the [IdCaptureDeserializerProxy].
 */
class IdCaptureDeserializer(
    helper: IdCaptureDeserializerHelper,
    impl: NativeIdCaptureDeserializer = NativeIdCaptureDeserializer.create(
        IdCaptureDeserializerHelperReversedAdapter(helper)
    )
) : DataCaptureModeDeserializer,
    IdCaptureDeserializerProxy by IdCaptureDeserializerProxyAdapter(impl) {

    /**
     * Kept as a field because the public methods must clear this same helper after each run; with
     * the default impl it is also the helper the native deserializer calls back into through the
     * reversed adapter.
     */
    override val _helper: IdCaptureDeserializerHelper = helper
    /**
     * Read each time an event arrives, so it may be set or replaced after construction; while it
     * is null, events are dropped.
     */
    var listener: IdCaptureDeserializerListener? = null

    /**
     * The native deserializer gets a relay to this object's listener field rather than one fixed
     * listener.
     */
    init {
        impl.setListener(
            IdCaptureDeserializerListenerReversedAdapter(ForwardingListener(this), this)
        )
    }

    /**
     * Helper to deserialize specialized Id capture entities
     */
    class Helper : DataCaptureDeserializerHelper, IdCaptureDeserializerHelper {
        /**
         * Each field records the last object made by the matching factory method during a run;
         * clear() drops all three.
         */
        private var deserializedMode: IdCapture? = null
        private var deserializedSettings: IdCaptureSettings? = null
        private var deserializedOverlay: IdCaptureOverlay? = null

        override fun clear() {
            deserializedMode = null
            deserializedSettings = null
            deserializedOverlay = null
        }

        /**
         * Builds the mode through IdCapture.forDataCaptureContext and records it before handing it
         * back to the native deserializer.
         */
        override fun createMode(
            context: DataCaptureContext,
            settings: IdCaptureSettings
        ): IdCapture {
            val mode = IdCapture.forDataCaptureContext(context, settings)
            deserializedMode = mode
            return mode
        }

        override fun createSettings(): IdCaptureSettings {
            val settings = IdCaptureSettings()
            deserializedSettings = settings
            return settings
        }

        /**
         * Unlike the other factory methods, this records nothing; the camera settings come
         * straight from IdCapture.
         */
        override fun createRecommendedCameraSettings(): CameraSettings {
            return IdCapture.createRecommendedCameraSettings()
        }

        /**
         * The overlay is recorded inside also, which returns it unchanged.
         */
        override fun createOverlay(mode: IdCapture): IdCaptureOverlay {
            return IdCaptureOverlay.newInstance(mode, null).also { deserializedOverlay = it }
        }

        override fun updateOverlayFromJson(overlay: IdCaptureOverlay, json: JsonValue) {}

        /**
         * A true flag attaches the overlay to the view and false detaches it, so one call serves
         * both directions.
         */
        override fun changeOverlayAddedToView(
            overlay: IdCaptureOverlay,
            view: DataCaptureView,
            added: Boolean
        ) {
            if (added) {
                view.addOverlay(overlay)
            } else {
                view.removeOverlay(overlay)
            }
        }
    }

    /**
     * Default constructor
     */
    constructor() : this(Helper())

    fun modeFromJson(
        dataCaptureContext: DataCaptureContext,
        jsonData: String
    ): IdCapture {
        // clear() runs only after a normal return; if the delegated call throws, the helper keeps
        // what it recorded until a later call clears it.
        return _modeFromJson(dataCaptureContext, jsonData).also {
            _helper.clear()
        }
    }

    /**
     * Same order as modeFromJson: the delegated call runs first, then the helper is reset.
     */
    fun settingsFromJson(jsonData: String): IdCaptureSettings {
        return _settingsFromJson(jsonData).also {
            _helper.clear()
        }
    }

    /**
     * The overlay is built for the given mode; the helper is reset afterwards as in the other two
     * methods.
     */
    fun overlayFromJson(
        mode: IdCapture,
        jsonData: String
    ): IdCaptureOverlay {
        return _overlayFromJson(mode, jsonData).also {
            _helper.clear()
        }
    }

    /**
     * Relays each of the six native events unchanged to the owner's current listener.
     */
    private class ForwardingListener(owner: IdCaptureDeserializer) : IdCaptureDeserializerListener {

        /**
         * Held weakly so that the relay kept by impl does not by itself keep the deserializer
         * reachable; once the owner is collected, events are ignored.
         */
        private val owner: WeakReference<IdCaptureDeserializer> = WeakReference(owner)

        override fun onModeDeserializationStarted(
            deserializer: IdCaptureDeserializer,
            mode: IdCapture,
            json: JsonValue
        ) {
            // Either a collected owner or a null listener makes the event a silent no-op.
            owner.get()?.listener?.onModeDeserializationStarted(deserializer, mode, json)
        }

        override fun onModeDeserializationFinished(
            deserializer: IdCaptureDeserializer,
            mode: IdCapture,
            json: JsonValue
        ) {
            owner.get()?.listener?.onModeDeserializationFinished(deserializer, mode, json)
        }

        override fun onSettingsDeserializationStarted(
            deserializer: IdCaptureDeserializer,
            settings: IdCaptureSettings,
            json: JsonValue
        ) {
            owner.get()?.listener?.onSettingsDeserializationStarted(deserializer, settings, json)
        }

        override fun onSettingsDeserializationFinished(
            deserializer: IdCaptureDeserializer,
            settings: IdCaptureSettings,
            json: JsonValue
        ) {
            owner.get()?.listener?.onSettingsDeserializationFinished(deserializer, settings, json)
        }

        override fun onOverlayDeserializationStarted(
            deserializer: IdCaptureDeserializer,
            overlay: IdCaptureOverlay,
            json: JsonValue
        ) {
            owner.get()?.listener?.onOverlayDeserializationStarted(deserializer, overlay, json)
        }

        override fun onOverlayDeserializationFinished(
            deserializer: IdCaptureDeserializer,
            overlay: IdCaptureOverlay,
            json: JsonValue
        ) {
            owner.get()?.listener?.onOverlayDeserializationFinished(deserializer, overlay, json)
        }
    }
}

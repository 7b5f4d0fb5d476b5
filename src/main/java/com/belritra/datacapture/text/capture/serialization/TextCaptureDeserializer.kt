/*
 * Turns JSON strings into text-capture modes, overlays and settings, and updates existing ones, by
 * forwarding every call through a proxy adapter to a native deserializer. The constructor gives
 * the adapter a Helper, which creates blank objects and applies the parts that are resolved on the
 * Kotlin side: feedback, viewfinder and location selection. It also gives the native side a
 * listener that passes start and finish events on to the public listener. The location-selection
 * and viewfinder deserializers are shared with the native deserializer, and the Helper reads and
 * resets the values they last parsed. Each public fromJson method runs its proxied call and then
 * empties the Helper's list of created objects.
 */
package com.belritra.datacapture.text.capture.serialization

import com.belritra.datacapture.core.area.serialization.LocationSelectionDeserializer
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.serialization.DataCaptureDeserializerHelper
import com.belritra.datacapture.core.capture.serialization.DataCaptureModeDeserializer
import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer
import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.internal.sdk.area.NoLocationSelection
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NoViewfinder
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.viewfinder.serialization.ViewfinderDeserializer
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.capture.TextCaptureSettings
import com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializer
import com.belritra.datacapture.text.internal.sdk.feedback.TextCaptureFeedbackDeserializer
import com.belritra.datacapture.text.ui.TextCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import com.belritra.datacapture.tools.internal.sdk.ProxyGetter
import com.belritra.datacapture.tools.internal.sdk.ProxyGetterKind
import com.belritra.datacapture.tools.internal.sdk.ProxySetter
import java.lang.ref.WeakReference

/**
 * By default the native deserializer is built from the native handles of the two sub-deserializers
 * kept here. The Helper therefore reads results from the same instances the native side fills.
 */
@Mockable
class TextCaptureDeserializer internal constructor(
    internal val locationSelectionDeserializer: LocationSelectionDeserializer,
    internal val viewfinderDeserializer: ViewfinderDeserializer,
    impl: NativeTextCaptureDeserializer =
        NativeTextCaptureDeserializer.create(
            locationSelectionDeserializer._impl(),
            viewfinderDeserializer._impl()
        ),
) : DataCaptureModeDeserializer, TextCaptureDeserializerProxy {
    /**
     * Every override below forwards to this adapter. The adapter holds the native impl and the
     * current helper.
     */
    private val proxyAdapter = TextCaptureDeserializerProxyAdapter(impl)

    /**
     * Starts with fresh location-selection and viewfinder deserializers.
     */
    constructor() : this(LocationSelectionDeserializer(), ViewfinderDeserializer())

    init {
        // Registering this as the deserializer comes first, so the adapter has its owner before
        // the helper and listener are attached.
        _setDeserializer(this)
        proxyAdapter._helper = Helper(this)
        // The native side holds its listener through a WeakListener. Events reach whatever is in
        // listener at the moment they fire.
        impl.setListener(TextCaptureDeserializerListenerReversedAdapter(WeakListener(this), this))
    }

    /**
     * When this is null, events from the native side are dropped.
     */
    var listener: TextCaptureDeserializerListener? = null

    /**
     * If the proxied call throws, also() does not run. The helper's created list is then kept
     * until a later successful call clears it.
     */
    fun modeFromJson(
        dataCaptureContext: DataCaptureContext,
        jsonData: String
    ): TextCapture =
        _modeFromJson(dataCaptureContext, jsonData).also {
            _helper.clear()
        }

    /**
     * Same pattern as modeFromJson. The overlay stays held by the helper only until the clear
     * right after the call.
     */
    fun overlayFromJson(
        mode: TextCapture,
        jsonData: String
    ): TextCaptureOverlay =
        _overlayFromJson(mode, jsonData).also {
            _helper.clear()
        }

    /**
     * Same pattern as modeFromJson, for settings alone with no mode or context.
     */
    fun settingsFromJson(
        jsonData: String
    ): TextCaptureSettings =
        _settingsFromJson(jsonData).also {
            _helper.clear()
        }

    /**
     * Read from the adapter. Nothing in this class adds to or clears the list.
     */
    override val warnings: List<String>
        @ProxyFunction(property = "warnings")
        get() = proxyAdapter.warnings

    /**
     * Replacing the helper also changes what the public fromJson methods clear, because they call
     * clear() on the current _helper.
     */
    override var _helper: TextCaptureDeserializerHelper
        @ProxyFunction(nativeName = "getHelper", property = "_helper")
        get() = proxyAdapter._helper
        @ProxyFunction(nativeName = "setHelper", property = "_helper")
        set(helper) {
            proxyAdapter._helper = helper
        }

    @NativeImpl
    override fun _impl(): NativeTextCaptureDeserializer = proxyAdapter._impl()

    @NativeImpl
    override fun _modeDeserializerImpl(): NativeDataCaptureModeDeserializer =
        proxyAdapter._modeDeserializerImpl()

    @ProxyGetter(ProxyGetterKind.WITH_SETTER)
    override fun _deserializer(): TextCaptureDeserializer = proxyAdapter._deserializer()

    @ProxySetter
    override fun _setDeserializer(deserializer: TextCaptureDeserializer) {
        proxyAdapter._setDeserializer(deserializer)
    }

    /**
     * The underscored versions skip the helper clear. The public wrappers exist so that callers
     * get the clear.
     */
    @ProxyFunction(nativeName = "textCaptureFromJson")
    override fun _modeFromJson(
        dataCaptureContext: DataCaptureContext,
        jsonData: String
    ): TextCapture = proxyAdapter._modeFromJson(dataCaptureContext, jsonData)

    /**
     * Update calls have no wrapper, so objects the helper creates during them stay in its list
     * until the next public fromJson call.
     */
    @ProxyFunction(nativeName = "updateTextCaptureFromJson")
    override fun updateModeFromJson(
        mode: TextCapture,
        jsonData: String
    ): TextCapture = proxyAdapter.updateModeFromJson(mode, jsonData)

    @ProxyFunction(nativeName = "textCaptureOverlayFromJson")
    override fun _overlayFromJson(
        mode: TextCapture,
        jsonData: String
    ): TextCaptureOverlay = proxyAdapter._overlayFromJson(mode, jsonData)

    @ProxyFunction(nativeName = "updateTextCaptureOverlayFromJson")
    override fun updateOverlayFromJson(
        overlay: TextCaptureOverlay,
        jsonData: String
    ): TextCaptureOverlay = proxyAdapter.updateOverlayFromJson(overlay, jsonData)

    @ProxyFunction(nativeName = "settingsFromJson")
    override fun _settingsFromJson(
        jsonData: String
    ): TextCaptureSettings = proxyAdapter._settingsFromJson(jsonData)

    @ProxyFunction
    override fun updateSettingsFromJson(
        settings: TextCaptureSettings,
        jsonData: String
    ): TextCaptureSettings = proxyAdapter.updateSettingsFromJson(settings, jsonData)

    /**
     * Supplies the objects and per-object updates the native deserialization asks for. It reaches
     * the sub-deserializers through its owner.
     */
    class Helper(
        owner: TextCaptureDeserializer
    ) : TextCaptureDeserializerHelper, DataCaptureDeserializerHelper {
        // Held weakly. Every !! below throws NullPointerException if the owning deserializer has
        // already been collected.
        private val owner = WeakReference(owner)

        /** What this deserialization created, held until clear() as the proxy cache holds it weakly. */
        private val created = mutableListOf<Any>()

        // Clearing here stops a stale selection from being applied to these new settings in
        // updateSettingsFromJson.
        override fun createSettings(): TextCaptureSettings {
            // Discard any location selection left over from a previous deserialization.
            owner.get()!!.locationSelectionDeserializer._getAndResetLastLocationSelection()
            // Default settings are made from an empty JSON object and kept in created, so they
            // stay alive until clear().
            return TextCaptureSettings.fromJson("{}").also { created += it }
        }

        override fun createOverlay(mode: TextCapture): TextCaptureOverlay {
            // Discard any viewfinder left over from a previous deserialization.
            owner.get()!!.viewfinderDeserializer._getAndResetLastViewfinder()
            // Clearing the viewfinder first means updateOverlayFromJson later sees only a
            // viewfinder parsed for this overlay.
            return TextCaptureOverlay.newInstance(mode, null).also { created += it }
        }

        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class
        )
        // Built with fresh default settings and does not touch the sub-deserializers. Settings
        // arrive later through applySettings.
        override fun createMode(dataCaptureContext: DataCaptureContext): TextCapture {
            return TextCapture.forDataCaptureContext(dataCaptureContext, TextCaptureSettings.fromJson("{}"))
                .also { created += it }
        }

        // Feedback is replaced only when "feedback" holds a JSON object. For example,
        // {"feedback":{...}} sets new feedback, while {} leaves the mode's current feedback in
        // place.
        override fun updateModeFromJson(mode: TextCapture, json: JsonValue) {
            val feedbackJson =
                (json.getByKeyAsObject("feedback", null))
            feedbackJson?.let {
                mode.feedback = TextCaptureFeedbackDeserializer.fromJson(it)
            }
        }

        override fun updateOverlayFromJson(overlay: TextCaptureOverlay, json: JsonValue) {
            // Null means no viewfinder was parsed, so the overlay keeps its current one.
            // NoViewfinder is stored as null, which removes the viewfinder.
            owner.get()!!.viewfinderDeserializer._getAndResetLastViewfinder()?.let {
                overlay.viewfinder = if (it is NoViewfinder) null else it
            }
        }

        override fun updateSettingsFromJson(settings: TextCaptureSettings, json: JsonValue) {
            // Same rule as the viewfinder: a null read keeps the current selection, and
            // NoLocationSelection clears it to null.
            owner.get()!!.locationSelectionDeserializer._getAndResetLastLocationSelection()
                ?.let {
                    settings.locationSelection = if (it is NoLocationSelection) null else it
                }
        }

        // Hands the settings to the mode. Mode and settings are built separately and joined here.
        override fun applySettings(mode: TextCapture, settings: TextCaptureSettings) {
            mode.applySettings(settings)
        }

        override fun createRecommendedCameraSettings(): CameraSettings {
            return TextCapture.createRecommendedCameraSettings()
        }

        // True adds the overlay to the view and false removes it. No check is made for whether it
        // is already attached.
        override fun changeOverlayAddedToView(overlay: TextCaptureOverlay, view: DataCaptureView, added: Boolean) {
            if (added) {
                view.addOverlay(overlay)
            } else {
                view.removeOverlay(overlay)
            }
        }

        // Drops what the last deserialization created; the stored location selection and
        // viewfinder are reset on every read.
        override fun clear() {
            created.clear()
        }
    }

    // Forwards native callbacks to the owner's listener without keeping the owner alive.
    private class WeakListener(
        owner: TextCaptureDeserializer,
    ) : TextCaptureDeserializerListener {
        private val owner = WeakReference(owner)

        /**
         * Each callback does nothing when the owner is gone or has no listener set. Otherwise it
         * passes its arguments on unchanged.
         */
        override fun onModeDeserializationStarted(
            deserializer: TextCaptureDeserializer,
            mode: TextCapture,
            json: JsonValue
        ) {
            owner.get()?.listener?.onModeDeserializationStarted(
                deserializer, mode, json
            )
        }

        override fun onModeDeserializationFinished(
            deserializer: TextCaptureDeserializer,
            mode: TextCapture,
            json: JsonValue
        ) {
            owner.get()?.listener?.onModeDeserializationFinished(
                deserializer, mode, json
            )
        }

        override fun onOverlayDeserializationStarted(
            deserializer: TextCaptureDeserializer,
            overlay: TextCaptureOverlay,
            json: JsonValue
        ) {
            owner.get()?.listener?.onOverlayDeserializationStarted(
                deserializer, overlay, json
            )
        }

        override fun onOverlayDeserializationFinished(
            deserializer: TextCaptureDeserializer,
            overlay: TextCaptureOverlay,
            json: JsonValue
        ) {
            owner.get()?.listener?.onOverlayDeserializationFinished(
                deserializer, overlay, json
            )
        }

        override fun onSettingsDeserializationStarted(
            deserializer: TextCaptureDeserializer,
            settings: TextCaptureSettings,
            json: JsonValue
        ) {
            owner.get()?.listener?.onSettingsDeserializationStarted(
                deserializer, settings, json
            )
        }

        /**
         * The last of six identical forwards: start and finish for each of mode, overlay and
         * settings.
         */
        override fun onSettingsDeserializationFinished(
            deserializer: TextCaptureDeserializer,
            settings: TextCaptureSettings,
            json: JsonValue
        ) {
            owner.get()?.listener?.onSettingsDeserializationFinished(
                deserializer, settings, json
            )
        }
    }
}

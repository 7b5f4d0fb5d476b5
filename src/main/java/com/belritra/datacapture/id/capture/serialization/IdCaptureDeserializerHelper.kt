/*
 * Declares the factory and attach callbacks the native Id capture deserializer uses to build
 * public objects; the ProxyReversedAdapter annotation links it to the native helper type, and
 * IdCaptureDeserializerHelperReversedAdapter converts arguments and results between the two.
 */
package com.belritra.datacapture.id.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.serialization.DataCaptureDeserializerHelper
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializerHelper
import com.belritra.datacapture.id.ui.overlay.IdCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import com.belritra.datacapture.tools.internal.sdk.ProxyReversedAdapter

/**
 * Helper used by [IdCaptureDeserializer] to create the Id capture entities during deserialization.
 */
@ProxyReversedAdapter(NativeIdCaptureDeserializerHelper::class)
interface IdCaptureDeserializerHelper : DataCaptureDeserializerHelper {
    /**
     * The adapter looks these settings up in its proxy cache, where createSettings registers them,
     * so createSettings must run first.
     */
    @ProxyFunction
    fun createMode(
        context: DataCaptureContext,
        settings: IdCaptureSettings
    ): IdCapture

    @ProxyFunction
    fun createSettings(): IdCaptureSettings

    @ProxyFunction
    fun createRecommendedCameraSettings(): CameraSettings

    @ProxyFunction
    fun createOverlay(mode: IdCapture): IdCaptureOverlay

    @ProxyFunction
    fun updateOverlayFromJson(overlay: IdCaptureOverlay, json: JsonValue)

    /**
     * The added flag chooses between attaching the overlay to the view and detaching it.
     */
    @ProxyFunction
    fun changeOverlayAddedToView(
        overlay: IdCaptureOverlay,
        view: DataCaptureView,
        added: Boolean
    )
}

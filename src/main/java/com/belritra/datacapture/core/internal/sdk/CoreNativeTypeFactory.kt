/*
 * Collects the converters between the core's native types and their public counterparts, each
 * marked as a proxy converter. The context converter goes through the global proxy cache, so one
 * native context maps to one public context.
 */
package com.belritra.datacapture.core.internal.sdk

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.core.internal.sdk.extensions.of
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.tools.internal.sdk.ProxyConverter
import com.belritra.datacapture.tools.internal.sdk.ProxyConverterFactory
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache
import org.json.JSONObject

/** Converts between the core's native types and their public counterparts. */
@ProxyConverterFactory
object CoreNativeTypeFactory {

    /** The context that created [source], or a new one around it. */
    @ProxyConverter
    fun convert(source: NativeDataCaptureContext): DataCaptureContext =
        globalProxyCache.getOrPut(NativeDataCaptureContext::class, null, source) { DataCaptureContext(source) }

    /**
     * A new FrameData wraps the frame on every call, because frames are not cached the way
     * contexts are.
     */
    @ProxyConverter
    fun convert(source: NativeFrameData): FrameData = FrameData(source)

    /**
     * Parsing is left to NativeJsonValue.fromString, and nothing here checks the text.
     */
    @ProxyConverter
    fun convert(source: String): NativeJsonValue = NativeJsonValue.fromString(source)

    @ProxyConverter
    fun convert(source: NativeJsonValue): JsonValue = JsonValue(source)

    /**
     * The property map is serialized with org.json into one JSON object string, which
     * NativeCameraSettings carries as is. For example, a map of "a" to 1 becomes {"a":1}.
     */
    @ProxyConverter
    fun convert(source: CameraSettings): NativeCameraSettings = NativeCameraSettings(
        source.preferredResolution,
        source.focusGestureStrategy,
        source.zoomGestureZoomFactor,
        JSONObject(source._properties()).toString(),
    )

    @ProxyConverter
    fun convert(source: NativeBrush): Brush = Brush.of(source)

    /**
     * Copies the three style values field by field. The reverse direction goes through Brush.of.
     */
    @ProxyConverter
    fun convert(source: Brush): NativeBrush = NativeBrush(source.fillColor, source.strokeColor, source.strokeWidth)
}

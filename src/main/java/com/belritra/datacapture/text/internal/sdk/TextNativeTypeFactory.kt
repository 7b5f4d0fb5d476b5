/*
 * Gathers the proxy converter functions that turn native-side text capture values into SDK values.
 * The factory annotation also includes CoreNativeTypeFactory, and the context and frame-data
 * converters here pass their work on to it. Captured texts are wrapped one at a time.
 */
package com.belritra.datacapture.text.internal.sdk

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.core.internal.sdk.extensions.toArrayList
import com.belritra.datacapture.text.data.CapturedText
import com.belritra.datacapture.text.internal.module.data.NativeCapturedText
import com.belritra.datacapture.tools.internal.sdk.ProxyConverter
import com.belritra.datacapture.tools.internal.sdk.ProxyConverterFactory

@ProxyConverterFactory(includes = [CoreNativeTypeFactory::class])
object TextNativeTypeFactory {

    @ProxyConverter
    fun convert(source: NativeCapturedText): CapturedText =
        CapturedText(source)

    @ProxyConverter
    fun convert(source: NativeDataCaptureContext): DataCaptureContext =
        CoreNativeTypeFactory.convert(source)

    @ProxyConverter
    fun convert(source: NativeFrameData): FrameData =
        CoreNativeTypeFactory.convert(source)

    /**
     * Gives an ArrayList for a plain List of strings by calling toArrayList.
     */
    @ProxyConverter
    fun convert(source: List<String>): ArrayList<String> = source.toArrayList()

    /**
     * Runs each element through the single-item convert, which keeps list order, so an empty list
     * gives an empty list.
     */
    @ProxyConverter
    fun convertCapturedTexts(source: ArrayList<NativeCapturedText>): List<CapturedText> =
        source.map { convert(it) }
}

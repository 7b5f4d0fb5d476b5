/*
 * Maps native ID capture results and backend errors to their public counterparts, with one convert
 * overload per native type. Each result overload hands the native object to the public type's
 * forNativeImpl. The error overload turns a backend error into an IdCaptureException. The
 * ProxyConverterFactory annotation lists CoreNativeTypeFactory under includes.
 */
package com.belritra.datacapture.id.internal.sdk

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.id.capture.IdCaptureException
import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.LocalizedOnlyId
import com.belritra.datacapture.id.data.RejectedId
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendError
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendErrorType
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.data.NativeRejectedId
import com.belritra.datacapture.tools.internal.sdk.ProxyConverter
import com.belritra.datacapture.tools.internal.sdk.ProxyConverterFactory

@ProxyConverterFactory(
    includes = [CoreNativeTypeFactory::class],
)
internal object IdNativeTypeFactory {

    @ProxyConverter
    fun convert(source: NativeCapturedId): CapturedId =
        CapturedId.forNativeImpl(source)

    @ProxyConverter
    fun convert(source: NativeLocalizedOnlyId): LocalizedOnlyId =
        LocalizedOnlyId.forNativeImpl(source)

    @ProxyConverter
    fun convert(source: NativeRejectedId): RejectedId =
        RejectedId.forNativeImpl(source)

    @ProxyConverter
    fun convert(source: NativeIdCaptureBackendError): Throwable {
        // The exception is returned, not thrown. A PARSING_ERROR type gives an IdCaptureException
        // with Kind.PARSING_ERROR and the native message. Any type outside the three listed, null
        // included, reaches the elvis and throws AssertionError.
        return when (source.type) {
            NativeIdCaptureBackendErrorType.UNDEFINED -> IdCaptureException.Kind.UNDEFINED
            NativeIdCaptureBackendErrorType.INITIALIZATION_ERROR -> IdCaptureException.Kind.INITIALIZATION_ERROR
            NativeIdCaptureBackendErrorType.PARSING_ERROR -> IdCaptureException.Kind.PARSING_ERROR
            else -> null
        }?.let { kind ->
            IdCaptureException(kind, source.message)
        } ?: throw AssertionError("source.type == null")
    }
}

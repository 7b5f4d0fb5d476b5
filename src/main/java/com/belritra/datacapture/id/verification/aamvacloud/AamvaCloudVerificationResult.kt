/*
 * Wraps a native AAMVA cloud verifier result and exposes whether all of its checks passed, reading
 * the native object on each access. Public callers build a result from a plain flag through
 * create. The verifier wraps the native results it receives through the internal forNativeImpl.
 */
package com.belritra.datacapture.id.verification.aamvacloud

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierResult
import kotlin.jvm.JvmStatic

@Mockable
public class AamvaCloudVerificationResult private constructor(
    @get:JvmSynthetic internal val nativeImpl: NativeAamvaCloudVerifierResult
) {

    public val allChecksPassed: Boolean
        get() = nativeImpl.allChecksPassed()

    public companion object {
        @JvmStatic
        public fun create(allChecksPassed: Boolean): AamvaCloudVerificationResult {
            val native = NativeAamvaCloudVerifierResult.create(allChecksPassed)
            return forNativeImpl(native)
        }

        @JvmSynthetic
        internal fun forNativeImpl(
            nativeImpl: NativeAamvaCloudVerifierResult
        ): AamvaCloudVerificationResult = AamvaCloudVerificationResult(nativeImpl)
    }
}

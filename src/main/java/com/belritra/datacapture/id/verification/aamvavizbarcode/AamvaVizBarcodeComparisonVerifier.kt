/*
 * Entry point for the comparison: create() builds a native verifier and wraps it, and each
 * verify() call hands the captured ID's native object to that verifier, then wraps the native
 * result.
 */
package com.belritra.datacapture.id.verification.aamvavizbarcode

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.NativeAamvaVizBarcodeComparisonVerifier

@Mockable
class AamvaVizBarcodeComparisonVerifier
private constructor(
    private val nativeImpl: NativeAamvaVizBarcodeComparisonVerifier
) {
    companion object {
        @JvmStatic
        fun create(): AamvaVizBarcodeComparisonVerifier {
            val nativeImpl = NativeAamvaVizBarcodeComparisonVerifier.create()
            return forNativeImpl(nativeImpl)
        }

        @Suppress("RedundantVisibilityModifier")
        internal fun forNativeImpl(nativeImpl: NativeAamvaVizBarcodeComparisonVerifier) =
            AamvaVizBarcodeComparisonVerifier(nativeImpl)
    }

    // Each call returns a new result wrapper, and the verifier keeps no state of its own between
    // calls.
    fun verify(capturedId: CapturedId): AamvaVizBarcodeComparisonResult {
        return AamvaVizBarcodeComparisonResult.forNativeImpl(
            nativeImpl.verify(capturedId.nativeImpl)
        )
    }
}

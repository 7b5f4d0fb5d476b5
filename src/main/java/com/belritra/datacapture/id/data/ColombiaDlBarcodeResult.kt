/*
 * Wraps a NativeColombiaDlBarcodeResult and exposes its categories list and identification type,
 * reading both from the native object on every access; equality and hashing use these two values.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeColombiaDlBarcodeResult

public class ColombiaDlBarcodeResult private constructor(
    private val nativeImpl: NativeColombiaDlBarcodeResult
) {
    public companion object {
        internal fun forNativeImpl(nativeImpl: NativeColombiaDlBarcodeResult): ColombiaDlBarcodeResult =
            ColombiaDlBarcodeResult(nativeImpl)
    }

    public val categories: List<String>
        get() = nativeImpl.categories
    public val identificationType: String
        get() = nativeImpl.identificationType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass requires the exact same runtime class and also handles a null other.
        if (javaClass != other?.javaClass) return false

        other as ColombiaDlBarcodeResult

        if (categories != other.categories) return false
        if (identificationType != other.identificationType) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the list hash with the string hash; for a list hash h and a type hash t, the
        // result is 31 * h + t.
        var result = categories.hashCode()
        result = 31 * result + identificationType.hashCode()
        return result
    }
}

/*
 * Wraps a NativeColombiaIdBarcodeResult and exposes only its blood type, so that value alone
 * decides equality and the hash.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeColombiaIdBarcodeResult

public class ColombiaIdBarcodeResult private constructor(
    private val nativeImpl: NativeColombiaIdBarcodeResult
) {
    public companion object {
        internal fun forNativeImpl(nativeImpl: NativeColombiaIdBarcodeResult): ColombiaIdBarcodeResult =
            ColombiaIdBarcodeResult(nativeImpl)
    }

    public val bloodType: String
        get() = nativeImpl.bloodType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColombiaIdBarcodeResult) return false

        // Only bloodType is compared, so two wrappers around different native objects are equal
        // when their blood types match.
        if (bloodType != other.bloodType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 17
        // The result is always 31 * 17 + bloodType.hashCode(), which is 527 plus the string's
        // hash.
        result = 31 * result + bloodType.hashCode()
        return result
    }
}

/*
 * Wraps a native string comparison check as a ComparisonCheck of String. Every property reads
 * through to the native object on each access, with no caching, and instances come from
 * forNativeImpl.
 */
package com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode

import com.belritra.datacapture.id.verification.aamvavizbarcode.ComparisonCheck
import com.belritra.datacapture.id.verification.aamvavizbarcode.ComparisonCheckResult

class StringComparisonCheck private constructor(
    private val nativeImpl: NativeStringComparisonCheck
) : ComparisonCheck<String> {

    override val checkResult: ComparisonCheckResult
        get() = nativeImpl.checkResult()

    override val resultDescription: String
        get() = nativeImpl.resultDescription()

    override val aamvaBarcodeValue: String?
        get() = nativeImpl.aamvaBarcodeString

    override val vizValue: String?
        get() = nativeImpl.vizString

    /**
     * Returns the same text as resultDescription, so printing the check shows the native
     * description.
     */
    override fun toString(): String = nativeImpl.resultDescription()

    companion object {
        internal fun forNativeImpl(nativeImpl: NativeStringComparisonCheck): StringComparisonCheck =
            StringComparisonCheck(nativeImpl)
    }
}

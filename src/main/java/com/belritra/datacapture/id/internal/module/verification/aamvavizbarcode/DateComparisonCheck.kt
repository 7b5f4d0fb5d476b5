/*
 * Wraps a native date comparison check as a ComparisonCheck of DateResult. The result and its
 * description are forwarded on each read, and the barcode and visual-zone fields are converted to
 * DateResult.
 */
package com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode

import com.belritra.datacapture.id.data.DateResult
import com.belritra.datacapture.id.internal.module.toDateResult
import com.belritra.datacapture.id.verification.aamvavizbarcode.ComparisonCheck
import com.belritra.datacapture.id.verification.aamvavizbarcode.ComparisonCheckResult

class DateComparisonCheck private constructor(
    private val nativeImpl: NativeDateComparisonCheck
) : ComparisonCheck<DateResult> {

    override val checkResult: ComparisonCheckResult
        get() = nativeImpl.checkResult()

    override val resultDescription: String
        get() = nativeImpl.resultDescription()

    /**
     * A null native field stays null. A present one goes through toDateResult again on every read,
     * and vizValue below does the same.
     */
    override val aamvaBarcodeValue: DateResult?
        get() = nativeImpl.aamvaBarcodeField?.toDateResult()

    override val vizValue: DateResult?
        get() = nativeImpl.vizField?.toDateResult()

    companion object {
        // The constructor is private, so this internal factory is the only way to build an
        // instance outside the class.
        internal fun forNativeImpl(nativeImpl: NativeDateComparisonCheck): DateComparisonCheck =
            DateComparisonCheck(nativeImpl)
    }
}

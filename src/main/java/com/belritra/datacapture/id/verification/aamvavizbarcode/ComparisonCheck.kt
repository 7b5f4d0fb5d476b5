/*
 * One field's barcode value and VIZ value, either possibly null, plus its outcome.
 */
package com.belritra.datacapture.id.verification.aamvavizbarcode

interface ComparisonCheck<T> {

    val aamvaBarcodeValue: T?

    val vizValue: T?

    val checkResult: ComparisonCheckResult

    val resultDescription: String
}

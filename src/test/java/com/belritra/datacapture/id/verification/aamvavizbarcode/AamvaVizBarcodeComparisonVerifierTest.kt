/*
 * Exercises AamvaVizBarcodeComparisonVerifier, which compares a licence's printed front side with
 * its barcode field by field. checks() collects the seven per-field comparisons so a test can
 * assert on all of them at once. The AamvaIds fixtures supply a matching front and barcode. Tests
 * then remove a barcode element or change front-side values. A field missing on one side is
 * SKIPPED and does not fail the result, while a mismatch marks its own check FAILED and sets
 * checksPassed to false.
 */
package com.belritra.datacapture.id.verification.aamvavizbarcode

import com.belritra.datacapture.id.data.DateResult
import com.belritra.datacapture.id.verification.CALIFORNIA_ELEMENTS
import com.belritra.datacapture.id.verification.aamvaCapturedId
import com.belritra.datacapture.id.verification.californiaViz
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AamvaVizBarcodeComparisonVerifierTest {

    /**
     * The first test compares this list against List(7), so it must hold exactly seven checks.
     */
    private fun AamvaVizBarcodeComparisonResult.checks() = listOf(
        issuingCountryIsoMatch, issuingJurisdictionIsoMatch, documentNumbersMatch, fullNamesMatch,
        datesOfBirthMatch, datesOfExpiryMatch, datesOfIssueMatch,
    )

    @Test
    fun matchingFrontAndBarcodePassEveryCheck() {
        val result = AamvaVizBarcodeComparisonVerifier.create().verify(aamvaCapturedId())

        assertTrue(result.checksPassed)
        assertEquals(List(7) { ComparisonCheckResult.PASSED }, result.checks().map { it.checkResult })
        // Names compare word by word ignoring case; barcode dates are read as MMDDCCYY.
        assertEquals("JANE ANN DOE", result.fullNamesMatch.aamvaBarcodeValue)
        assertEquals("Jane Ann Doe", result.fullNamesMatch.vizValue)
        // The barcode's DBB "05171990", read as MMDDCCYY, gives day 17, month 5, year 1990, the
        // same DateResult as the front side's date object.
        assertEquals(DateResult(17, 5, 1990), result.datesOfBirthMatch.aamvaBarcodeValue)
        assertEquals(DateResult(17, 5, 1990), result.datesOfBirthMatch.vizValue)
        // toJson carries the same outcome, with each check's result written under its enum name.
        val json = JSONObject(result.toJson())
        assertTrue(json.getBoolean("checksPassed"))
        assertEquals("PASSED", json.getJSONObject("documentNumbersMatch").getString("checkResult"))
    }

    @Test
    fun aFieldMissingOnOneSideIsSkippedAndDoesNotFail() {
        // Removing DBD leaves the barcode with no issue date, while the front side still has 1
        // June 2022.
        val result = AamvaVizBarcodeComparisonVerifier.create()
            .verify(aamvaCapturedId(elements = CALIFORNIA_ELEMENTS - "DBD"))

        val issue = result.datesOfIssueMatch
        assertEquals(ComparisonCheckResult.SKIPPED, issue.checkResult)
        assertNull(issue.aamvaBarcodeValue)
        assertEquals(DateResult(1, 6, 2022), issue.vizValue)
        assertTrue(issue.resultDescription.contains("missing on the barcode"))
        // A skipped check does not count against checksPassed.
        assertTrue(result.checksPassed)
    }

    @Test
    fun aMismatchFailsItsCheckAndTheResult() {
        // Only the document number and the expiry year (2031 against the barcode's 2030) are
        // changed. The name and the other dates still match, so those checks stay PASSED.
        val viz = californiaViz().put("documentNumber", "D7654321")
            .put("dateOfExpiry", JSONObject().put("day", 17).put("month", 5).put("year", 2031))
        val result = AamvaVizBarcodeComparisonVerifier.create().verify(aamvaCapturedId(viz = viz))

        assertFalse(result.checksPassed)
        assertEquals(ComparisonCheckResult.FAILED, result.documentNumbersMatch.checkResult)
        assertEquals("D1234567", result.documentNumbersMatch.aamvaBarcodeValue)
        assertEquals("D7654321", result.documentNumbersMatch.vizValue)
        assertEquals(ComparisonCheckResult.FAILED, result.datesOfExpiryMatch.checkResult)
        assertEquals(ComparisonCheckResult.PASSED, result.fullNamesMatch.checkResult)
        // resultDescription names each failing field, here under the label "Document number".
        assertTrue(result.resultDescription.contains("Document number"))
        assertFalse(JSONObject(result.toJson()).getBoolean("checksPassed"))
    }
}

package com.belritra.datacapture.id.verification

import com.belritra.datacapture.id.data.CapturedId
import org.json.JSONObject

/** The raw AAMVA elements of a Californian licence (dates MMDDCCYY). */
val CALIFORNIA_ELEMENTS = mapOf(
    "DCG" to "USA", "DAQ" to "D1234567", "DCS" to "DOE", "DAC" to "JANE", "DAD" to "ANN",
    "DBB" to "05171990", "DBA" to "05172030", "DBD" to "06012022",
)

/**
 * Month counts from 1 and the year is given in full: 17 May 1990 is date(17, 5, 1990), matching
 * DBB "05171990" in the barcode.
 */
private fun date(day: Int, month: Int, year: Int) =
    JSONObject().put("day", day).put("month", month).put("year", year)

/** The front side (VIZ) that matches [CALIFORNIA_ELEMENTS]. */
fun californiaViz(): JSONObject = JSONObject()
    .put("issuingCountryIso", "USA").put("issuingJurisdictionIso", "CA")
    .put("documentNumber", "D1234567").put("fullName", "Jane Ann Doe")
    .put("dateOfBirth", date(17, 5, 1990)).put("dateOfExpiry", date(17, 5, 2030))
    .put("dateOfIssue", date(1, 6, 2022))

/** A captured licence whose front side reads [viz] and whose barcode holds [elements]. */
fun aamvaCapturedId(
    elements: Map<String, String> = CALIFORNIA_ELEMENTS,
    viz: JSONObject = californiaViz(),
): CapturedId = CapturedId.fromJson(
    JSONObject()
        .put("vizResult", viz)
        .put(
            "aamvaBarcodeResult",
            JSONObject().put("issuingJurisdictionIso", "CA").put("dictionary", JSONObject(elements))
        )
        .toString()
)

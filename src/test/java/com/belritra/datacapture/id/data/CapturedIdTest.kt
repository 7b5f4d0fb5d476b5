/*
 * Tests CapturedId and LocalizedOnlyId as built from JSON or from native objects. They cover
 * reading each sub-result, round trips through toJson, equality and hashing (including images),
 * which sub-result supplies a top-level field when several hold it, and equality of localized-only
 * IDs by location. The large everyResult JSON gives one object with every sub-result present.
 */
package com.belritra.datacapture.id.data

import android.graphics.Bitmap
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedIdType
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.data.NativeVizResult
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
class CapturedIdTest {

    /**
     * This date JSON reads as DateResult(4, 5, 1990).
     */
    private val date = """{"day": 4, "month": 5, "year": 1990}"""
    private val quad = """{"upperLeft": {"x": 1, "y": 2}, "upperRight": {"x": 3, "y": 2},
        "lowerRight": {"x": 3, "y": 4}, "lowerLeft": {"x": 1, "y": 4}}"""

    /**
     * Each name becomes a pair like "formNumber": "formNumber value". joinToString separates the
     * pairs with ", ", and the result is spliced into the US uniformed services object.
     */
    private val usStrings = listOf(
        "sponsorFlag", "deersDependentSuffixDescription", "hairColor", "eyeColor", "directCareFlagCode",
        "directCareFlagDescription", "civilianHealthCareFlagCode", "civilianHealthCareFlagDescription",
        "commissaryFlagCode", "commissaryFlagDescription", "mwrFlagCode", "mwrFlagDescription", "exchangeFlagCode",
        "exchangeFlagDescription", "formNumber", "securityCode", "serviceCode", "statusCode",
        "statusCodeDescription", "branchOfService"
    ).joinToString { "\"$it\": \"$it value\"" }

    /** A captured ID with every kind of result, as the native side writes it. */
    private val everyResult = """{
        "location": $quad,
        "vizResult": {"firstName": "Anna", "lastName": "Berg", "sex": "F", "dateOfBirth": $date,
            "documentType": "DRIVING_LICENSE", "issuingCountryIso": "SWE", "capturedSides": "FRONT_AND_BACK",
            "isBackSideCaptureSupported": true, "placeOfBirth": "Lund", "issuingJurisdiction": "Skane"},
        "mrzResult": {"documentCode": "P", "namesAreTruncated": true, "optional1": "X", "capturedMrz": "P<SWE"},
        "aamvaBarcodeResult": {"aamvaVersion": 9, "jurisdictionVersion": 1, "iin": "636000",
            "issuingJurisdiction": "VA", "issuingJurisdictionIso": "US-VA", "heightCm": 170,
            "cardRevisionDate": {"day": 0, "month": 2, "year": 2016}, "dictionary": {"DCS": "BERG"},
            "firstName": "Barcode", "documentNumber": "A1"},
        "argentinaIdBarcodeResult": {"copy": "B", "personalIdNumber": "20"},
        "colombiaDlBarcodeResult": {"categories": ["A1", "B1"], "identificationType": "CC"},
        "colombiaIdBarcodeResult": {"bloodType": "O+"},
        "southAfricaDlBarcodeResult": {"version": 2, "licenseCountryOfIssue": "ZA", "personalIdNumber": "80",
            "personalIdNumberType": "RSA", "documentCopy": 1,
            "professionalDrivingPermit": {"dateOfExpiry": $date, "codes": ["G", "P"]},
            "vehicleRestrictions": [{"vehicleCode": "B", "vehicleRestriction": "0", "dateOfIssue": $date}],
            "driverRestrictionCodes": [0, 1]},
        "southAfricaIdBarcodeResult": {"countryOfBirth": "South Africa", "countryOfBirthIso": "ZAF",
            "citizenshipStatus": "SA Citizen", "personalIdNumber": "81"},
        "usUniformedServicesBarcodeResult": {"version": 3, "height": 70, "rank": "CPT",
            "champusEffectiveDate": $date, "sponsorPersonDesignatorIdentifier": 12, "bloodType": "A",
            ${usStrings}}
    }"""

    @Test
    fun capturedIdFromJsonGivesEveryFieldAndSubResultAndRoundTrips() {
        val id = CapturedId.fromJson(everyResult)

        assertEquals("Anna", id.firstName)
        // fullName joins the first and last names with a space.
        assertEquals("Anna Berg", id.fullName)
        assertEquals(DocumentType.DRIVING_LICENSE, id.documentType)
        assertEquals(DateResult(4, 5, 1990), id.dateOfBirth)
        // The VIZ result has no document number, so "A1" comes from the AAMVA barcode result.
        assertEquals("A1", id.documentNumber)
        assertEquals(EnumSet.allOf(CapturedResultType::class.java), id.capturedResultTypes)
        // With a VIZ result present, the single captured result type is VIZ_RESULT.
        assertEquals(CapturedResultType.VIZ_RESULT, id.capturedResultType)
        assertEquals(SupportedSides.FRONT_AND_BACK, id.viz!!.capturedSides)
        assertTrue(id.viz!!.isBackSideCaptureSupported)
        assertEquals("Lund", id.viz!!.placeOfBirth)
        assertEquals("P<SWE", id.mrz!!.capturedMrz)
        assertTrue(id.mrz!!.namesAreTruncated)
        assertNull(id.mrz!!.optional)
        assertEquals(170, id.aamvaBarcode!!.heightCm)
        assertEquals(DateResult(null, 2, 2016), id.aamvaBarcode!!.cardRevisionDate)
        assertEquals(mapOf("DCS" to "BERG"), id.aamvaBarcode!!.barcodeDataElements)
        assertEquals("B", id.argentinaIdBarcode!!.documentCopy)
        assertEquals(listOf("A1", "B1"), id.colombiaDlBarcode!!.categories)
        assertEquals("O+", id.colombiaIdBarcode!!.bloodType)
        val za = id.southAfricaDlBarcode!!
        assertEquals(listOf("G", "P"), za.professionalDrivingPermit!!.codes)
        assertEquals(DateResult(4, 5, 1990), za.professionalDrivingPermit!!.dateOfExpiry)
        assertEquals(DateResult(4, 5, 1990), za.vehicleRestrictions.single().dateOfIssue)
        assertEquals(listOf(0, 1), za.driverRestrictionCodes)
        assertEquals("ZAF", id.southAfricaIdBarcode!!.countryOfBirthIso)
        val us = id.usUniformedServicesBarcode!!
        assertEquals(DateResult(4, 5, 1990), us.champusEffectiveDate)
        // A date missing from the JSON is null.
        assertNull(us.champusExpiryDate)
        assertEquals(12, us.sponsorPersonDesignatorIdentifier)

        // Writing the ID out and reading it back must give an equal ID with the same hash.
        val again = CapturedId.fromJson(id.toJson())
        assertEquals(id, again)
        assertEquals(id.hashCode(), again.hashCode())
    }

    @Test
    fun imagesAreReadByTypeAndTakePartInEquality() {
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        // The image map holds Base64 text under the image type's name, and is read back as raw
        // bytes.
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val viz = """{"firstName": "Anna", "capturedSides": "FRONT_ONLY"}"""
        fun withFace(bytes: ByteArray) = CapturedId.fromJson(
            """{"vizResult": $viz, "nameImageMap": {"FACE": "${Base64.getEncoder().encodeToString(bytes)}"}}"""
        )

        val id = withFace(png)

        // The stored PNG decodes to a bitmap 4 pixels wide. A type with no entry gives null.
        assertEquals(4, id.getImageBitmapForType(IdImageType.FACE)!!.width)
        assertNull(id.getImageBitmapForType(IdImageType.ID_FRONT))
        assertArrayEquals(png, CapturedId.fromJson(id.toJson()).nameImageMap[IdImageType.FACE])
        // Images compare by content: two separately built arrays with the same bytes are equal. An
        // extra 0 byte, or no image at all, makes the IDs unequal.
        assertEquals(withFace(png), id)
        assertNotEquals(withFace(png + 0), id)
        assertNotEquals(CapturedId.fromJson("""{"vizResult": $viz}"""), id)
    }

    @Test
    fun documentFieldsComeFromTheSubResultsVizFirst() {
        val native = NativeCapturedId.create()
        native.vizResult = NativeVizResult.create().apply {
            firstName = "Viz"
            // Day 0 again stands for no day, so this date becomes DateResult(null, 12, 2030).
            dateOfExpiry = NativeDate.create(0, 12, 2030)
        }
        val id = CapturedId.forNativeImpl(native)

        assertEquals("Viz", id.firstName)
        assertEquals(DateResult(null, 12, 2030), id.dateOfExpiry)
        // When both VIZ and AAMVA results have a first name, the VIZ one ("Anna") wins. Without a
        // VIZ result, the AAMVA name is used.
        assertEquals("Anna", CapturedId.fromJson(everyResult).firstName)
        assertEquals("Barcode", CapturedId.fromJson("""{"aamvaBarcodeResult": {"firstName": "Barcode"}}""").firstName)
        // With only AAMVA and MRZ results, the set has no VIZ_RESULT and its first element is
        // AAMVA_BARCODE_RESULT.
        assertEquals(CapturedResultType.AAMVA_BARCODE_RESULT,
            CapturedId.fromJson("""{"aamvaBarcodeResult": {}, "mrzResult": {}}""").capturedResultTypes.let {
                assertFalse(it.contains(CapturedResultType.VIZ_RESULT)); it.first()
            })
    }

    @Test
    fun localizedOnlyIdsCompareByLocation() {
        // Only the first corner's x changes, so any difference in location breaks equality.
        fun localized(x: Float) = LocalizedOnlyId.forNativeImpl(NativeLocalizedOnlyId.create(NativeLocalizedIdType.VIZ).apply {
            location = Quadrilateral(Point(x, 0f), Point(1f, 0f), Point(1f, 1f), Point(0f, 1f))
        })

        assertEquals(localized(0f), localized(0f))
        assertNotEquals(localized(0f), localized(0.5f))
        // The captured ID's location survives into its JSON.
        assertNotNull(JSONObject(CapturedId.fromJson(everyResult).toJson()).optJSONObject("location"))
    }
}

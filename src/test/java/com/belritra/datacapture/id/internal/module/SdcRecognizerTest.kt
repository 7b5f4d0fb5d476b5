/*
 * Tests SdcRecognizer as created from NativeIdCaptureSettings: which subclass each side setting
 * gives, and how processResult turns readings into Success, IdLocalized or None. Readings are
 * written by name into the result context of the single recognizer in the bundle, found by
 * reflection. After that, processResult is called with a detected quad or null. The recognizer
 * keeps state between calls, so a front-and-back capture needs its front reading processed before
 * its back reading.
 */
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.data.DocumentType
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.data.SupportedSides
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Region
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Type
import com.microblink.natives.NativeContexts
import com.microblink.results.date.Date
import com.microblink.results.date.DateResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.microblink.geometry.Point as MbPoint
import com.microblink.geometry.Quadrilateral as MbQuadrilateral

/** What stands behind the licence check, fed with readings put in the engine's memory as the engine would. */
@RunWith(RobolectricTestRunner::class)
class SdcRecognizerTest {

    private val quad = Quadrilateral(Point(1f, 1f), Point(5f, 1f), Point(5f, 4f), Point(1f, 4f))
    private val face = byteArrayOf(1, 2, 3)
    /**
     * A driving licence for the region NEW_YORK_CITY, which becomes DocumentType.DRIVING_LICENSE
     * with issuing jurisdiction "New York City".
     */
    private val licence = ClassInfo(Type.DL, "USA", "USA", Region.NEW_YORK_CITY)

    /**
     * Only the image types listed are switched on for the result.
     */
    private fun recognizer(sides: SupportedSides, vararg images: IdImageType) =
        SdcRecognizer.create(NativeIdCaptureSettings.create().apply {
            supportedSides = sides
            images.forEach { setShouldPassImageTypeToResult(it, true) }
        })

    /** The result context of the recognizer the engine was handed in the bundle. */
    private fun SdcRecognizer.resultContext(): Long {
        // The bundle keeps its recognizers in a private field. single() fails unless the bundle
        // holds exactly one recognizer.
        val field = RecognizerBundle::class.java.getDeclaredField("recognizers").apply { isAccessible = true }
        return (field.get(recognizerBundle) as Array<*>).filterIsInstance<Recognizer<*>>().single().result.nativeContext
    }

    private fun SdcRecognizer.read(vararg values: Pair<String, Any?>) {
        val result = resultContext()
        // Each pair sets one named value in the result context. A null value is stored as given.
        values.forEach { (name, value) -> NativeContexts.set(result, name, value) }
    }

    /**
     * The cast fails unless processResult returned a Success. The quad defaults to the test's
     * quad.
     */
    private fun SdcRecognizer.captured(quad: Quadrilateral? = this@SdcRecognizerTest.quad) =
        (processResult(quad) as RecognitionResult.Success).capturedId

    @Test
    fun frontOnlyCapturesAValidReadingWithTheImagesAskedFor() {
        val recognizer = recognizer(SupportedSides.FRONT_ONLY, IdImageType.FACE)
        assertTrue(recognizer is FrontOnlyRecognizer)
        recognizer.read(
            "resultState" to "Valid", "firstName" to "Anna", "classInfo" to licence,
            "dateOfBirth" to DateResult(Date(4, 5, 1990)), "dateOfExpiry" to DateResult(null),
            "encodedFaceImage" to face, "encodedFullDocumentImage" to byteArrayOf(9)
        )

        val id = recognizer.captured()

        assertTrue(recognizer.isScanningCompleted)
        val viz = id.vizResult
        assertEquals("Anna", viz.firstName)
        assertEquals(DocumentType.DRIVING_LICENSE, viz.documentType)
        assertEquals("New York City", viz.issuingJurisdiction)
        assertEquals(listOf(4, 5, 1990), viz.dateOfBirth.let { listOf(it.day(), it.month(), it.year()) })
        // A DateResult with no date becomes a null date.
        assertNull(viz.dateOfExpiry)
        assertEquals(SupportedSides.FRONT_ONLY, viz.capturedSides)
        assertEquals(quad, id.location)
        assertEquals(setOf(IdImageType.FACE), id.nameImageMap.keys)
        assertArrayEquals(face, id.nameImageMap[IdImageType.FACE])
    }

    @Test
    fun anUncertainOrUnfinishedReadingIsOnlyLocalizedWhereADocumentWasSeen() {
        // The same rules hold for every side setting.
        for (sides in SupportedSides.values()) {
            val recognizer = recognizer(sides)
            recognizer.read("resultState" to "Uncertain", "firstName" to "Anna")

            // An uncertain reading with a quad only localizes the document there. The recognizer
            // asks for a soft reset and is not done.
            val localized = recognizer.processResult(quad) as RecognitionResult.IdLocalized
            assertEquals(quad, localized.localizedId.location)
            assertTrue(recognizer.requestSoftReset)
            assertFalse(recognizer.isScanningCompleted)

            // With no state and no quad, the result is None and the soft-reset request is cleared.
            recognizer.read("resultState" to null)
            assertSame(RecognitionResult.None, recognizer.processResult(null))
            assertFalse(recognizer.requestSoftReset)
        }
    }

    @Test
    fun combinedRecognizerCapturesTheFrontThenTheBackWithFrontFieldsFirst() {
        val recognizer = recognizer(SupportedSides.FRONT_AND_BACK, IdImageType.ID_BACK)
        assertTrue(recognizer is FrontAndBackRecognizer)
        // StageValid with the first side done gives a front-only capture that still expects a
        // back.
        recognizer.read(
            "resultState" to "StageValid", "scanningFirstSideDone" to true, "classInfo" to licence,
            "front.firstName" to "Anna", "front.dateOfIssue" to DateResult(Date(1, 2, 2020)),
            "encodedFrontFullDocumentImage" to face
        )

        val front = recognizer.captured().vizResult
        assertEquals(SupportedSides.FRONT_ONLY, front.capturedSides)
        assertTrue(front.isBackSideCaptureSupported)
        assertFalse(recognizer.isScanningCompleted)
        // The back needs a Valid reading: the first side being done no longer counts.
        assertSame(RecognitionResult.None, recognizer.processResult(null))

        recognizer.read(
            "resultState" to "Valid", "back.firstName" to "Back", "back.lastName" to "Berg",
            "back.dateOfIssue" to DateResult(Date(9, 9, 2019)), "encodedBackFullDocumentImage" to face
        )
        // The back merges into the front. Front values win where both exist ("Anna" over "Back",
        // 2020 over 2019), and the back fills gaps such as lastName. Only the requested ID_BACK
        // image is kept.
        val both = recognizer.captured()
        assertEquals(SupportedSides.FRONT_AND_BACK, both.vizResult.capturedSides)
        assertEquals("Anna", both.vizResult.firstName)
        assertEquals("Berg", both.vizResult.lastName)
        assertEquals(2020, both.vizResult.dateOfIssue.year())
        assertEquals(setOf(IdImageType.ID_BACK), both.nameImageMap.keys)
        assertTrue(recognizer.isScanningCompleted)

        // A document with nothing on its back is done after its front.
        recognizer.read("resultState" to "Valid", "back.firstName" to null, "back.lastName" to null, "back.dateOfIssue" to null)
        val frontOnly = recognizer.captured().vizResult
        assertFalse(frontOnly.isBackSideCaptureSupported)
        assertTrue(recognizer.isScanningCompleted)
    }

    @Test
    fun detectedQuadsKeepTheirCornerOrder() {
        // Each corner keeps its position when converted, from upper left round to lower left.
        val detected = MbQuadrilateral(MbPoint(1f, 2f), MbPoint(3f, 2f), MbPoint(3f, 4f), MbPoint(1f, 4f))
        assertEquals(
            Quadrilateral(Point(1f, 2f), Point(3f, 2f), Point(3f, 4f), Point(1f, 4f)),
            detected.toQuadrilateral()
        )
    }
}

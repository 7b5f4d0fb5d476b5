/*
 * Checks the results of BelgiumCombinedRecognizer, LegacyBlinkCardRecognizer and
 * PolandIdBackRecognizer against values planted by name. Typed getters turn the stored strings,
 * dates, ints, handles and byte arrays into result fields, and several entries that were never set
 * read as null. Results and recognizers are then carried through a Parcel and a clone.
 * consumeResultFrom is checked with the recognizer itself, a recognizer of the same type and one
 * of another type as the source. The scanned helper must run before a result is read, because it
 * is what fills the context.
 */
package com.microblink.entities.recognizers

import android.os.Parcel
import com.microblink.entities.recognizers.blinkcard.legacy.LegacyBlinkCardRecognizer
import com.microblink.entities.recognizers.blinkcard.legacy.LegacyCardIssuer
import com.microblink.entities.recognizers.blinkid.DataMatchResult
import com.microblink.entities.recognizers.blinkid.belgium.BelgiumCombinedRecognizer
import com.microblink.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer
import com.microblink.entities.recognizers.blinkid.poland.PolandIdBackRecognizer
import com.microblink.natives.NativeContexts
import com.microblink.results.date.Date
import com.microblink.results.date.DateResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The test plays the engine: it puts values in a result's native context, as a scan would. */
@RunWith(RobolectricTestRunner::class)
class RecognizerResultTest {

    /**
     * Plants eight entries in the result's context and returns the recognizer, so a test can go on
     * to .result or .combinedResult.
     */
    private fun BelgiumCombinedRecognizer.scanned(firstName: String): BelgiumCombinedRecognizer = apply {
        val context = result.nativeContext
        NativeContexts.set(context, "firstName", firstName)
        // Date takes the day, month and year here: the tests read back day 2 and year 1990.
        NativeContexts.set(context, "dateOfBirth", DateResult(Date(2, 3, 1990)))
        // With 7 stored here the front image is non-null, while faceImage, which is never set,
        // reads as null.
        NativeContexts.set(context, "fullDocumentFrontImage", 7L)
        NativeContexts.set(context, "encodedFaceImage", byteArrayOf(1, 2))
        // The stored 2 is expected to read back as DataMatchResult.Success.
        NativeContexts.set(context, "documentDataMatch", 2)
        NativeContexts.set(context, "digitalSignature", byteArrayOf(9))
        NativeContexts.set(context, "digitalSignatureVersion", 3L)
        NativeContexts.set(context, "scanningFirstSideDone", true)
    }

    @Test
    fun readsWhatTheEngineLeftInTheResult() {
        val result = BelgiumCombinedRecognizer().scanned("Ann").result
        assertEquals("Ann", result.firstName)
        assertEquals(1990, result.dateOfBirth.date.year)
        assertNull(result.dateOfExpiry)
        assertNotNull(result.fullDocumentFrontImage)
        assertNull(result.faceImage)
        assertArrayEquals(byteArrayOf(1, 2), result.encodedFaceImage)
        assertEquals(DataMatchResult.Success, result.documentDataMatch)
        assertArrayEquals(byteArrayOf(9), result.digitalSignature)
        assertEquals(3L, result.digitalSignatureVersion)
        assertTrue(BelgiumCombinedRecognizer().scanned("Bo").combinedResult.isScanningFirstSideDone)

        val card = LegacyBlinkCardRecognizer().result
        NativeContexts.set(card.nativeContext, "cardNumber", "4111")
        // The issuer is stored as an enum ordinal, and -1, which matches no constant, reads back
        // as null.
        NativeContexts.set(card.nativeContext, "issuer", LegacyCardIssuer.Visa.ordinal)
        assertEquals("4111", card.cardNumber)
        assertEquals(LegacyCardIssuer.Visa, card.issuer)
        NativeContexts.set(card.nativeContext, "issuer", -1)
        assertNull(card.issuer)

        val back = PolandIdBackRecognizer().result
        // Unlike the other getters, mrzResult throws while nothing is stored under its name, and
        // it returns a value once 5 is set.
        assertThrows(RuntimeException::class.java) { back.mrzResult }
        NativeContexts.set(back.nativeContext, "mrzResult", 5L)
        assertNotNull(back.mrzResult)
    }

    @Test
    fun resultSurvivesAParcelAndAClone() {
        val result = BelgiumCombinedRecognizer().scanned("Ann").result
        val parcel = Parcel.obtain()
        result.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = BelgiumCombinedRecognizer.Result.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // The parcel copy and the clone go through the same checks, including the day of the date.
        for (copy in listOf(restored, result.clone())) {
            assertEquals("Ann", copy.firstName)
            assertEquals(2, copy.dateOfBirth.date.day)
            assertEquals(DataMatchResult.Success, copy.documentDataMatch)
            assertArrayEquals(byteArrayOf(1, 2), copy.encodedFaceImage)
        }
    }

    @Test
    fun recognizerParcelCarriesItsResult() {
        val recognizer = BelgiumCombinedRecognizer().scanned("Ann")
        val parcel = Parcel.obtain()
        recognizer.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = BelgiumCombinedRecognizer.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals("Ann", restored.result.firstName)
    }

    @Test
    fun consumeResultFromTakesAnothersResultIgnoresItselfAndRefusesAnotherType() {
        val recognizer = BelgiumCombinedRecognizer().scanned("Ann")
        // Consuming its own result leaves the values as they were.
        recognizer.consumeResultFrom(recognizer)
        assertEquals("Ann", recognizer.result.firstName)

        recognizer.consumeResultFrom(BelgiumCombinedRecognizer().scanned("Bo"))
        assertEquals("Bo", recognizer.result.firstName)
        // combinedResult hands back the very same object as result.
        assertSame(recognizer.result, recognizer.combinedResult)

        // BelgiumIdFrontRecognizer is another type, so it is refused and Bo stays.
        assertThrows(IllegalArgumentException::class.java) { recognizer.consumeResultFrom(BelgiumIdFrontRecognizer()) }
        assertEquals("Bo", recognizer.result.firstName)
    }
}

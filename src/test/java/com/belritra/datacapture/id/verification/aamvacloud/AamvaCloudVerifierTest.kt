/*
 * Runs AamvaCloudVerifier against a local AamvaVerificationService that holds one Californian
 * record. The verifier is pointed at the service through a system property, which is set before
 * each test and cleared after it. verify() turns the task's two callbacks into one blocking
 * CompletableFuture. The tests show that a barcode matching the record passes all checks, that a
 * changed birth date does not, and that a closed service ends as a connection failure.
 */
package com.belritra.datacapture.id.verification.aamvacloud

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.id.verification.CALIFORNIA_ELEMENTS
import com.belritra.datacapture.id.verification.aamvaCapturedId
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.aamvacloud.AamvaVerificationService
import standin.id.ShadowNativeAamvaCloudVerifier

@RunWith(RobolectricTestRunner::class)
class AamvaCloudVerifierTest {
    private lateinit var service: AamvaVerificationService

    @Before
    fun startService() {
        service = AamvaVerificationService.start()
        service.addRecord(
            JSONObject().put("issuingJurisdiction", "CA").put("documentNumber", "D1234567")
                .put("lastName", "DOE").put("firstName", "JANE")
                .put("dateOfBirth", "1990-05-17").put("dateOfExpiry", "2030-05-17")
        )
        // The verifier is directed to this service's endpoint through the property, and
        // stopService clears it again so no later test finds the address of a closed service.
        System.setProperty(ShadowNativeAamvaCloudVerifier.ENDPOINT_PROPERTY, service.endpoint())
    }

    @After
    fun stopService() {
        System.clearProperty(ShadowNativeAamvaCloudVerifier.ENDPOINT_PROPERTY)
        service.close()
    }

    /** Verifies [elements] and waits for the task's outcome: a result or the failure. */
    private fun verify(elements: Map<String, String>): Any {
        // Whichever callback fires first completes the future. Any later complete call is ignored
        // by CompletableFuture, so only the first outcome counts.
        val outcome = CompletableFuture<Any>()
        val task = AamvaCloudVerifier.create(DataCaptureContext.create()).verify(aamvaCapturedId(elements))
        task.doOnVerificationResult { outcome.complete(it) }
        task.doOnConnectionFailure { outcome.complete(it) }
        // If neither callback fires within 10 seconds, a TimeoutException fails the test instead
        // of letting it hang.
        return outcome.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun theServiceChecksTheBarcodeAgainstItsRecord() {
        val matching = verify(CALIFORNIA_ELEMENTS) as AamvaCloudVerificationResult
        assertTrue(matching.allChecksPassed)

        // Adding a pair to the map replaces DBB. Read as MMDDCCYY, "05181990" is 18 May 1990, one
        // day after the record's 1990-05-17.
        val otherBirthDate = verify(CALIFORNIA_ELEMENTS + ("DBB" to "05181990")) as AamvaCloudVerificationResult
        assertEquals(false, otherBirthDate.allChecksPassed)
    }

    @Test
    fun anUnreachableServiceIsAConnectionFailure() {
        // Closed before the request is made, so the task must report through
        // doOnConnectionFailure; a result instead would make the cast below throw.
        service.close()

        val failure = verify(CALIFORNIA_ELEMENTS) as Throwable

        assertTrue(failure.message!!.contains("Could not reach"))
    }
}

/*
 * Checks that OcrBackendGuard deinitializes a backend only when a different backend replaces it.
 */
package com.belritra.datacapture.core.internal.sdk

import org.junit.Assert.assertEquals
import org.junit.Test

class OcrBackendGuardTest {

    private class CountingBackend : OcrBackend {
        var deinitialized = 0
        override fun deinitialize() {
            deinitialized++
        }
    }

    @Test
    fun anotherBackendTakingOverDeinitializesThePreviousOneOnly() {
        val first = CountingBackend()
        val second = CountingBackend()

        OcrBackendGuard.setBackend(first)
        // Setting the same backend again is no change; first is deinitialized once, when second
        // takes over.
        OcrBackendGuard.setBackend(first)
        OcrBackendGuard.setBackend(second)

        assertEquals(1, first.deinitialized)
        assertEquals(0, second.deinitialized)
    }
}

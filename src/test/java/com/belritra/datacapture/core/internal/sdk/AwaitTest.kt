/*
 * Checks that await blocks until another thread passes a value to the action, then returns it.
 */
package com.belritra.datacapture.core.internal.sdk

import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.concurrent.thread

class AwaitTest {

    @Test
    fun awaitReturnsWhatAnotherThreadDelivers() {
        val result = await<String> { action -> thread { Thread.sleep(20); action("done") } }

        assertEquals("done", result)
    }
}

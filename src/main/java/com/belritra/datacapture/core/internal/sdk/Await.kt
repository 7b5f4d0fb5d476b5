package com.belritra.datacapture.core.internal.sdk

import java.util.concurrent.CountDownLatch

/**
 * Runs [block] and blocks until it passes a result to its action, on any thread; the first result
 * wins.
 */
fun <T> await(block: (action: (T) -> Unit) -> Unit): T {
    val latch = CountDownLatch(1)
    var result: Result<T>? = null
    block { value ->
        synchronized(latch) {
            // Only the first value counts; later calls are ignored.
            if (result == null) {
                result = Result.success(value)
                latch.countDown()
            }
        }
    }
    // Waits with no timeout; if block never calls its action, this never returns.
    latch.await()
    return synchronized(latch) { result!!.getOrThrow() }
}

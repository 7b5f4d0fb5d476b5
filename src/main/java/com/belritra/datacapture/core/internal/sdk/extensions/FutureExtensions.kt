/*
 * Adapts a Runnable to the native callback type, so Java code can chain work on a native future's
 * completion.
 */
package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFutureCallback

/** Runs [whenDone], if any, once the future has completed. */
fun NativeWrappedFuture.andThen(whenDone: Runnable?) {
    // A null Runnable registers no callback at all.
    whenDone ?: return
    then(object : NativeWrappedFutureCallback() {
        override fun run() {
            whenDone.run()
        }
    })
}

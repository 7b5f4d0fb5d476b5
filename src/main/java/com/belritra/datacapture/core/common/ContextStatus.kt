package com.belritra.datacapture.core.common

import com.belritra.datacapture.core.internal.sdk.common.NativeError

/**
 * The state of a data capture context, as reported by the native side.
 */
class ContextStatus internal constructor(private val impl: NativeError) {
    /**
     * Read from the native error on every access; nothing is cached.
     */
    val code: Int
        get() = impl.code

    val message: String
        get() = impl.message
}

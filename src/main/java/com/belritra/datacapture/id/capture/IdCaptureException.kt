/*
 * Runtime exception that carries a Kind classifying the failure, alongside its message.
 */
package com.belritra.datacapture.id.capture

class IdCaptureException(
    val kind: Kind,
    message: String
) : RuntimeException(message) {

    enum class Kind {
        UNDEFINED,
        INITIALIZATION_ERROR,
        PARSING_ERROR
    }
}

/*
 * Holds milliseconds exactly as given, with zero or negative values unchecked; millis creates it
 * and asMillis reads it.
 */
package com.belritra.datacapture.core.time

/** A span of time. */
class TimeInterval private constructor(private val millis: Long) {

    fun asMillis(): Long = millis

    companion object {
        @JvmStatic
        fun millis(millis: Long): TimeInterval = TimeInterval(millis)
    }
}

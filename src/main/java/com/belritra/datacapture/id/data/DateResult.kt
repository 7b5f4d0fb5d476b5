package com.belritra.datacapture.id.data

/**
 * A date read from a document. The day is null when the document gives only month and year.
 */
data class DateResult(
    val day: Int?,
    val month: Int,
    val year: Int
)

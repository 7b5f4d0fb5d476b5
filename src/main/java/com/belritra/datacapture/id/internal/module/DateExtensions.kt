/*
 * Converts a native date to a DateResult.
 */
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.id.data.DateResult

internal fun NativeDate.toDateResult(): DateResult {
    // A day of 0 becomes null, so day 0, month 5, year 1990 yields DateResult(null, 5, 1990).
    val optionalDay = if (day() == 0) {
        null
    } else {
        day()
    }
    return DateResult(optionalDay, month(), year())
}

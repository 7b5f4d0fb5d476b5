// Stand-in for the OCR SDK's DateResult: a date field of a result; built by the native side, and
// its date is null when the field held no valid date.
package com.microblink.results.date;

public final class DateResult {

    private final Date date;

    public DateResult(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}

/*
 * Three outcomes of one comparison check: passed, failed, or skipped.
 */
package com.belritra.datacapture.id.verification.aamvavizbarcode;

public enum ComparisonCheckResult {
    PASSED,
    FAILED,
    SKIPPED
}

// Stand-in for the OCR SDK's DataMatchResult: whether the data read from both sides of a document
// agree. The native side reports it by ordinal.
package com.microblink.entities.recognizers.blinkid;

public enum DataMatchResult {
    NotPerformed,
    Failed,
    Success
}

// Stand-in for the OCR SDK's RecognitionSuccessType: how far a scan got.
package com.microblink.recognition;

public enum RecognitionSuccessType {
    UNSUCCESSFUL
}

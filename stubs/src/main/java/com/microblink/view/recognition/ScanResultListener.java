// Stand-in for the OCR SDK's ScanResultListener interface.
package com.microblink.view.recognition;

import com.microblink.recognition.RecognitionSuccessType;

public interface ScanResultListener {
    void onScanningDone(RecognitionSuccessType recognitionSuccessType);
    void onUnrecoverableError(Throwable throwable);
}

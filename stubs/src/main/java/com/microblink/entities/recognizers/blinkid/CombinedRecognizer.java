// Stand-in for the OCR SDK's CombinedRecognizer interface (a recognizer that scans two sides).
package com.microblink.entities.recognizers.blinkid;

public interface CombinedRecognizer {
    CombinedResult getCombinedResult();
}

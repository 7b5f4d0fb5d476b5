// Stand-in for the OCR SDK's CombinedResult interface.
package com.microblink.entities.recognizers.blinkid;

public interface CombinedResult {
    boolean isScanningFirstSideDone();
}

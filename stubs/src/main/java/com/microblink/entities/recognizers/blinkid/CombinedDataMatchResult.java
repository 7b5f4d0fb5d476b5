// Stand-in for the OCR SDK's CombinedDataMatchResult interface.
package com.microblink.entities.recognizers.blinkid;

public interface CombinedDataMatchResult {
    DataMatchResult getDocumentDataMatch();
}

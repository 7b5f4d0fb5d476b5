// Stand-in for the OCR SDK's ProcessingStatus: the status of document processing (type only; no
// caller names a value).
package com.microblink.entities.recognizers.blinkid.generic;

public enum ProcessingStatus {
}

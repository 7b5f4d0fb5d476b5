// Stand-in for the OCR SDK's QuadDetectionCallback: told where a document was detected.
package com.microblink.metadata.detection.quad;

public interface QuadDetectionCallback {
    void onQuadDetection(DisplayableQuadDetection quadDetection);
}

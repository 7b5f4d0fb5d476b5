// Stand-in for the OCR SDK's MetadataCallbacks: the callbacks through which a RecognizerRunner
// reports what it detects while recognizing.
package com.microblink.metadata;

import com.microblink.metadata.detection.quad.QuadDetectionCallback;

public class MetadataCallbacks {

    private QuadDetectionCallback quadDetectionCallback;

    public QuadDetectionCallback getQuadDetectionCallback() {
        return quadDetectionCallback;
    }

    public void setQuadDetectionCallback(QuadDetectionCallback quadDetectionCallback) {
        this.quadDetectionCallback = quadDetectionCallback;
    }
}

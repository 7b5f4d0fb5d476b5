// Stand-in for the OCR SDK's FaceImageOptions interface.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface FaceImageOptions {
    void setReturnFaceImage(boolean returnFaceImage);
    boolean shouldReturnFaceImage();
}

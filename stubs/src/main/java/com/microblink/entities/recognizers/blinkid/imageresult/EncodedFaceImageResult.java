// Stand-in for the OCR SDK's EncodedFaceImageResult interface.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedFaceImageResult {
    byte[] getEncodedFaceImage();
}

// Stand-in for the OCR SDK's EncodedSignatureImageResult interface.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedSignatureImageResult {
    byte[] getEncodedSignatureImage();
}

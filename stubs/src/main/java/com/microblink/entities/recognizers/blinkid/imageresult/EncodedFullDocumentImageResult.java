// Stand-in for the OCR SDK's EncodedFullDocumentImageResult interface.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedFullDocumentImageResult {
    byte[] getEncodedFullDocumentImage();
}

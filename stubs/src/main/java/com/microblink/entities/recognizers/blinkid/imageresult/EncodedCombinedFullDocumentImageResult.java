// Stand-in for the OCR SDK's EncodedCombinedFullDocumentImageResult interface.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedCombinedFullDocumentImageResult {
    byte[] getEncodedFrontFullDocumentImage();
    byte[] getEncodedBackFullDocumentImage();
}

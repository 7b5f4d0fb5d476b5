// Stand-in for the OCR SDK's SignatureImageOptions interface.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface SignatureImageOptions {
    void setReturnSignatureImage(boolean returnSignatureImage);
    boolean shouldReturnSignatureImage();
}

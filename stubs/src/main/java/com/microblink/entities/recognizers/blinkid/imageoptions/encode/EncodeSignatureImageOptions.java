// Stand-in for the OCR SDK's EncodeSignatureImageOptions interface.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeSignatureImageOptions {
    void setEncodeSignatureImage(boolean encodeSignatureImage);
    boolean shouldEncodeSignatureImage();
}

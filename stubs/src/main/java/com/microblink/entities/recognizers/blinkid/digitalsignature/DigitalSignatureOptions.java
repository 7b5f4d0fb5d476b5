// Stand-in for the OCR SDK's DigitalSignatureOptions interface.
package com.microblink.entities.recognizers.blinkid.digitalsignature;

public interface DigitalSignatureOptions {
    void setSignResult(boolean signResult);
    boolean shouldSignResult();
}

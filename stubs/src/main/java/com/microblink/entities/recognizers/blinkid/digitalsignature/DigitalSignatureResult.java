// Stand-in for the OCR SDK's DigitalSignatureResult interface.
package com.microblink.entities.recognizers.blinkid.digitalsignature;

public interface DigitalSignatureResult {
    byte[] getDigitalSignature();
    long getDigitalSignatureVersion();
}

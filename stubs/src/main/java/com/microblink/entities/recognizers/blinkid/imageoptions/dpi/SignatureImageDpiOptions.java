// Stand-in for the OCR SDK's SignatureImageDpiOptions interface.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface SignatureImageDpiOptions {
    void setSignatureImageDpi(int dpi);
    int getSignatureImageDpi();
}

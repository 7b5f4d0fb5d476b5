// Stand-in for the OCR SDK's FullDocumentImageDpiOptions interface.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface FullDocumentImageDpiOptions {
    void setFullDocumentImageDpi(int dpi);
    int getFullDocumentImageDpi();
}

// Stand-in for the OCR SDK's FullDocumentImageOptions interface.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface FullDocumentImageOptions {
    void setReturnFullDocumentImage(boolean returnFullDocumentImage);
    boolean shouldReturnFullDocumentImage();
}

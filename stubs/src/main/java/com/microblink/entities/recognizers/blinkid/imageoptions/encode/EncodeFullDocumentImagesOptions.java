// Stand-in for the OCR SDK's EncodeFullDocumentImagesOptions interface.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeFullDocumentImagesOptions {
    void setEncodeFullDocumentImage(boolean encodeFullDocumentImage);
    boolean shouldEncodeFullDocumentImage();
}

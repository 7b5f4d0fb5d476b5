// Stand-in for the OCR SDK's FullDocumentImageExtensionOptions interface.
package com.microblink.entities.recognizers.blinkid.imageoptions.extension;

public interface FullDocumentImageExtensionOptions {
    void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors);
    ImageExtensionFactors getFullDocumentImageExtensionFactors();
}

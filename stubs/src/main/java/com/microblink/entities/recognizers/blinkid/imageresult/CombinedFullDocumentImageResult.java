// Stand-in for the OCR SDK's CombinedFullDocumentImageResult interface.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface CombinedFullDocumentImageResult {
    Image getFullDocumentFrontImage();
    Image getFullDocumentBackImage();
}

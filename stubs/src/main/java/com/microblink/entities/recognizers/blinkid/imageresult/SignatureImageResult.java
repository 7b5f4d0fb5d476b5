// Stand-in for the OCR SDK's SignatureImageResult interface.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface SignatureImageResult {
    Image getSignatureImage();
}

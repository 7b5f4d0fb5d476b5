// Stand-in for the OCR SDK's EncodeFaceImageOptions interface.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeFaceImageOptions {
    void setEncodeFaceImage(boolean encodeFaceImage);
    boolean shouldEncodeFaceImage();
}

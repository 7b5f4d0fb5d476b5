// Stand-in for the OCR SDK's FaceImageDpiOptions interface.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface FaceImageDpiOptions {
    void setFaceImageDpi(int dpi);
    int getFaceImageDpi();
}

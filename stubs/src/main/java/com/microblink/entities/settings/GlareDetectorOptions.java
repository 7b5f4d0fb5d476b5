// Stand-in for the OCR SDK's GlareDetectorOptions interface.
package com.microblink.entities.settings;

public interface GlareDetectorOptions {
    void setDetectGlare(boolean detectGlare);
    boolean shouldDetectGlare();
}

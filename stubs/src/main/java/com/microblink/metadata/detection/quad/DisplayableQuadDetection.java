// Stand-in for the OCR SDK's DisplayableQuadDetection: a detected document's corners in display
// coordinates.
package com.microblink.metadata.detection.quad;

import com.microblink.geometry.Quadrilateral;

public class DisplayableQuadDetection {

    private final Quadrilateral displayLocation;

    public DisplayableQuadDetection(Quadrilateral displayLocation) {
        this.displayLocation = displayLocation;
    }

    public Quadrilateral getDisplayLocation() {
        return displayLocation;
    }
}

package com.belritra.datacapture.core.internal.sdk.ocr;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;

/**
 * One piece of text an OCR backend found, with where it was found.
 */
public final class NativeExternalOcrBackendResult {
    final String text;
    /**
     * A quadrilateral rather than a rectangle, so the location can follow tilted text.
     */
    final Quadrilateral location;

    public NativeExternalOcrBackendResult(String text, Quadrilateral location) {
        this.text = text;
        this.location = location;
    }

    public String getText() {
        return text;
    }

    public Quadrilateral getLocation() {
        return location;
    }
}

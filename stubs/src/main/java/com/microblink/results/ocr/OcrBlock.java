// Stand-in for the OCR SDK's OcrBlock: recognized lines and the block's position.
package com.microblink.results.ocr;

import com.microblink.geometry.Rectangle;

public class OcrBlock {
    private final OcrLine[] lines;
    private final Rectangle position;

    public OcrBlock(OcrLine[] lines, Rectangle position) {
        this.lines = lines;
        this.position = position;
    }

    public OcrLine[] getLines() {
        return lines;
    }

    public Rectangle getPosition() {
        return position;
    }
}

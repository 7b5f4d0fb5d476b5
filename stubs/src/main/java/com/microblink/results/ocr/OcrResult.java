// Stand-in for the OCR SDK's OcrResult: the recognized blocks of one image.
package com.microblink.results.ocr;

public class OcrResult {
    private final OcrBlock[] blocks;

    public OcrResult(OcrBlock[] blocks) {
        this.blocks = blocks;
    }

    public OcrBlock[] getBlocks() {
        return blocks;
    }
}

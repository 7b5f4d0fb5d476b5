// Stand-in for the OCR SDK's CharWithVariants: a recognized character (its variants are not kept).
package com.microblink.results.ocr;

public class CharWithVariants {
    private final OcrChar ocrChar;

    public CharWithVariants(OcrChar ocrChar) {
        this.ocrChar = ocrChar;
    }

    public OcrChar getChar() {
        return ocrChar;
    }
}

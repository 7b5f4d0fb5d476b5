// Stand-in for the OCR SDK's OcrChar: one recognized character and its height in pixels.
package com.microblink.results.ocr;

public class OcrChar {
    private final char value;
    private final int height;

    public OcrChar(char value, int height) {
        this.value = value;
        this.height = height;
    }

    public char getValue() {
        return value;
    }

    public int getHeight() {
        return height;
    }
}

// Stand-in for the OCR SDK's OcrLine: the characters of one recognized line.
package com.microblink.results.ocr;

public class OcrLine {
    private final CharWithVariants[] chars;

    public OcrLine(CharWithVariants[] chars) {
        this.chars = chars;
    }

    public CharWithVariants[] getChars() {
        return chars;
    }
}

/*
 * Immutable holder passed to NativeExternalOcrBackend.updateSettings. The fonts list is stored and
 * returned as the same object, so a caller's later changes to it show through getFonts.
 */
package com.belritra.datacapture.core.internal.sdk.ocr;

import java.util.ArrayList;

/**
 * What an OCR backend should recognize.
 */
public final class NativeTextRecognizerSettings {
    final float minimumLineHeight;
    final String charWhiteList;
    final ArrayList<String> fonts;

    public NativeTextRecognizerSettings(float minimumLineHeight, String charWhiteList, ArrayList<String> fonts) {
        this.minimumLineHeight = minimumLineHeight;
        this.charWhiteList = charWhiteList;
        this.fonts = fonts;
    }

    public float getMinimumLineHeight() {
        return minimumLineHeight;
    }

    public String getCharWhiteList() {
        return charWhiteList;
    }

    public ArrayList<String> getFonts() {
        return fonts;
    }
}

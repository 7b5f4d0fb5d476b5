// Stand-in for the OCR SDK's BlinkOCREngineOptions: the legacy engine's colour dropout flag and
// character whitelist (characters per font), stored as set.
package com.microblink.entities.ocrengine.legacy;

import com.microblink.entities.ocrengine.AbstractOCREngineOptions;
import com.microblink.results.ocr.OcrFont;

import java.util.ArrayList;
import java.util.List;

public class BlinkOCREngineOptions extends AbstractOCREngineOptions {
    private boolean colorDropoutEnabled;
    private final List<Object[]> whitelist = new ArrayList<>();

    public BlinkOCREngineOptions setColorDropoutEnabled(boolean enabled) {
        colorDropoutEnabled = enabled;
        return this;
    }

    public BlinkOCREngineOptions addCharToWhitelist(char character, OcrFont font) {
        whitelist.add(new Object[] {character, font});
        return this;
    }
}

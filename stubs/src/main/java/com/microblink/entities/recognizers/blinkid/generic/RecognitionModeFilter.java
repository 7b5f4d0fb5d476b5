// Stand-in for the OCR SDK's RecognitionModeFilter: which recognition modes a document recognizer
// may use. The flags are kept as given.
package com.microblink.entities.recognizers.blinkid.generic;

public final class RecognitionModeFilter {

    private final boolean[] enabledModes;

    /** One flag per recognition mode, in the engine's order. */
    public RecognitionModeFilter(boolean mode1, boolean mode2, boolean mode3,
                                 boolean mode4, boolean mode5, boolean mode6) {
        this.enabledModes = new boolean[] {mode1, mode2, mode3, mode4, mode5, mode6};
    }
}

// Stand-in for the OCR SDK's RecognizerBundle: the recognizers handed together to a RecognizerRunner.
package com.microblink.entities.recognizers;

public class RecognizerBundle {

    private final Recognizer<?>[] recognizers;

    public RecognizerBundle(Recognizer<?>... recognizers) {
        this.recognizers = recognizers;
    }
}

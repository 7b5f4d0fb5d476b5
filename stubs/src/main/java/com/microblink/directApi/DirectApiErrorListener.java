// Stand-in for the OCR SDK's DirectApiErrorListener interface.
package com.microblink.directApi;

public interface DirectApiErrorListener {
    void onRecognizerError(Throwable throwable);
}

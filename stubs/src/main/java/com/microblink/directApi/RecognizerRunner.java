// Stand-in for the OCR SDK's RecognizerRunner, the recognition engine. It recognizes nothing, and
// since it only starts after a licence was accepted (never, see MicroblinkSDK) it stays OFFLINE.
package com.microblink.directApi;

import android.content.Context;
import android.graphics.Bitmap;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.Image;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.recognition.ScanResultListener;

public final class RecognizerRunner {

    public enum State {
        OFFLINE,
        READY
    }

    private static final RecognizerRunner INSTANCE = new RecognizerRunner();

    private MetadataCallbacks metadataCallbacks;

    private RecognizerRunner() {}

    public static RecognizerRunner getSingletonInstance() {
        return INSTANCE;
    }

    /** Reports the missing licence to the listener; the runner stays OFFLINE. */
    public void initialize(Context context, RecognizerBundle recognizerBundle, DirectApiErrorListener listener) {
        listener.onRecognizerError(new IllegalStateException("No valid licence key was set"));
    }

    /** Kept for the detections of a recognition; as nothing is recognized, none is reported. */
    public void setMetadataCallbacks(MetadataCallbacks metadataCallbacks) {
        this.metadataCallbacks = metadataCallbacks;
    }

    public State getCurrentState() {
        return State.OFFLINE;
    }

    /** Nothing is ever in flight, so there is nothing to cancel. */
    public void cancel() {}

    public void terminate() {}

    public void resetRecognitionState(boolean hardReset) {}

    public void recognizeBitmap(Bitmap bitmap, Orientation orientation, ScanResultListener listener) {
        listener.onScanningDone(RecognitionSuccessType.UNSUCCESSFUL);
    }

    public void recognizeImage(Image image, boolean isVideoFrame, ScanResultListener listener) {
        listener.onScanningDone(RecognitionSuccessType.UNSUCCESSFUL);
    }
}

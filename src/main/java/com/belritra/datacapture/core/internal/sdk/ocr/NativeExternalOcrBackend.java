package com.belritra.datacapture.core.internal.sdk.ocr;

import com.belritra.datacapture.core.common.Direction;
import com.belritra.datacapture.core.common.geometry.Rect;
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

import java.util.ArrayList;

/**
 * An OCR engine that a native mode drives frame by frame: settings and area first, then for each
 * frame onBeforeNextFrame and processFrame, after which it reads the results. Implemented on the Java
 * side.
 */
public abstract class NativeExternalOcrBackend {
    public abstract String getName();

    public abstract void updateSettings(NativeTextRecognizerSettings settings);

    /** The area is normalized to the frame (0 to 1 on both axes). */
    public abstract void setRecognitionArea(Rect area, Direction direction);

    /**
     * Called before processFrame for each frame, with that frame's data.
     */
    public abstract void onBeforeNextFrame(NativeFrameData frameData);

    /** Returns false when the frame could not be processed; getLastErrorMessage then says why. */
    public abstract boolean processFrame(NativeImageBuffer imageBuffer);

    /**
     * Read after processFrame; they are the results of the last processed frame.
     */
    public abstract ArrayList<NativeExternalOcrBackendResult> getLastResults();

    public abstract String getLastErrorMessage();

    /**
     * Backend-specific values, looked up by key.
     */
    public abstract String getSpecificData(String key);
}

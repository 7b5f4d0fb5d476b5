/*
 * Holds the camera settings handed to native code, fixed at construction. The open-ended
 * properties are already serialized into a single JSON string.
 */
package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.core.source.FocusGestureStrategy;
import com.belritra.datacapture.core.source.VideoResolution;

/**
 * Camera settings as the native side takes them; the extra properties travel as one JSON object.
 */
public final class NativeCameraSettings {
    final VideoResolution preferredResolution;
    final FocusGestureStrategy focusGestureStrategy;
    /**
     * Passed through unchanged, with no range check here.
     */
    final float zoomGestureZoomFactor;
    /**
     * JSON text of an object, which is not parsed here. CoreNativeTypeFactory builds it from the
     * public settings' property map.
     */
    final String properties;

    public NativeCameraSettings(VideoResolution preferredResolution, FocusGestureStrategy focusGestureStrategy, float zoomGestureZoomFactor, String properties) {
        this.preferredResolution = preferredResolution;
        this.focusGestureStrategy = focusGestureStrategy;
        this.zoomGestureZoomFactor = zoomGestureZoomFactor;
        this.properties = properties;
    }

    public VideoResolution getPreferredResolution() {
        return preferredResolution;
    }

    public FocusGestureStrategy getFocusGestureStrategy() {
        return focusGestureStrategy;
    }

    public float getZoomGestureZoomFactor() {
        return zoomGestureZoomFactor;
    }

    public String getProperties() {
        return properties;
    }
}

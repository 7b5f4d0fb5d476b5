package com.belritra.datacapture.id.internal.module;

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;

/**
 * Implemented in Java and called by the native ID capture mode: settings first, then one
 * processFrame per frame, after which the mode reads the last result, localized ID and error.
 */
public abstract class NativeIdCaptureBackend {
    public abstract void updateSettings(NativeIdCaptureSettings settings);

    /**
     * Called once per frame, after updateSettings; the getters below then give this frame's
     * outcome.
     */
    public abstract void processFrame(NativeImageBuffer imageBuffer);

    /**
     * Null when the last frame captured nothing.
     */
    public abstract NativeCapturedId getLastResult();

    /**
     * Read by the mode after processFrame, together with the last result and error.
     */
    public abstract NativeLocalizedOnlyId getLocalizedOnlyId();

    public abstract NativeIdCaptureBackendError getLastError();

    public abstract void reset();
}

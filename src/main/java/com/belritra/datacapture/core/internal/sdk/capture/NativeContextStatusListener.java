package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.core.internal.sdk.common.NativeError;

import java.util.ArrayList;

/**
 * Implemented on the Java side; the native context calls it when its status or its warnings
 * change.
 */
public abstract class NativeContextStatusListener {
    public abstract void onStatusChanged(NativeError status);

    /**
     * Takes a list, so one call can report several warnings at once.
     */
    public abstract void onWarningsChanged(ArrayList<NativeError> warnings);
}

package com.belritra.datacapture.core.internal.sdk.capture;

/**
 * Feedback that the native side triggers: it loads resources before use, emits on success and frees
 * them when done. Implemented on the Java side.
 */
public abstract class NativeFeedback {
    /**
     * No method takes arguments, so an implementation holds its own resources between calls.
     */
    public abstract void emit();

    public abstract void onLoadResources();

    public abstract void onFreeResources();
}

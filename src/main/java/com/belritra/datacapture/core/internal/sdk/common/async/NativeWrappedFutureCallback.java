package com.belritra.datacapture.core.internal.sdk.common.async;

/**
 * What runs once a native future has completed. Implemented on the Java side.
 */
public abstract class NativeWrappedFutureCallback {
    /**
     * Takes no result, so it can only signal completion, not carry a value.
     */
    public abstract void run();
}

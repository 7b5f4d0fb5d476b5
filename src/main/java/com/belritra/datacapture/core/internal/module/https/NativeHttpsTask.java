package com.belritra.datacapture.core.internal.module.https;

/**
 * Implemented on the Java side: one request, run by the session that creates it. Native reads its
 * state, then its response or error.
 */
public abstract class NativeHttpsTask {
    public abstract void start();

    public abstract void cancel();

    /**
     * In OkHttpsSession the ids come from a per-session counter that starts at 0.
     */
    public abstract int getId();

    public abstract float getProgress();

    public abstract NativeHttpsError getError();

    public abstract NativeHttpsRequest getRequest();

    public abstract NativeHttpsResponse getResponse();

    public abstract NativeHttpsTaskState getState();
}

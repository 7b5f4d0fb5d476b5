package com.belritra.datacapture.core.internal.module.https;

/**
 * Implemented on the Java side. Native sets the delegate, then creates tasks and starts them; the
 * session tells the delegate when each task completes.
 */
public abstract class NativeHttpsSession {
    public abstract NativeHttpsSessionDelegate getDelegate();

    public abstract void setDelegate(NativeHttpsSessionDelegate delegate);

    public abstract NativeHttpsTask createTask(NativeHttpsRequest request);
}

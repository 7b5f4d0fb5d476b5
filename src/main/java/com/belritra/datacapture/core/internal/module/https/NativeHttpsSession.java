package com.belritra.datacapture.core.internal.module.https;

/**
 * Implemented on the Java side. Native sets the delegate, then creates tasks; the session runs each
 * task it creates and tells the delegate when it completes.
 */
public abstract class NativeHttpsSession {
    /**
     * Null until native has called setDelegate.
     */
    public abstract NativeHttpsSessionDelegate getDelegate();

    public abstract void setDelegate(NativeHttpsSessionDelegate delegate);

    public abstract NativeHttpsTask createTask(NativeHttpsRequest request);
}

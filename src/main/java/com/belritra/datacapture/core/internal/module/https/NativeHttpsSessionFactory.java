package com.belritra.datacapture.core.internal.module.https;

/**
 * Implemented on the Java side; native calls it to get the session its HTTPS requests go through.
 */
public abstract class NativeHttpsSessionFactory {
    /**
     * Native passes in the configuration, such as whether cellular is allowed.
     */
    public abstract NativeHttpsSession create(NativeHttpsSessionConfiguration config);
}

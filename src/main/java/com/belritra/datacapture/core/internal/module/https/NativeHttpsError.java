package com.belritra.datacapture.core.internal.module.https;

/**
 * Marks a task that failed (no connection, refused, TLS or I/O failure); it carries no details.
 */
public final class NativeHttpsError {
    /**
     * Has no fields, so a caller can only tell that the task failed.
     */
    public NativeHttpsError() {
    }

    @Override
    public String toString() {
        return "NativeHttpsError{}";
    }
}

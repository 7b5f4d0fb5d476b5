package com.belritra.datacapture.core.internal.module.ui;

/**
 * Implemented on the Java side; native calls it to show a short message over the preview.
 */
public abstract class NativeNotificationPresenter {
    /**
     * Takes only the text; how long the message stays is left to the implementation.
     */
    public abstract void showNotification(String message);
}

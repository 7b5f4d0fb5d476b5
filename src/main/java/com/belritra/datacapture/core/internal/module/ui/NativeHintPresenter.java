package com.belritra.datacapture.core.internal.module.ui;

/**
 * Implemented on the Java side; native calls it to show or hide a hint over the preview.
 */
public abstract class NativeHintPresenter {
    public abstract void showHint(String hint);

    /**
     * Takes no argument, so an implementation must remember which hint it is showing.
     */
    public abstract void hideHint();
}

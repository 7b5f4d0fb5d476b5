package com.belritra.datacapture.id.ui;

/**
 * The corner style of the layout frame drawn by the overlay.
 */
public enum IdLayoutStyle {
    /**
     * ROUNDED and SQUARE are the only corner styles the frame takes.
     */
    ROUNDED,
    SQUARE,
}

package com.belritra.datacapture.id.ui;

/**
 * The line weight of the layout frame drawn by the overlay.
 */
public enum IdLayoutLineStyle {
    /**
     * LIGHT and BOLD are the only weights the frame takes.
     */
    LIGHT,
    BOLD,
}

package com.belritra.datacapture.core.internal.sdk.ui.style;

/**
 * How an overlay draws a shape: colors as ARGB ints, stroke width in dp.
 */
public final class NativeBrush {
    /**
     * Alpha in the top byte; for example, 0xFF000000 is opaque black.
     */
    final int fillColor;
    final int strokeColor;
    final float strokeWidth;

    public NativeBrush(int fillColor, int strokeColor, float strokeWidth) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}

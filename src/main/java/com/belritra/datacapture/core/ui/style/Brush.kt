package com.belritra.datacapture.core.ui.style

/** How an overlay draws a shape: fill and stroke colors (ARGB ints) and stroke width in dp. */
data class Brush(val fillColor: Int, val strokeColor: Int, val strokeWidth: Float) {
    /**
     * Empty companion, so extension functions can be declared on Brush itself, as in
     * Brush.someName().
     */
    companion object
}

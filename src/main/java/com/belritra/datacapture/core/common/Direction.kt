package com.belritra.datacapture.core.common

/** The direction in which text runs in the frame. */
enum class Direction {
    NONE,
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    TOP_TO_BOTTOM,
    BOTTOM_TO_TOP,
    /**
     * Unlike the four above, VERTICAL and HORIZONTAL name only an axis.
     */
    VERTICAL,
    HORIZONTAL,
}

/*
 * Camera.getCamera looks a position up by its ordinal, so the order of these values matters.
 */
package com.belritra.datacapture.core.source

enum class CameraPosition {
    WORLD_FACING,
    USER_FACING,
    UNSPECIFIED,
}

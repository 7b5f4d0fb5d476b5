/*
 * Bundles the four drawable resources for a camera control's primary and secondary states, each
 * with a pressed variant, defaulting to bundled icons.
 */
package com.belritra.datacapture.core

import androidx.annotation.DrawableRes

data class CameraControlDefaults(
    @DrawableRes
    val primaryImage: Int = R.drawable.ic_camera_primary,
    @DrawableRes
    val primaryPressedImage: Int = R.drawable.ic_camera_primary_pressed,
    @DrawableRes
    val secondaryImage: Int = R.drawable.ic_camera_secondary,
    @DrawableRes
    val secondaryPressedImage: Int = R.drawable.ic_camera_secondary_pressed
)

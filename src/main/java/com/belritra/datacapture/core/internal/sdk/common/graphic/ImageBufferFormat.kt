package com.belritra.datacapture.core.internal.sdk.common.graphic

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer

/** How the pixels of an image buffer are laid out. */
enum class ImageBufferFormat {
    /** One plane, four bytes a pixel. */
    ARGB,

    /** Y, U and V planes, 4:2:0. */
    YUV,
}

/**
 * Anything other than exactly one plane counts as YUV, even zero planes; each call fetches the
 * planes again.
 */
fun NativeImageBuffer.getFormat(): ImageBufferFormat =
    if (planes.size == 1) ImageBufferFormat.ARGB else ImageBufferFormat.YUV

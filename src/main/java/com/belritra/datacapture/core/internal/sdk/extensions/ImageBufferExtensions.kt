package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer

/** The size of the buffer in NV21: the Y plane, then V and U interleaved at half resolution. */
fun NativeImageBuffer.getNv21BytesSize(): Int = width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)

/** The YUV planes of the buffer as NV21 bytes. */
fun NativeImageBuffer.toNv21Bytes(): ByteArray {
    // Needs at least three planes, and v must be at least as long as u.
    val (y, u, v) = planes
    // For a 5x3 image: 15 + 2 * 3 * 2 = 27 bytes.
    val bytes = ByteArray(getNv21BytesSize())
    y.copyInto(bytes)
    for (i in u.indices) {
        // NV21 puts V before U in each pair.
        bytes[y.size + 2 * i] = v[i]
        bytes[y.size + 2 * i + 1] = u[i]
    }
    return bytes
}

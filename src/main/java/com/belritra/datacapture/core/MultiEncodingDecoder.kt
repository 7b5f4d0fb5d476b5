/*
 * Decodes a byte array whose slices use different character sets into one string. Each range is
 * decoded in list order into a shared char buffer, and the result is null if any range fails.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.common.buffer.EncodingRange
import com.belritra.datacapture.core.internal.module.data.NativeDataDecoding
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset

internal class MultiEncodingDecoder : NativeDataDecoding() {
    override fun decode(
        rawData: ByteArray,
        dataEncoding: ArrayList<EncodingRange>
    ): String? {
        // Empty input may come with no ranges, but non-empty input without ranges fails here with
        // IllegalArgumentException.
        require(rawData.isEmpty() || dataEncoding.isNotEmpty())
        val charBuffer = CharBuffer.allocate(rawData.size * 4)

        for (encoding in dataEncoding) {
            try {
                val byteBuffer =
                    ByteBuffer.wrap(
                        rawData,
                        encoding.startIndex,
                        encoding.endIndex - encoding.startIndex
                    )
                // An unknown or unsupported charset name throws here, and the catch below turns
                // that into null.
                val decoder = Charset.forName(encoding.ianaName).newDecoder()
                // Bad bytes are reported by the result, not thrown.
                if (decoder.decode(byteBuffer, charBuffer, true).isError) return null
                decoder.flush(charBuffer)
            } catch (e: Exception) {
                return null
            }
        }

        // Only the chars written so far are copied: three ASCII bytes give a three-char string
        // even though the buffer holds twelve.
        return String(charBuffer.array(), 0, charBuffer.position())
    }
}

/*
 * Checks that MultiEncodingDecoder decodes each EncodingRange with its own charset and joins the
 * pieces, and that it gives null rather than partial text when any range cannot be decoded.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.common.buffer.EncodingRange
import com.belritra.datacapture.core.internal.module.data.NativeDataDecoding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MultiEncodingDecoderTest {

    private val decoder: NativeDataDecoding = MultiEncodingDecoder()

    @Test
    fun rangesAreDecodedWithTheirOwnCharsets() {
        val bytes = "Zürich ".toByteArray(Charsets.UTF_8) + "Genève".toByteArray(Charsets.ISO_8859_1)
        // Seven characters take 8 bytes in UTF-8 because ü takes two; Genève then adds 6 bytes,
        // one per character in ISO-8859-1, for 14 in all.
        val split = "Zürich ".toByteArray(Charsets.UTF_8).size
        val ranges = arrayListOf(EncodingRange("UTF-8", 0, split), EncodingRange("ISO-8859-1", split, bytes.size))
        assertEquals("Zürich Genève", decoder.decode(bytes, ranges))
    }

    @Test
    fun undecodableInputGivesNull() {
        // 0xC3 0x28 is not UTF-8: null, not the text before it.
        val malformed = byteArrayOf(0x41, 0xC3.toByte(), 0x28, 0x42, 0x43)
        assertNull(decoder.decode(malformed, arrayListOf(EncodingRange("UTF-8", 0, 5))))
        // A UTF-8 sequence cut off at the end of its range.
        val cut = "é".toByteArray(Charsets.UTF_8)
        // é is two bytes in UTF-8, so a range ending at 1 holds only its first byte.
        assertNull(decoder.decode(cut, arrayListOf(EncodingRange("UTF-8", 0, 1))))
        assertNull(decoder.decode(byteArrayOf(0x41), arrayListOf(EncodingRange("no-such-charset", 0, 1))))
        // The range end 2 lies past the single byte of input.
        assertNull(decoder.decode(byteArrayOf(0x41), arrayListOf(EncodingRange("UTF-8", 0, 2))))
        assertEquals("", decoder.decode(ByteArray(0), arrayListOf()))
    }
}

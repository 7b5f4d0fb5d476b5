package com.belritra.datacapture.core.internal.module.data;

import com.belritra.datacapture.core.common.buffer.EncodingRange;

import java.util.ArrayList;

/**
 * Implemented on the Java side; native calls it to turn raw bytes into text, one encoding per
 * range. Returns null when the bytes cannot be decoded.
 */
public abstract class NativeDataDecoding {
    /**
     * Each EncodingRange names the charset for its own slice of rawData.
     */
    public abstract String decode(byte[] rawData, ArrayList<EncodingRange> dataEncoding);
}

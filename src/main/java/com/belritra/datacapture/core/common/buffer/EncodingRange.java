package com.belritra.datacapture.core.common.buffer;

/**
 * The bytes [startIndex, endIndex) of a buffer and the IANA name of their character set.
 */
public final class EncodingRange {
    final String ianaName;
    final int startIndex;
    /**
     * Exclusive: the range holds endIndex - startIndex bytes, so 3 to 7 is four bytes.
     */
    final int endIndex;

    public EncodingRange(String ianaName, int startIndex, int endIndex) {
        this.ianaName = ianaName;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public String getIanaName() {
        return ianaName;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    @Override
    public String toString() {
        // Names the charset and the bounds only; no bytes are included.
        return "EncodingRange{" + "ianaName=" + ianaName + "," + "startIndex=" + startIndex + "," + "endIndex=" + endIndex + "}";
    }
}

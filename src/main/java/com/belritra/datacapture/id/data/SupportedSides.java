/*
 * Whether a document is captured from its front alone or from both sides.
 */
package com.belritra.datacapture.id.data;

public enum SupportedSides {
    FRONT_ONLY,
    FRONT_AND_BACK
}

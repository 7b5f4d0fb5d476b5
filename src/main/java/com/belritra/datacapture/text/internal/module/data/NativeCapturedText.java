/*
 * Holds one recognized text string with the quadrilateral where it was found; both fields are set
 * once by the constructor and only read afterwards.
 */
package com.belritra.datacapture.text.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;

final public class NativeCapturedText {

    final String value;

    final Quadrilateral location;

    public NativeCapturedText(String value, Quadrilateral location) {
        this.value = value;
        this.location = location;
    }

    public Quadrilateral getLocation() {
        return this.location;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // String concatenation prints a null value or location as "null" instead of throwing.
        return "NativeCapturedText{" +
                "value=" + value +
                "," + "location=" + location +
                "}";
    }
}

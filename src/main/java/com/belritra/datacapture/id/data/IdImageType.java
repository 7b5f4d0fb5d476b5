/*
 * Kinds of image tied to an ID capture: a face, and the document's front or back.
 */
package com.belritra.datacapture.id.data;

public enum IdImageType {
    FACE,
    ID_FRONT,
    ID_BACK
}

/*
 * Lists the three kinds of localized-only result that NativeLocalizedOnlyId.create accepts.
 */
package com.belritra.datacapture.id.internal.module.data;

public enum NativeLocalizedIdType {
    BARCODE,
    MRZ,
    VIZ;
}

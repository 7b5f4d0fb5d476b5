/*
 * Document kinds a capture can target, each naming a document class together with how it is read:
 * VIZ, MRZ or a regional barcode.
 */
package com.belritra.datacapture.id.data;

public enum IdDocumentType {
    DL_VIZ,
    AAMVA_BARCODE,
    VISA_MRZ,
    PASSPORT_MRZ,
    SWISS_DL_MRZ,
    ID_CARD_MRZ,
    ID_CARD_VIZ,
    US_US_ID_BARCODE,
    COLOMBIA_DL_BARCODE,
    COLOMBIA_ID_BARCODE,
    ARGENTINA_ID_BARCODE,
    SOUTH_AFRICA_DL_BARCODE,
    SOUTH_AFRICA_ID_BARCODE,
}

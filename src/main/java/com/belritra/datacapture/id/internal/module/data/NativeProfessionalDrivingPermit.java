package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;

import java.util.ArrayList;

/**
 * The professional driving permit of a South Africa driver's license: a plain record.
 */
public final class NativeProfessionalDrivingPermit {

    /*package*/ final NativeDate dateOfExpiry;

    /*package*/ final ArrayList<String> codes;

    /**
     * Stores the list as given, without copying, so later changes to it show through getCodes.
     */
    public NativeProfessionalDrivingPermit(
            NativeDate dateOfExpiry,
            ArrayList<String> codes) {
        this.dateOfExpiry = dateOfExpiry;
        this.codes = codes;
    }

    public NativeDate getDateOfExpiry() {
        return dateOfExpiry;
    }

    /**
     * Returns the stored list itself, so callers can change it.
     */
    public ArrayList<String> getCodes() {
        return codes;
    }
}

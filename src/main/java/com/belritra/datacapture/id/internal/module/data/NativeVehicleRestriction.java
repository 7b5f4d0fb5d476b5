/*
 * Keeps one vehicle code, its restriction text and its date of issue, set once by the constructor
 * and read back through getters. The fields are final and package-visible, so code in the same
 * package can also read them directly.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;

/**
 * One vehicle restriction of a South Africa driver's license: a plain record.
 */
public final class NativeVehicleRestriction {

    /*package*/ final String vehicleCode;

    /*package*/ final String vehicleRestriction;

    /*package*/ final NativeDate dateOfIssue;

    /**
     * Stores the three arguments exactly as given and does no null or format check.
     */
    public NativeVehicleRestriction(
            String vehicleCode,
            String vehicleRestriction,
            NativeDate dateOfIssue) {
        this.vehicleCode = vehicleCode;
        this.vehicleRestriction = vehicleRestriction;
        this.dateOfIssue = dateOfIssue;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public String getVehicleRestriction() {
        return vehicleRestriction;
    }

    public NativeDate getDateOfIssue() {
        return dateOfIssue;
    }
}

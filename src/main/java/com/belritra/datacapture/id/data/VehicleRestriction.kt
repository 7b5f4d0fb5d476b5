package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.toDateResult
import com.belritra.datacapture.id.internal.module.data.NativeVehicleRestriction

/**
 * A class that holds the data from the vehicle restriction section of driver license.
 */
public class VehicleRestriction private constructor(
    private val nativeImpl: NativeVehicleRestriction
) {
    /**
     * The vehicle code.
     */
    public val vehicleCode: String
        get() = nativeImpl.vehicleCode

    /**
     * The vehicle restriction.
     */
    public val vehicleRestriction: String
        get() = nativeImpl.vehicleRestriction

    /**
     * The date of when the vehicle restriction was issued.
     */
    public val dateOfIssue: DateResult
        get() = nativeImpl.dateOfIssue.toDateResult()

    /**
     * Equality compares the vehicle code, the restriction and the issue date, not the native
     * handles. dateOfIssue is compared with ==, so it relies on DateResult value equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleRestriction) return false

        return vehicleCode == other.vehicleCode &&
            vehicleRestriction == other.vehicleRestriction &&
            dateOfIssue == other.dateOfIssue
    }

    /**
     * Uses the same 527 seed and multiplier of 31 as the other result classes. The fields are
     * hashed in equals order, and dateOfIssue is non-null, so it needs no null case.
     */
    override fun hashCode(): Int {
        var result = 527 + vehicleCode.hashCode()
        result = 31 * result + vehicleRestriction.hashCode()
        result = 31 * result + dateOfIssue.hashCode()
        return result
    }

    internal companion object {
        internal fun forNativeImpl(
            nativeImpl: NativeVehicleRestriction
        ): VehicleRestriction = VehicleRestriction(nativeImpl)
    }
}

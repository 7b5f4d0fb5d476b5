/*
 * Wraps a NativeCapturedId and presents its identity-document data as read-only properties, each
 * of which reads the native object again on every access instead of storing a value. Nested native
 * results are wrapped in their public result classes through forNativeImpl, and native dates are
 * converted with toDateResult. Instances come either from a JSON string through fromJson or,
 * inside the module, from an existing native object through forNativeImpl, and toJson hands
 * serialization back to the native side. Equality and hashing compare the values exposed by the
 * getters plus the image bytes, not the identity of the native objects.
 */
package com.belritra.datacapture.id.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.id.internal.module.toDateResult
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import java.util.EnumSet

@Mockable
public class CapturedId private constructor(internal val nativeImpl: NativeCapturedId) {
    public companion object {
        /**
         * JvmStatic lets Java call this as CapturedId.fromJson without the Companion qualifier;
         * the string first becomes a JsonValue, and its _impl() handle is what createFromJsonValue
         * reads.
         */
        @JvmStatic
        public fun fromJson(jsonData: String): CapturedId =
            CapturedId(
                NativeCapturedId.createFromJsonValue(
                    JsonValue(jsonData)._impl()
                )
            )

        /**
         * Wraps a native object the module already holds, with no JSON parsing step.
         */
        internal fun forNativeImpl(nativeImpl: NativeCapturedId): CapturedId {
            return CapturedId(nativeImpl)
        }
    }

    /**
     * VIZ_RESULT wins whenever it is present; otherwise the first element is taken, and because an
     * EnumSet iterates in declaration order, that is the lowest-ordinal type in the set.
     */
    public val capturedResultType: CapturedResultType
        get() = if (capturedResultTypes.contains(CapturedResultType.VIZ_RESULT)) {
            CapturedResultType.VIZ_RESULT
        } else {
            capturedResultTypes.first()
        }

    public val capturedResultTypes: EnumSet<CapturedResultType>
        get() = EnumSet.copyOf(nativeImpl.capturedResultTypes)
    public val firstName: String?
        get() = nativeImpl.firstName
    public val lastName: String?
        get() = nativeImpl.lastName
    public val fullName: String
        get() = nativeImpl.fullName
    public val sex: String?
        get() = nativeImpl.sex
    /**
     * A null native date stays null through the safe call; only present dates are converted to
     * DateResult.
     */
    public val dateOfBirth: DateResult?
        get() = nativeImpl.dateOfBirth?.toDateResult()
    public val nationality: String?
        get() = nativeImpl.nationality
    public val address: String?
        get() = nativeImpl.address
    public val documentType: DocumentType
        get() = nativeImpl.documentType
    public val issuingCountry: String?
        get() = nativeImpl.issuingCountry
    public val issuingCountryIso: String?
        get() = nativeImpl.issuingCountryIso
    public val documentNumber: String?
        get() = nativeImpl.documentNumber
    public val dateOfExpiry: DateResult?
        get() = nativeImpl.dateOfExpiry?.toDateResult()
    public val dateOfIssue: DateResult?
        get() = nativeImpl.dateOfIssue?.toDateResult()
    /**
     * Each access creates a new wrapper, so callers should compare results with == (which the
     * wrapper classes override), not with ===.
     */
    public val aamvaBarcode: AamvaBarcodeResult?
        get() = nativeImpl.aamvaBarcode?.let { AamvaBarcodeResult.forNativeImpl(it) }
    public val argentinaIdBarcode: ArgentinaIdBarcodeResult?
        get() = nativeImpl.argentinaIdBarcodeResult?.let { ArgentinaIdBarcodeResult.forNativeImpl(it) }
    public val colombiaDlBarcode: ColombiaDlBarcodeResult?
        get() = nativeImpl.colombiaDlBarcodeResult?.let { ColombiaDlBarcodeResult.forNativeImpl(it) }
    public val colombiaIdBarcode: ColombiaIdBarcodeResult?
        get() = nativeImpl.colombiaIdBarcodeResult?.let { ColombiaIdBarcodeResult.forNativeImpl(it) }
    public val mrz: MrzResult?
        get() = nativeImpl.mrzResult?.let { MrzResult.forNativeImpl(it) }
    public val southAfricaDlBarcode: SouthAfricaDlBarcodeResult?
        get() = nativeImpl.southAfricaDlBarcodeResult?.let { SouthAfricaDlBarcodeResult.forNativeImpl(it) }
    public val southAfricaIdBarcode: SouthAfricaIdBarcodeResult?
        get() = nativeImpl.southAfricaIdBarcodeResult?.let { SouthAfricaIdBarcodeResult.forNativeImpl(it) }
    public val usUniformedServicesBarcode: UsUniformedServicesBarcodeResult?
        get() = nativeImpl.usUniformedServicesBarcodeResult?.let {
            UsUniformedServicesBarcodeResult.forNativeImpl(it)
        }
    public val viz: VizResult?
        get() = nativeImpl.vizResult?.let { VizResult.forNativeImpl(it) }

    /**
     * Values may be null, so a missing key and a key mapped to null both end up as null for
     * callers.
     */
    internal val nameImageMap: Map<IdImageType, ByteArray?>
        get() = nativeImpl.nameImageMap

    /**
     * Returns null when the type has no bytes; BitmapFactory.decodeByteArray also returns null
     * when the bytes cannot be decoded, and the decoding runs again on every call.
     */
    public fun getImageBitmapForType(type: IdImageType): Bitmap? =
        nameImageMap[type]?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    public fun toJson(): String = nativeImpl.toJson()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapturedId) return false

        // Fields are compared through the public getters, so wrappers around two different native
        // objects are equal when their contents match; capturedResultTypes is not part of this
        // comparison.
        return firstName == other.firstName &&
            lastName == other.lastName &&
            fullName == other.fullName &&
            sex == other.sex &&
            dateOfBirth == other.dateOfBirth &&
            nationality == other.nationality &&
            address == other.address &&
            documentType == other.documentType &&
            issuingCountry == other.issuingCountry &&
            issuingCountryIso == other.issuingCountryIso &&
            documentNumber == other.documentNumber &&
            dateOfExpiry == other.dateOfExpiry &&
            dateOfIssue == other.dateOfIssue &&
            aamvaBarcode == other.aamvaBarcode &&
            argentinaIdBarcode == other.argentinaIdBarcode &&
            colombiaDlBarcode == other.colombiaDlBarcode &&
            colombiaIdBarcode == other.colombiaIdBarcode &&
            mrz == other.mrz &&
            southAfricaDlBarcode == other.southAfricaDlBarcode &&
            southAfricaIdBarcode == other.southAfricaIdBarcode &&
            usUniformedServicesBarcode == other.usUniformedServicesBarcode &&
            viz == other.viz &&
            IdImageType.values().all {
                nameImageMap[it] contentEquals other.nameImageMap[it]
            }
    }

    /**
     * Must combine the same fields that equals compares, so that equal objects produce equal
     * hashes; any field added to equals needs a matching line here.
     */
    override fun hashCode(): Int {
        var result = 17
        // A null field adds 0, so for example a null firstName turns 17 into 31 * 17 + 0 = 527.
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + documentType.hashCode()
        result = 31 * result + (issuingCountry?.hashCode() ?: 0)
        result = 31 * result + (issuingCountryIso?.hashCode() ?: 0)
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        result = 31 * result + (aamvaBarcode?.hashCode() ?: 0)
        result = 31 * result + (argentinaIdBarcode?.hashCode() ?: 0)
        result = 31 * result + (colombiaDlBarcode?.hashCode() ?: 0)
        result = 31 * result + (colombiaIdBarcode?.hashCode() ?: 0)
        result = 31 * result + (mrz?.hashCode() ?: 0)
        result = 31 * result + (southAfricaDlBarcode?.hashCode() ?: 0)
        result = 31 * result + (southAfricaIdBarcode?.hashCode() ?: 0)
        result = 31 * result + (usUniformedServicesBarcode?.hashCode() ?: 0)
        result = 31 * result + (viz?.hashCode() ?: 0)
        IdImageType.values().forEach { imageType ->
            result = 31 * result + nameImageMap[imageType].contentHashCode()
        }

        return result
    }
}

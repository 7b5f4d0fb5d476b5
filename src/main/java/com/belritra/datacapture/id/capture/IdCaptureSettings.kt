/*
 * Configuration for ID capture that keeps all of its state in a native settings object reached
 * through _impl(). Documents, sides and typed key/value properties go straight to the native
 * object, and the per-image-type flags go through the adapter. equals and hashCode read the native
 * values each time they are called.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdDocumentType
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.data.SupportedSides
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import java.util.EnumSet

public class IdCaptureSettings internal constructor(impl: NativeIdCaptureSettings) : IdCaptureSettingsProxy {

    private val delegate = IdCaptureSettingsProxyAdapter(impl)

    public constructor() : this(NativeIdCaptureSettings.create())

    public fun getSupportedDocuments(): EnumSet<IdDocumentType> {
        // EnumSet.copyOf throws on an empty collection that is not itself an EnumSet, so an empty
        // native set becomes noneOf. Either branch returns a new set, so changing it does not
        // change the settings.
        return if (_impl().getSupportedDocuments().isNotEmpty()) {
            EnumSet.copyOf(_impl().getSupportedDocuments())
        } else {
            EnumSet.noneOf(IdDocumentType::class.java)
        }
    }

    public fun setSupportedDocuments(vararg documents: IdDocumentType) {
        _impl().setSupportedDocuments(documents.toHashSet())
    }

    public fun setSupportedDocuments(documents: Iterable<IdDocumentType>) {
        _impl().setSupportedDocuments(documents.toHashSet())
    }

    public var supportedSides: SupportedSides
        get() = _impl().getSupportedSides()
        set(value) = _impl().setSupportedSides(value)

    /**
     * License key and licensee go to their own native setters and then, being strings, also
     * through setStringProperty. A non-String value for either key throws ClassCastException, and
     * values that are not String, Int or Boolean are ignored.
     */
    public fun setProperty(key: String, value: Any) {
        when (key) {
            KEY_LICENSE_KEY -> _impl().setLicenseKey(value as String)
            KEY_LICENSEE -> _impl().setLicensee(value as String)
        }
        if (value is String) {
            _impl().setStringProperty(key, value)
        } else if (value is Int) {
            _impl().setIntProperty(key, value)
        } else if (value is Boolean) {
            _impl().setBoolProperty(key, value)
        }
    }

    public fun getProperty(key: String): Any? {
        when (key) {
            KEY_LICENSE_KEY -> return _impl().getLicenseKey()
            KEY_LICENSEE -> return _impl().getLicensee()
        }

        // The lookup order is string, then int, then boolean, and the first non-null result wins.
        var result: Any? = _impl().getStringProperty(key)
        if (result == null) {
            result = _impl().getIntProperty(key)
        }
        return result ?: _impl().getBoolProperty(key)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdCaptureSettings) return false

        // Only documents, sides, the two license fields and every IdImageType flag are compared.
        // Other generic properties do not affect equality.
        return ((getSupportedDocuments() == other.getSupportedDocuments()
                && supportedSides == other.supportedSides
                && getProperty(KEY_LICENSE_KEY) == other.getProperty(KEY_LICENSE_KEY)
                && getProperty(KEY_LICENSEE) == other.getProperty(KEY_LICENSEE))
                && IdImageType.values().fold(true) { isEqual, idImageType ->
                    isEqual && this.getShouldPassImageTypeToResult(idImageType) == other.getShouldPassImageTypeToResult(idImageType)
                })
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + getSupportedDocuments().hashCode()
        result = 31 * result + supportedSides.hashCode()
        result = 31 * result + (getProperty(KEY_LICENSE_KEY)?.hashCode() ?: 0)
        result = 31 * result + (getProperty(KEY_LICENSEE)?.hashCode() ?: 0)
        // Adds one flag per IdImageType in enum order, covering the same fields equals compares,
        // so equal settings hash equally.
        IdImageType.values().forEach { idImageType -> result = 31 * result + getShouldPassImageTypeToResult(idImageType).hashCode() }
        return result
    }

    public companion object {
        private const val KEY_LICENSE_KEY = "licenseKey"
        private const val KEY_LICENSEE = "licensee"
    }

    @NativeImpl
    override fun _impl(): NativeIdCaptureSettings = delegate._impl()

    @ProxyFunction
    override fun getShouldPassImageTypeToResult(type: IdImageType): Boolean = delegate.getShouldPassImageTypeToResult(type)

    @ProxyFunction
    override fun setShouldPassImageTypeToResult(type: IdImageType, value: Boolean) = delegate.setShouldPassImageTypeToResult(type, value)
}

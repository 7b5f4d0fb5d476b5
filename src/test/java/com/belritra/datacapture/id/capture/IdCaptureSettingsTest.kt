/*
 * Checks IdCaptureSettings. The licence key and licensee reach both their own fields and the
 * generic property store. setProperty keeps integers, booleans and strings but drops doubles.
 * Equality and hashing depend on the licence and on each image type passed to the result.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdDocumentType
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.data.SupportedSides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
class IdCaptureSettingsTest {

    /**
     * Builds fresh settings on each call, so two calls give separate objects with equal contents;
     * DL_VIZ is passed twice.
     */
    private fun configured() = IdCaptureSettings().apply {
        setSupportedDocuments(IdDocumentType.DL_VIZ, IdDocumentType.AAMVA_BARCODE, IdDocumentType.DL_VIZ)
        supportedSides = SupportedSides.FRONT_AND_BACK
        setProperty("licenseKey", "key")
        setProperty("licensee", "Someone")
        setShouldPassImageTypeToResult(IdImageType.FACE, true)
    }

    @Test
    fun licenceKeyAndLicenseeGoToTheirOwnSettersAndTheGenericStore() {
        val settings = configured()

        // _impl exposes the native settings, where the licence key and licensee land in their own
        // fields and also under their names.
        assertEquals("key", settings._impl().licenseKey)
        assertEquals("Someone", settings._impl().licensee)
        assertEquals("key", settings._impl().getStringProperty("licenseKey"))
        assertEquals("key", settings.getProperty("licenseKey"))
    }

    @Test
    fun propertiesKeepTheirTypeAndOtherTypesAreIgnored() {
        val settings = IdCaptureSettings().apply {
            setProperty("count", 3)
            setProperty("flag", true)
            setProperty("ratio", 1.5)
            setProperty("both", 7)
            setProperty("both", "seven")
        }

        assertEquals(3, settings.getProperty("count"))
        assertEquals(true, settings.getProperty("flag"))
        // A Double is not stored, so reading it back gives null.
        assertNull(settings.getProperty("ratio"))
        // A later set of the same key wins, even when it has a different type.
        assertEquals("seven", settings.getProperty("both"))
    }

    @Test
    fun settingsCompareByValueOverEveryImageTypeAndTheLicence() {
        assertEquals(configured(), configured())
        assertEquals(configured().hashCode(), configured().hashCode())
        // Turning on one more image type, ID_BACK, is enough to make the settings unequal.
        val backImage = configured().apply { setShouldPassImageTypeToResult(IdImageType.ID_BACK, true) }
        val otherLicensee = configured().apply { setProperty("licensee", "Someone else") }

        assertNotEquals(configured(), backImage)
        assertNotEquals(configured(), otherLicensee)
        // Fresh settings support no documents: an empty EnumSet, not null.
        assertEquals(EnumSet.noneOf(IdDocumentType::class.java), IdCaptureSettings().getSupportedDocuments())
    }
}

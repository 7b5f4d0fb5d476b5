/*
 * Checks how the recognition library's document Type and Region values map to SDK values. Every
 * Type must map by name, and every Region except NONE must get its own readable name.
 */
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.id.data.DocumentType
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Region
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BlinkIdMappersTest {

    @Test
    fun everyDocumentTypeMapsToTheSameKindByName() {
        // These two types don't follow the naming rule below.
        val renamed = mapOf(Type.DL to "DRIVING_LICENSE", Type.DL_PUBLIC_SERVICES_CARD to "DRIVING_LICENSE_PUBLIC_SERVICES_CARD")
        for (type in Type.values()) {
            // MyKad -> MY_KAD, iKAD -> I_KAD: a word break before each capital that follows a lower-case letter.
            val expected = renamed[type] ?: type.name.replace(Regex("([a-z])([A-Z])"), "$1_$2").uppercase()
            // valueOf throws if no DocumentType has the derived name, so every Type needs a
            // counterpart. The message names the Type that failed.
            assertEquals(type.name, DocumentType.valueOf(expected), type.toSdcDocumentType())
        }
    }

    @Test
    fun regionsGetOneDistinctNameEachAndNoneGetsNull() {
        assertNull(Region.NONE.toHumanReadableString())
        assertEquals("New York City", Region.NEW_YORK_CITY.toHumanReadableString())
        assertEquals("Baja California Sur", Region.BAJA_CALIFORNIA_SUR.toHumanReadableString())

        // The !! fails for any region other than NONE that maps to null. Comparing against the set
        // size catches two regions that share a name.
        val names = Region.values().filter { it != Region.NONE }.map { it.toHumanReadableString()!! }
        assertEquals(names.size, names.toSet().size)
    }
}

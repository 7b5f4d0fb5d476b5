/*
 * Checks VinParser and LicensePlatesParser against values planted in their result contexts. It
 * covers reading a value, toString, clone, taking another parser's result, clearing, and carrying
 * the result through a Parcel.
 */
package com.microblink.entities.parsers

import android.os.Parcel
import com.microblink.entities.parsers.licenseplates.LicensePlatesParser
import com.microblink.entities.parsers.vin.VinParser
import com.microblink.natives.NativeContexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The test plays the engine: it puts the parsed value in the parser's result context. */
@RunWith(RobolectricTestRunner::class)
class ParserTest {

    /**
     * Each call makes a fresh parser whose result already reports the given value.
     */
    private fun vin(value: String) = VinParser().apply { NativeContexts.set(result.nativeContext, "vin", value) }

    private fun plate(value: String) =
        LicensePlatesParser().apply { NativeContexts.set(result.nativeContext, "licensePlate", value) }

    @Test
    fun vinParserReadsClonesAndClears() {
        val parser = vin("1M8GDM9AXKP042788")
        assertEquals("1M8GDM9AXKP042788", parser.result.vin)
        assertEquals("1M8GDM9AXKP042788", parser.result.toString())
        // The clone carries the parsed value too.
        assertEquals("1M8GDM9AXKP042788", parser.clone().result.vin)
        // consumeResult takes a Result, while consumeResultFrom below takes a whole parser; either
        // way the new value replaces the old one.
        parser.consumeResult(vin("WVWZZZ1JZXW000001").result)
        assertEquals("WVWZZZ1JZXW000001", parser.result.vin)
        parser.clearResult()
        assertNull(parser.result.vin)
    }

    @Test
    fun licensePlatesParserReadsClonesAndClears() {
        val parser = plate("ZG 1234-AB")
        assertEquals("ZG 1234-AB", parser.result.licensePlate)
        assertEquals("ZG 1234-AB", parser.clone().result.licensePlate)
        parser.consumeResultFrom(plate("ST 55-X"))
        assertEquals("ST 55-X", parser.result.toString())
        parser.clearResult()
        assertNull(parser.result.licensePlate)
    }

    @Test
    fun parserParcelCarriesItsResultAndConsumeRefusesAnotherType() {
        val parcel = Parcel.obtain()
        vin("1M8GDM9AXKP042788").writeToParcel(parcel, 0)
        // Reading must start where writing began, so the position goes back to 0 before
        // createFromParcel.
        parcel.setDataPosition(0)
        assertEquals("1M8GDM9AXKP042788", VinParser.CREATOR.createFromParcel(parcel).result.vin)
        parcel.recycle()
        // A VinParser refuses a LicensePlatesParser with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { vin("X").consumeResultFrom(plate("Y")) }
    }
}

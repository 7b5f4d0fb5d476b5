/*
 * Builds each recognizer from its class name and uses reflection to pair every one-argument public
 * setter with its getter, so new settings get checked without being named. One test pushes every
 * Dpi setting to 100 and 400 and then past them. The other test changes every setting and compares
 * a snapshot of all getters before and after a Parcel round trip and a clone. It also checks that
 * the clone does not share settings with the original.
 */
package com.microblink.entities.recognizers

import android.os.Parcel
import android.os.Parcelable
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** Goes through the settings of all 32 legacy recognizers by reflection. */
@RunWith(RobolectricTestRunner::class)
class RecognizerSettingsTest {

    private val names = ("blinkcard.legacy.LegacyBlinkCardElite blinkcard.legacy.LegacyBlinkCard " +
        "australia.AustraliaDlBack australia.AustraliaDlFront belgium.BelgiumCombined belgium.BelgiumIdBack " +
        "belgium.BelgiumIdFront colombia.ColombiaDlFront colombia.ColombiaIdBack colombia.ColombiaIdFront " +
        "cyprus.CyprusIdBack cyprus.CyprusIdFront cyprus.CyprusOldIdBack cyprus.CyprusOldIdFront " +
        "egypt.EgyptIdFront germany.GermanyDlBack germany.GermanyIdOld jordan.JordanCombined jordan.JordanIdBack " +
        "jordan.JordanIdFront malaysia.MalaysiaDlFront nigeria.NigeriaCombined nigeria.NigeriaVoterIdBack " +
        "poland.PolandIdBack poland.PolandIdFront singapore.SingaporeChangiEmployeeId singapore.SingaporeDlFront " +
        "singapore.SingaporeIdBack slovenia.SloveniaIdBack switzerland.SwitzerlandIdBack " +
        "unitedArabEmirates.UnitedArabEmiratesIdBack unitedArabEmirates.UnitedArabEmiratesIdFront").split(" ")

    /**
     * For example, australia.AustraliaDlBack becomes
     * com.microblink.entities.recognizers.blinkid.australia.AustraliaDlBackRecognizer, while
     * blinkcard names get no blinkid prefix. Each class needs a public constructor with no
     * arguments.
     */
    private val recognizers: List<Recognizer<*>> = names.map { name ->
        val pkg = if (name.startsWith("blinkcard")) "" else "blinkid."
        Class.forName("com.microblink.entities.recognizers.$pkg${name}Recognizer")
            .getConstructor().newInstance() as Recognizer<*>
    }

    /** Each setter with the getter of the same setting. */
    private fun settings(recognizer: Any): List<Pair<Method, Method>> =
        recognizer.javaClass.methods.filter { it.name.startsWith("set") && it.parameterCount == 1 }.map { setter ->
            val name = setter.name.removePrefix("set")
            // Prefixes are tried in order, so for setFoo a shouldFoo wins over getFoo and isFoo. A
            // setter with no getter fails the test, naming its class and method.
            val getter = listOf("should", "get", "is").firstNotNullOfOrNull { prefix ->
                recognizer.javaClass.methods.find { it.name == prefix + name && it.parameterCount == 0 }
            }
            setter to checkNotNull(getter) { "${recognizer.javaClass.simpleName}.${setter.name} has no getter" }
        }

    /**
     * Extension factors become a list of their serialized values, because lists compare element by
     * element.
     */
    private fun read(recognizer: Any, getter: Method): Any? =
        getter.invoke(recognizer).let { if (it is ImageExtensionFactors) it.serializeToArray().toList() else it }

    private fun snapshot(recognizer: Any) = settings(recognizer).map { read(recognizer, it.second) }

    /** A value other than the current one. */
    private fun other(current: Any?, type: Class<*>): Any = when (type) {
        Boolean::class.javaPrimitiveType -> !(current as Boolean)
        // The new value stays inside 100..400: 250 gives 251, while 0 or 400 gives 150, so it
        // always differs from the old value and is accepted.
        Int::class.javaPrimitiveType -> if (current as Int in 100..399) current + 1 else 150
        else -> ImageExtensionFactors(0.1f, 0.2f, 0.3f, (current as List<*>)[3] as Float + 0.4f)
    }

    @Test
    fun dpiOutsideTheAllowedRangeIsRefusedAndKeepsTheSetting() {
        var checked = 0
        for (recognizer in recognizers) {
            for ((setter, getter) in settings(recognizer).filter { it.first.name.endsWith("Dpi") }) {
                setter.invoke(recognizer, 100)
                setter.invoke(recognizer, 400)
                for (dpi in listOf(99, 401)) {
                    // Method.invoke wraps whatever the setter throws in InvocationTargetException,
                    // so the IllegalArgumentException is its targetException.
                    val e = assertThrows(InvocationTargetException::class.java) { setter.invoke(recognizer, dpi) }
                    assertTrue(e.targetException is IllegalArgumentException)
                }
                // Both refusals left 400 in place, the last value accepted.
                assertEquals(400, getter.invoke(recognizer))
                checked++
            }
        }
        // There are 53 Dpi settings across all recognizers, so adding or removing one changes this
        // count.
        assertEquals(53, checked)
    }

    @Test
    fun settingsSurviveAParcelAndAClone() {
        for (recognizer in recognizers) {
            for ((setter, getter) in settings(recognizer)) {
                // Each setting is moved off its current value first, so a parcel or clone that
                // fell back to the defaults could not pass.
                setter.invoke(recognizer, other(read(recognizer, getter), setter.parameterTypes[0]))
            }
            val expected = snapshot(recognizer)
            val parcel = Parcel.obtain()
            recognizer.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            val creator = recognizer.javaClass.getField("CREATOR").get(null) as Parcelable.Creator<*>
            val restored = creator.createFromParcel(parcel) as Recognizer<*>
            parcel.recycle()
            val copy = recognizer.clone()
            assertEquals(recognizer.javaClass.simpleName, expected, snapshot(restored))
            assertEquals(recognizer.javaClass.simpleName, expected, snapshot(copy))
            // The copy is independent: changing it leaves the original as it was.
            settings(copy).first().let { (setter, getter) -> setter.invoke(copy, other(read(copy, getter), setter.parameterTypes[0])) }
            assertEquals(expected, snapshot(recognizer))
        }
    }
}

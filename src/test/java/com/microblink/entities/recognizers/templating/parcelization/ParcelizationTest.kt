/*
 * Checks that ProcessorParcelization and ParserParcelization, built from an element and a
 * TemplatingClass, come back from a Parcel able to find that very element in the template. It also
 * checks that they refuse elements or groups the template lacks.
 */
package com.microblink.entities.recognizers.templating.parcelization

import android.os.Parcel
import android.os.Parcelable
import com.microblink.entities.parsers.vin.VinParser
import com.microblink.entities.processors.parserGroup.ParserGroupProcessor
import com.microblink.entities.recognizers.templating.ProcessorGroup
import com.microblink.entities.recognizers.templating.TemplatingClass
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelizationTest {

    private val parser = VinParser()
    private val first = ParserGroupProcessor(VinParser())
    private val second = ParserGroupProcessor(VinParser(), parser)
    /**
     * first sits in the only group of the first array. second is the second processor of the
     * second group in the second array, and parser is the second parser of second.
     */
    private val template = TemplatingClass(
        arrayOf(ProcessorGroup(first)),
        arrayOf(ProcessorGroup(ParserGroupProcessor()), ProcessorGroup(ParserGroupProcessor(), second)),
    )

    private fun <T : Parcelable> T.throughParcel(creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The parcel is recycled only after the object has been read from it.
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun positionsSurviveAParcel() {
        val restoredFirst = ProcessorParcelization(first, template).throughParcel(ProcessorParcelization.CREATOR)
        // The restored object gives back the template's own instance, not a copy.
        assertSame(first, restoredFirst.getProcessor<ParserGroupProcessor>(template))
        val restoredSecond = ProcessorParcelization(second, template).throughParcel(ProcessorParcelization.CREATOR)
        assertSame(second, restoredSecond.getProcessor<ParserGroupProcessor>(template))
        val restoredParser = ParserParcelization(parser, template).throughParcel(ParserParcelization.CREATOR)
        assertSame(parser, restoredParser.getParser<VinParser>(template))
    }

    @Test
    fun unknownElementsAndMissingGroupsAreRefused() {
        // An element that no group of the template holds is refused as soon as the parcelization
        // is built.
        assertThrows(IllegalStateException::class.java) { ProcessorParcelization(ParserGroupProcessor(), template) }
        assertThrows(IllegalStateException::class.java) { ParserParcelization(VinParser(), template) }
        val nonClassification = ProcessorParcelization(second, template)
        assertThrows(IllegalArgumentException::class.java) {
            // second's position lies in the second array, so a template whose second array is null
            // is refused at lookup.
            nonClassification.getProcessor<ParserGroupProcessor>(TemplatingClass(arrayOf(ProcessorGroup(second)), null))
        }
    }
}

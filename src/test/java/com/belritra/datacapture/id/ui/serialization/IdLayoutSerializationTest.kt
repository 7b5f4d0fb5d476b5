/*
 * Round-trips every IdLayoutStyle and IdLayoutLineStyle value through its JSON serializer and
 * deserializer. It also pins down the exact form: toJson yields the bare lowercase name
 * ("square"), and fromJson accepts that bare form as well as a quoted JSON string ("\"bold\""). A
 * name that matches no style must be refused.
 */
package com.belritra.datacapture.id.ui.serialization

import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import com.belritra.datacapture.id.ui.IdLayoutStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdLayoutSerializationTest {
    @Test
    fun stylesGoToJsonStringsAndBack() {
        for (style in IdLayoutStyle.values()) {
            assertEquals(style, IdLayoutStyleDeserializer.fromJson(IdLayoutStyleSerializer.toJson(style)))
        }
        for (style in IdLayoutLineStyle.values()) {
            assertEquals(style, IdLayoutLineStyleDeserializer.fromJson(IdLayoutLineStyleSerializer.toJson(style)))
        }
        assertEquals("square", IdLayoutStyleSerializer.toJson(IdLayoutStyle.SQUARE))
        assertEquals(IdLayoutLineStyle.BOLD, IdLayoutLineStyleDeserializer.fromJson("\"bold\""))
    }

    @Test
    fun anUnknownNameIsRefused() {
        // "\"oval\"" is a well-formed JSON string, yet it names no style, so the refusal here
        // comes from the name itself.
        assertThrows(IllegalArgumentException::class.java) { IdLayoutStyleDeserializer.fromJson("\"oval\"") }
    }
}

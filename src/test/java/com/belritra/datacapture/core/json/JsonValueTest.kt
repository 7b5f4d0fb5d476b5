/*
 * Checks how JsonValue parses text and looks up keys with getByKeyAsObject. Nested objects can be
 * walked key by key, and an absent key gives the caller's default. Malformed text and a value that
 * is not an object both throw IllegalArgumentException.
 */
package com.belritra.datacapture.core.json

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonValueTest {

    @Test
    fun parsesAndReadsBackAnObjectByKey() {
        val json = JsonValue("""{"feedback": {"success": {"vibration": 50}}, "other": 1}""")

        val success = json.getByKeyAsObject("feedback", null)?.getByKeyAsObject("success", null)

        assertEquals(50, JSONObject(success!!.toJson()).getInt("vibration"))
    }

    @Test
    fun anAbsentKeyGivesTheDefault() {
        val default = JsonValue("{}")

        // The default comes back as the same instance, so callers can compare against it by
        // identity.
        assertSame(default, JsonValue("""{"a": {}}""").getByKeyAsObject("b", default))
        assertNull(JsonValue("""{"a": {}}""").getByKeyAsObject("b", null))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aValueThatIsNotAnObjectIsRefused() {
        JsonValue("""{"a": 1}""").getByKeyAsObject("a", null)
    }

    @Test
    fun textThatIsNotJsonIsRefused() {
        // Each text fails in its own way: an unclosed brace, plain words, content after a valid
        // object, and an unquoted key.
        for (text in listOf("{not json", "hello world", "{\"a\": 1} trailing", "{a: 1}")) {
            assertThrows(text, IllegalArgumentException::class.java) { JsonValue(text) }
        }
    }
}

/*
 * Checks that TextCaptureFeedback reads a success vibration from JSON, writes the same value back
 * out through toJson, and starts from a success vibration of 100.
 */
package com.belritra.datacapture.text.feedback

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextCaptureFeedbackTest {
    @Test
    fun feedbackGoesToAndFromJson() {
        assertEquals(100L, TextCaptureFeedback.defaultFeedback().success.vibrationMillis)
        // The JSON key is "vibration", not the property name vibrationMillis, and the 40 read in
        // must come back out of toJson under that same key.
        val feedback = TextCaptureFeedback.fromJson("""{"success":{"vibration":40}}""")
        assertEquals(40L, JSONObject(feedback.toJson()).getJSONObject("success").getLong("vibration"))
        // Without "success" the default success feedback stays.
        assertEquals(100L, TextCaptureFeedback.fromJson("{}").success.vibrationMillis)
    }
}

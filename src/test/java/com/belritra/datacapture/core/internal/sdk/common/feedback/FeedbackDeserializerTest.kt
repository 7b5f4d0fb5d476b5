/*
 * Checks that FeedbackDeserializer reads an empty JSON object as feedback with neither vibration
 * nor sound, both left null.
 */
package com.belritra.datacapture.core.internal.sdk.common.feedback

import com.belritra.datacapture.core.json.JsonValue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackDeserializerTest {

    @Test
    fun absentKeysMeanNoVibrationAndNoSound() {
        val feedback = FeedbackDeserializer.fromJson(JsonValue("{}"))

        assertNull(feedback.vibrationMillis)
        assertNull(feedback.sound)
    }
}

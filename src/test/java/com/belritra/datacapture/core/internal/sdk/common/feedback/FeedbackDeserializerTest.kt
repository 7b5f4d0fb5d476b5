package com.belritra.datacapture.core.internal.sdk.common.feedback

import android.net.Uri
import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.json.JsonValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackDeserializerTest {

    @Test
    fun readsBackWhatToJsonWrites() {
        val sound = Uri.parse("content://sounds/beep")

        val feedback = FeedbackDeserializer.fromJson(JsonValue(Feedback(50L, sound).toJson()))

        assertEquals(50L, feedback.vibrationMillis)
        assertEquals(sound, feedback.sound)
    }

    @Test
    fun absentKeysMeanNoVibrationAndNoSound() {
        val feedback = FeedbackDeserializer.fromJson(JsonValue("{}"))

        assertNull(feedback.vibrationMillis)
        assertNull(feedback.sound)
    }
}

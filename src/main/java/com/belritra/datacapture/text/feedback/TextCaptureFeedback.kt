/*
 * Holds the feedback that is emitted after a successful text scan, and turns it into JSON and
 * back. The success property owns its Feedback, so assigning a new one releases the old one first.
 * JSON output nests the success feedback's own JSON under a "success" key.
 */
package com.belritra.datacapture.text.feedback

import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.text.internal.sdk.feedback.TextCaptureFeedbackDeserializer
import org.json.JSONObject

class TextCaptureFeedback private constructor(successFeedback: Feedback) {

    constructor() : this(Feedback(null, null))

    /**
     * Feedback which is emitted when text is scanned successfully.
     */
    var success: Feedback = successFeedback
        set(value) {
            // Release the replaced instance before storing the new one, so only the current
            // feedback stays live.
            field.release()
            field = value
        }

    internal fun onScannedSuccessfully() {
        success.emit()
    }

    fun toJson(): String {
        return JSONObject().apply {
            put("success", JSONObject(success.toJson()))
        }.toString()
    }

    companion object {
        @JvmStatic
        fun defaultFeedback(): TextCaptureFeedback {
            return TextCaptureFeedback(Feedback.defaultFeedback())
        }

        @JvmStatic
        fun fromJson(json: String): TextCaptureFeedback {
            return TextCaptureFeedbackDeserializer.fromJson(JsonValue(json))
        }
    }
}

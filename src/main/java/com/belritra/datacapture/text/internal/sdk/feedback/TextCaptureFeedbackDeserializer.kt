/*
 * Builds a TextCaptureFeedback from JSON. It starts from the default feedback and replaces the
 * success feedback only when a "success" object is present.
 */
package com.belritra.datacapture.text.internal.sdk.feedback

import com.belritra.datacapture.core.internal.sdk.common.feedback.FeedbackDeserializer
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.text.feedback.TextCaptureFeedback

internal object TextCaptureFeedbackDeserializer {

    @JvmStatic
    fun fromJson(json: JsonValue): TextCaptureFeedback {
        return TextCaptureFeedback.defaultFeedback().apply {
            // A missing key leaves the default success feedback in place. Otherwise the setter
            // releases the default before storing the parsed one.
            json.getByKeyAsObject("success", null)?.let { jsonValue ->
                success = FeedbackDeserializer.fromJson(jsonValue)
            }
        }
    }
}

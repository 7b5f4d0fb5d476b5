package com.belritra.datacapture.core.internal.sdk.common.feedback

import android.net.Uri
import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.json.JsonValue
import org.json.JSONObject

/** Reads a [Feedback] from the JSON that [Feedback.toJson] writes; absent keys mean none. */
object FeedbackDeserializer {
    @JvmStatic
    fun fromJson(json: JsonValue): Feedback {
        val obj = JSONObject(json.toJson())
        // has is true even for an explicit JSON null, so a null vibration throws rather than
        // meaning none.
        return Feedback(
            if (obj.has("vibration")) obj.getLong("vibration") else null,
            if (obj.has("sound")) Uri.parse(obj.getString("sound")) else null,
        )
    }
}

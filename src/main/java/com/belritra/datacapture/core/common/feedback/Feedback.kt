package com.belritra.datacapture.core.common.feedback

import android.media.Ringtone
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment
import com.belritra.datacapture.core.internal.sdk.extensions.loadSoundResource
import org.json.JSONObject

/**
 * What the device does on a capture event: vibrate for [vibrationMillis] and play [sound]; either may
 * be null for none.
 */
class Feedback(val vibrationMillis: Long?, val sound: Uri?) {

    /** Set by loadSoundResource (at the latest by [emit]), dropped by [release]. */
    internal var ringtone: Ringtone? = null

    fun emit() {
        vibrationMillis?.let {
            // Without a vibrator service nothing vibrates, and the sound still plays.
            AppAndroidEnvironment.applicationContext.getSystemService(Vibrator::class.java)
                ?.vibrate(VibrationEffect.createOneShot(it, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        // A sound not loaded yet, as of a feedback set on a running mode, is loaded now.
        if (ringtone == null) loadSoundResource()
        // If loading set no ringtone, emit does no more than vibrate.
        ringtone?.play()
    }

    fun release() {
        ringtone?.stop()
        // Dropped, so the next emit loads the sound again.
        ringtone = null
    }

    fun toJson(): String = JSONObject().apply {
        // Null fields are left out of the JSON rather than written as null.
        vibrationMillis?.let { put("vibration", it) }
        sound?.let { put("sound", it.toString()) }
    }.toString()

    companion object {
        // The default vibration lasts 100 ms.
        private const val DEFAULT_VIBRATION_MILLIS = 100L

        /** A short vibration and the device's notification sound. */
        @JvmStatic
        fun defaultFeedback(): Feedback =
            Feedback(DEFAULT_VIBRATION_MILLIS, Settings.System.DEFAULT_NOTIFICATION_URI)
    }
}

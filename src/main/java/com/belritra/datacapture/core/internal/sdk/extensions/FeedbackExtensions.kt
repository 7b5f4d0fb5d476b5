package com.belritra.datacapture.core.internal.sdk.extensions

import android.media.RingtoneManager
import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment

/** Loads the feedback's sound, if it has one, so that emit can play it. */
fun Feedback.loadSoundResource() {
    // Without a sound the ringtone is left as it was; applicationContext must already be set.
    sound?.let { ringtone = RingtoneManager.getRingtone(AppAndroidEnvironment.applicationContext, it) }
}

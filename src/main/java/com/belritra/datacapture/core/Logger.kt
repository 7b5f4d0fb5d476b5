package com.belritra.datacapture.core

import android.util.Log

/** Logs the core module's errors under one tag. */
internal object Logger {
    /**
     * One tag for all core errors, to filter them in logcat.
     */
    private const val TAG = "sdc-core"

    fun e(message: String) {
        Log.e(TAG, message)
    }

    /**
     * Logs the stack trace with the message.
     */
    fun logException(message: String, e: Exception) {
        Log.e(TAG, message, e)
    }
}

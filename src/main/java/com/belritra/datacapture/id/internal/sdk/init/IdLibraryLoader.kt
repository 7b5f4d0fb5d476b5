/*
 * Loads the ID native libraries once per process, after making sure core is initialised.
 */
package com.belritra.datacapture.id.internal.sdk.init

import android.content.Context

import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmStatic

object IdLibraryLoader {

    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun ensureInitialized(context: Context) {
        // Core is called on every call, before the flag check, so its own guard decides repeats.
        CoreLibraryLoader.ensureInitialized(context)
        // Only the caller that flips the flag loads, and sdc-id loads before sdc-idtext.
        if (initialized.compareAndSet(false, true)) {
            System.loadLibrary("sdc-id")
            System.loadLibrary("sdc-idtext")
        }
    }
}

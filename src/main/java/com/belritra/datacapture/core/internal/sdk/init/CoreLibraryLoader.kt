/*
 * Initializes the core for the app. Every call stores the application context and a connectivity
 * provider, but only the first call loads the native library.
 */
package com.belritra.datacapture.core.internal.sdk.init

import android.content.Context
import com.belritra.datacapture.core.internal.module.https.ConnectivityProvider
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment
import java.util.concurrent.atomic.AtomicBoolean

object CoreLibraryLoader {

    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun ensureInitialized(context: Context) {
        // Each call replaces the stored context, so the latest caller's application context is the
        // one kept.
        AppAndroidEnvironment.applicationContext = context.applicationContext
        // HTTPS sessions check the network through it from now on.
        ConnectivityProvider.instance = ConnectivityProvider(context.applicationContext)
        // compareAndSet lets exactly one caller, even across threads, load the library, and later
        // calls skip it.
        if (initialized.compareAndSet(false, true)) {
            System.loadLibrary("sdc-core")
        }
    }
}

/*
 * Loads the sdc-text native library at most once per process, and always loads the core library
 * before it.
 */
package com.belritra.datacapture.text.internal.sdk.init

import android.content.Context
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import java.util.concurrent.atomic.AtomicBoolean

internal object TextLibraryLoader {

    @JvmStatic
    fun ensureInitialized(context: Context) {
        // Ensure that the base library is already loaded.
        CoreLibraryLoader.ensureInitialized(context)

        // compareAndSet lets only the first caller, even across threads, load the library, and
        // every later call skips it.
        if (initialized.compareAndSet(false, true)) {
            System.loadLibrary("sdc-text")
        }
    }

    private val initialized = AtomicBoolean(false)
}

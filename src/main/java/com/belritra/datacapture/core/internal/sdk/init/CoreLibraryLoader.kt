package com.belritra.datacapture.core.internal.sdk.init

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

object CoreLibraryLoader {

    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun ensureInitialized(context: Context) {
        // compareAndSet lets only the first caller load, even when calls race across threads.
        if (initialized.compareAndSet(false, true)) {
            System.loadLibrary("sdc-core")
        }
    }
}

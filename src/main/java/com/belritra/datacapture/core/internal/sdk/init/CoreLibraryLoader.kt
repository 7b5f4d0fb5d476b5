package com.belritra.datacapture.core.internal.sdk.init

import android.content.Context
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment
import java.util.concurrent.atomic.AtomicBoolean

object CoreLibraryLoader {

    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun ensureInitialized(context: Context) {
        AppAndroidEnvironment.applicationContext = context.applicationContext
        // compareAndSet lets only the first caller load, even when calls race across threads.
        if (initialized.compareAndSet(false, true)) {
            System.loadLibrary("sdc-core")
        }
    }
}

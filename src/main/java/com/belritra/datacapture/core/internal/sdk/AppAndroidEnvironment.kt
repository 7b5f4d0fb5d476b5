package com.belritra.datacapture.core.internal.sdk

import android.content.Context

/** The application's context, set when the core library is initialized. */
object AppAndroidEnvironment {
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException; only this module
     * can set it.
     */
    lateinit var applicationContext: Context
        internal set
}

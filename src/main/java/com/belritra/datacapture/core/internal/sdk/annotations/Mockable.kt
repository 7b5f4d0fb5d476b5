package com.belritra.datacapture.core.internal.sdk.annotations

/** Marks a class that tests may mock. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Mockable

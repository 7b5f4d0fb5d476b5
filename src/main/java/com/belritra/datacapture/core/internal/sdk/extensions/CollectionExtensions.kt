/*
 * Copies the strings into a new ArrayList, so later changes to either list leave the other
 * unchanged.
 */
package com.belritra.datacapture.core.internal.sdk.extensions

fun List<String>.toArrayList(): ArrayList<String> = ArrayList(this)

// Native stand-in for Entity's native method: the result context that a recognizer's or parser's
// native context owns, from NativeContexts.
package com.microblink.entities;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Entity.class, isInAndroidSdk = false)
public class ShadowEntity {
    @Implementation protected static long nativeGetNativeResultContext(long c) { return NativeContexts.resultOf(c); }
}

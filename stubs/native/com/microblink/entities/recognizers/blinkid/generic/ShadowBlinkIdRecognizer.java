// Native stand-in for BlinkIdRecognizer's native methods: its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.generic;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = BlinkIdRecognizer.class, isInAndroidSdk = false)
public class ShadowBlinkIdRecognizer {
    @Implementation protected static long nativeConstruct() { return NativeContexts.newEntity(); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
}

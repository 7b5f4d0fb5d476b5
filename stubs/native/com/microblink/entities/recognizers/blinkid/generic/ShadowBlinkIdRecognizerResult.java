// Native stand-in for BlinkIdRecognizer.Result's native methods: the engine's reading lives in its native
// context in NativeContexts, where a test playing the engine puts it.
package com.microblink.entities.recognizers.blinkid.generic;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = BlinkIdRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowBlinkIdRecognizerResult {
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static Object nativeGet(long c, String name) { return NativeContexts.get(c, name, null); }
}

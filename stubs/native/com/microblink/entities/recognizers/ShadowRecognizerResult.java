// Native stand-in for Recognizer.Result's native method: the result state that the engine left in
// the result's native context in NativeContexts (a test playing the engine puts it there by name).
package com.microblink.entities.recognizers;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Recognizer.Result.class, isInAndroidSdk = false)
public class ShadowRecognizerResult {
    @Implementation protected static String nativeGetResultState(long c) { return NativeContexts.get(c, "resultState", null); }
}

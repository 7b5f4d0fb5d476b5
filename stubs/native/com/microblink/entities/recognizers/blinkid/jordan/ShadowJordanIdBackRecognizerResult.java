// Native stand-in for JordanIdBackRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.jordan;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Values come from NativeContexts by key for handle c, and nothing is extracted. Image and MRZ
 * fields use 0L as the fallback.
 */
@Implements(value = JordanIdBackRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowJordanIdBackRecognizerResult {
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static long mrzResultNativeGet(long c) { return NativeContexts.get(c, "mrzResult", 0L); }
    @Implementation protected static String fullNameNativeGet(long c) { return NativeContexts.get(c, "fullName", null); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
}

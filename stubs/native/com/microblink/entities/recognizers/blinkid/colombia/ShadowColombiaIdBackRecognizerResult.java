// Native stand-in for ColombiaIdBackRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.colombia;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Every field, the fingerprint bytes included, is whatever a test stored, else null or 0L.
 */
@Implements(value = ColombiaIdBackRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowColombiaIdBackRecognizerResult {
    @Implementation protected static DateResult birthDateNativeGet(long c) { return NativeContexts.get(c, "birthDate", null); }
    @Implementation protected static String bloodGroupNativeGet(long c) { return NativeContexts.get(c, "bloodGroup", null); }
    @Implementation protected static String documentNumberNativeGet(long c) { return NativeContexts.get(c, "documentNumber", null); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static byte[] fingerprintNativeGet(long c) { return NativeContexts.get(c, "fingerprint", null); }
    @Implementation protected static String firstNameNativeGet(long c) { return NativeContexts.get(c, "firstName", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static String lastNameNativeGet(long c) { return NativeContexts.get(c, "lastName", null); }
    @Implementation protected static String sexNativeGet(long c) { return NativeContexts.get(c, "sex", null); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
}

// Native stand-in for AustraliaDlBackRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.australia;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Read-only result natives: getters fetch their key from NativeContexts, with null or 0L as the
 * default, and nativeConstruct calls newResult.
 */
@Implements(value = AustraliaDlBackRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowAustraliaDlBackRecognizerResult {
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static String addressNativeGet(long c) { return NativeContexts.get(c, "address", null); }
    @Implementation protected static String lastNameNativeGet(long c) { return NativeContexts.get(c, "lastName", null); }
    @Implementation protected static String licenceNumberNativeGet(long c) { return NativeContexts.get(c, "licenceNumber", null); }
    @Implementation protected static DateResult licenceExpiryNativeGet(long c) { return NativeContexts.get(c, "licenceExpiry", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
}

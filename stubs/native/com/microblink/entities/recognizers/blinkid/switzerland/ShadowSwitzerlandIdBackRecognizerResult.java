// Native stand-in for SwitzerlandIdBackRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.switzerland;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Reads every Result field, such as authority, dates, height and the MRZ handle, from
 * NativeContexts, so it stays null or 0 until a test sets it; no native engine fills it from a
 * scan.
 */
@Implements(value = SwitzerlandIdBackRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowSwitzerlandIdBackRecognizerResult {
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static String authorityNativeGet(long c) { return NativeContexts.get(c, "authority", null); }
    @Implementation protected static DateResult dateOfExpiryNativeGet(long c) { return NativeContexts.get(c, "dateOfExpiry", null); }
    @Implementation protected static DateResult dateOfIssueNativeGet(long c) { return NativeContexts.get(c, "dateOfIssue", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static String heightNativeGet(long c) { return NativeContexts.get(c, "height", null); }
    @Implementation protected static long mrzResultNativeGet(long c) { return NativeContexts.get(c, "mrzResult", 0L); }
    @Implementation protected static String placeOfOriginNativeGet(long c) { return NativeContexts.get(c, "placeOfOrigin", null); }
    @Implementation protected static String sexNativeGet(long c) { return NativeContexts.get(c, "sex", null); }
}

// Native stand-in for SingaporeIdBackRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.singapore;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Reads each Result field from NativeContexts, so it stays null, or a 0 image handle, until a test
 * sets it, instead of being filled by the native engine from a scan.
 */
@Implements(value = SingaporeIdBackRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowSingaporeIdBackRecognizerResult {
    @Implementation protected static String addressNativeGet(long c) { return NativeContexts.get(c, "address", null); }
    @Implementation protected static DateResult addressChangeDateNativeGet(long c) { return NativeContexts.get(c, "addressChangeDate", null); }
    @Implementation protected static String bloodGroupNativeGet(long c) { return NativeContexts.get(c, "bloodGroup", null); }
    @Implementation protected static String cardNumberNativeGet(long c) { return NativeContexts.get(c, "cardNumber", null); }
    @Implementation protected static DateResult dateOfIssueNativeGet(long c) { return NativeContexts.get(c, "dateOfIssue", null); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
}

// Native stand-in for SloveniaIdBackRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.slovenia;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fields, including the MRZ result handle, read null or 0 from NativeContexts until a test sets
 * them; no native engine fills them from a scan here.
 */
@Implements(value = SloveniaIdBackRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowSloveniaIdBackRecognizerResult {
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static String addressNativeGet(long c) { return NativeContexts.get(c, "address", null); }
    @Implementation protected static String administrativeUnitNativeGet(long c) { return NativeContexts.get(c, "administrativeUnit", null); }
    @Implementation protected static DateResult dateOfIssueNativeGet(long c) { return NativeContexts.get(c, "dateOfIssue", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static long mrzResultNativeGet(long c) { return NativeContexts.get(c, "mrzResult", 0L); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
}

// Native stand-in for GermanyDlBackRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.germany;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The getters read NativeContexts keys with fixed fallbacks (null, 0L or false) rather than
 * running the library's JNI code. So dateOfIssueB10NotSpecified falls back to false.
 */
@Implements(value = GermanyDlBackRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowGermanyDlBackRecognizerResult {
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static DateResult dateOfIssueB10NativeGet(long c) { return NativeContexts.get(c, "dateOfIssueB10", null); }
    @Implementation protected static boolean dateOfIssueB10NotSpecifiedNativeGet(long c) { return NativeContexts.get(c, "dateOfIssueB10NotSpecified", false); }
}

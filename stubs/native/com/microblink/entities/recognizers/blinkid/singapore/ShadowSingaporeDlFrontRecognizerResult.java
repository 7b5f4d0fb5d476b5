// Native stand-in for SingaporeDlFrontRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.singapore;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Reads each Result field from NativeContexts, so a field stays null, or a 0 image handle, until a
 * test sets it; with the real library, the native engine fills these from a scan.
 */
@Implements(value = SingaporeDlFrontRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowSingaporeDlFrontRecognizerResult {
    @Implementation protected static String nameNativeGet(long c) { return NativeContexts.get(c, "name", null); }
    @Implementation protected static String licenceNumberNativeGet(long c) { return NativeContexts.get(c, "licenceNumber", null); }
    @Implementation protected static DateResult birthDateNativeGet(long c) { return NativeContexts.get(c, "birthDate", null); }
    @Implementation protected static DateResult issueDateNativeGet(long c) { return NativeContexts.get(c, "issueDate", null); }
    @Implementation protected static DateResult validTillNativeGet(long c) { return NativeContexts.get(c, "validTill", null); }
    @Implementation protected static byte[] encodedFaceImageNativeGet(long c) { return NativeContexts.get(c, "encodedFaceImage", null); }
    @Implementation protected static long faceImageNativeGet(long c) { return NativeContexts.get(c, "faceImage", 0L); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
}

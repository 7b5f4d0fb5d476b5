// Native stand-in for MalaysiaDlFrontRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.malaysia;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Every field is whatever NativeContexts holds for handle c under its name, with no recognition
 * behind it. Images are long handles with 0L as the fallback, the encoded images are bytes, text
 * fields are strings, and the validity dates are DateResult objects.
 */
@Implements(value = MalaysiaDlFrontRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowMalaysiaDlFrontRecognizerResult {
    @Implementation protected static long faceImageNativeGet(long c) { return NativeContexts.get(c, "faceImage", 0L); }
    @Implementation protected static byte[] encodedFaceImageNativeGet(long c) { return NativeContexts.get(c, "encodedFaceImage", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static String dlClassNativeGet(long c) { return NativeContexts.get(c, "dlClass", null); }
    @Implementation protected static String nameNativeGet(long c) { return NativeContexts.get(c, "name", null); }
    @Implementation protected static String fullAddressNativeGet(long c) { return NativeContexts.get(c, "fullAddress", null); }
    @Implementation protected static String streetNativeGet(long c) { return NativeContexts.get(c, "street", null); }
    @Implementation protected static String zipcodeNativeGet(long c) { return NativeContexts.get(c, "zipcode", null); }
    @Implementation protected static String cityNativeGet(long c) { return NativeContexts.get(c, "city", null); }
    @Implementation protected static String identityNumberNativeGet(long c) { return NativeContexts.get(c, "identityNumber", null); }
    @Implementation protected static String ownerStateNativeGet(long c) { return NativeContexts.get(c, "ownerState", null); }
    @Implementation protected static String nationalityNativeGet(long c) { return NativeContexts.get(c, "nationality", null); }
    @Implementation protected static DateResult validFromNativeGet(long c) { return NativeContexts.get(c, "validFrom", null); }
    @Implementation protected static DateResult validUntilNativeGet(long c) { return NativeContexts.get(c, "validUntil", null); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
}

// Native stand-in for PolandIdFrontRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.poland;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes the Poland ID front result's native getters and lifecycle calls to NativeContexts under a
 * handle from newResult; strings, the date and byte arrays fall back to null, the face and
 * document image handles to 0L.
 */
@Implements(value = PolandIdFrontRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowPolandIdFrontRecognizerResult {
    @Implementation protected static DateResult dateOfBirthNativeGet(long c) { return NativeContexts.get(c, "dateOfBirth", null); }
    @Implementation protected static byte[] encodedFaceImageNativeGet(long c) { return NativeContexts.get(c, "encodedFaceImage", null); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static long faceImageNativeGet(long c) { return NativeContexts.get(c, "faceImage", 0L); }
    @Implementation protected static String familyNameNativeGet(long c) { return NativeContexts.get(c, "familyName", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static String givenNamesNativeGet(long c) { return NativeContexts.get(c, "givenNames", null); }
    @Implementation protected static String parentsGivenNamesNativeGet(long c) { return NativeContexts.get(c, "parentsGivenNames", null); }
    @Implementation protected static String sexNativeGet(long c) { return NativeContexts.get(c, "sex", null); }
    @Implementation protected static String surnameNativeGet(long c) { return NativeContexts.get(c, "surname", null); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
}

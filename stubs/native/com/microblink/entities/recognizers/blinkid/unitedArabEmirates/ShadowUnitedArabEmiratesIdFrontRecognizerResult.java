// Native stand-in for UnitedArabEmiratesIdFrontRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Reads the ID number, name, nationality and image fields from NativeContexts, so each stays null
 * or 0 until a test sets it; no native engine fills them from a scan.
 */
@Implements(value = UnitedArabEmiratesIdFrontRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowUnitedArabEmiratesIdFrontRecognizerResult {
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static long faceImageNativeGet(long c) { return NativeContexts.get(c, "faceImage", 0L); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static byte[] encodedFaceImageNativeGet(long c) { return NativeContexts.get(c, "encodedFaceImage", null); }
    @Implementation protected static String idNumberNativeGet(long c) { return NativeContexts.get(c, "idNumber", null); }
    @Implementation protected static String nameNativeGet(long c) { return NativeContexts.get(c, "name", null); }
    @Implementation protected static String nationalityNativeGet(long c) { return NativeContexts.get(c, "nationality", null); }
}

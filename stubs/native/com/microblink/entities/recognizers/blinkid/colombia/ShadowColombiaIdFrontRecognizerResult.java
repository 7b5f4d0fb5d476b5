// Native stand-in for ColombiaIdFrontRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.colombia;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ColombiaIdFrontRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowColombiaIdFrontRecognizerResult {
    @Implementation protected static String documentNumberNativeGet(long c) { return NativeContexts.get(c, "documentNumber", null); }
    @Implementation protected static String firstNameNativeGet(long c) { return NativeContexts.get(c, "firstName", null); }
    @Implementation protected static String lastNameNativeGet(long c) { return NativeContexts.get(c, "lastName", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static long faceImageNativeGet(long c) { return NativeContexts.get(c, "faceImage", 0L); }
    @Implementation protected static byte[] encodedFaceImageNativeGet(long c) { return NativeContexts.get(c, "encodedFaceImage", null); }
    @Implementation protected static long signatureImageNativeGet(long c) { return NativeContexts.get(c, "signatureImage", 0L); }
    @Implementation protected static byte[] encodedSignatureImageNativeGet(long c) { return NativeContexts.get(c, "encodedSignatureImage", null); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
}

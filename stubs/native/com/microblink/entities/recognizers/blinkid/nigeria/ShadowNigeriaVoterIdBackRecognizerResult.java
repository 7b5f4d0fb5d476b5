// Native stand-in for NigeriaVoterIdBackRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.nigeria;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Maps each native call of the voter ID back result to NativeContexts under a handle from
 * newResult, naming the field and passing null, or 0L for the image handle.
 */
@Implements(value = NigeriaVoterIdBackRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowNigeriaVoterIdBackRecognizerResult {
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static String surnameNativeGet(long c) { return NativeContexts.get(c, "surname", null); }
    @Implementation protected static String firstNameNativeGet(long c) { return NativeContexts.get(c, "firstName", null); }
    @Implementation protected static String addressNativeGet(long c) { return NativeContexts.get(c, "address", null); }
    @Implementation protected static String sexNativeGet(long c) { return NativeContexts.get(c, "sex", null); }
    @Implementation protected static String rawBarcodeDataNativeGet(long c) { return NativeContexts.get(c, "rawBarcodeData", null); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static DateResult dateOfBirthNativeGet(long c) { return NativeContexts.get(c, "dateOfBirth", null); }
}

// Native stand-in for NigeriaCombinedRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.nigeria;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes each native call of the combined Nigeria result to NativeContexts under the handle c from
 * nativeConstruct (newResult); getters name their own field and pass null for text, dates and
 * bytes, 0L for image handles and the signature version, 0 for the data match and false for the
 * first-side flag.
 */
@Implements(value = NigeriaCombinedRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowNigeriaCombinedRecognizerResult {
    @Implementation protected static String addressNativeGet(long c) { return NativeContexts.get(c, "address", null); }
    @Implementation protected static DateResult dateOfBirthNativeGet(long c) { return NativeContexts.get(c, "dateOfBirth", null); }
    @Implementation protected static byte[] digitalSignatureNativeGet(long c) { return NativeContexts.get(c, "digitalSignature", null); }
    @Implementation protected static long digitalSignatureVersionNativeGet(long c) { return NativeContexts.get(c, "digitalSignatureVersion", 0L); }
    @Implementation protected static int documentDataMatchNativeGet(long c) { return NativeContexts.get(c, "documentDataMatch", 0); }
    @Implementation protected static byte[] encodedBackFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedBackFullDocumentImage", null); }
    @Implementation protected static byte[] encodedFaceImageNativeGet(long c) { return NativeContexts.get(c, "encodedFaceImage", null); }
    @Implementation protected static byte[] encodedFrontFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFrontFullDocumentImage", null); }
    @Implementation protected static long faceImageNativeGet(long c) { return NativeContexts.get(c, "faceImage", 0L); }
    @Implementation protected static String firstNameNativeGet(long c) { return NativeContexts.get(c, "firstName", null); }
    @Implementation protected static long fullDocumentBackImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentBackImage", 0L); }
    @Implementation protected static long fullDocumentFrontImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentFrontImage", 0L); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static String rawBarcodeDataNativeGet(long c) { return NativeContexts.get(c, "rawBarcodeData", null); }
    @Implementation protected static boolean scanningFirstSideDoneNativeGet(long c) { return NativeContexts.get(c, "scanningFirstSideDone", false); }
    @Implementation protected static String sexNativeGet(long c) { return NativeContexts.get(c, "sex", null); }
    @Implementation protected static String surnameNativeGet(long c) { return NativeContexts.get(c, "surname", null); }
}

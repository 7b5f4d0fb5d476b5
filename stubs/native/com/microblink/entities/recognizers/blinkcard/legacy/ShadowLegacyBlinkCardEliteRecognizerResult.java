// Native stand-in for LegacyBlinkCardEliteRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkcard.legacy;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LegacyBlinkCardEliteRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowLegacyBlinkCardEliteRecognizerResult {
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static String inventoryNumberNativeGet(long c) { return NativeContexts.get(c, "inventoryNumber", null); }
    @Implementation protected static String ownerNativeGet(long c) { return NativeContexts.get(c, "owner", null); }
    @Implementation protected static DateResult validThruNativeGet(long c) { return NativeContexts.get(c, "validThru", null); }
    @Implementation protected static String cardNumberNativeGet(long c) { return NativeContexts.get(c, "cardNumber", null); }
    @Implementation protected static String cvvNativeGet(long c) { return NativeContexts.get(c, "cvv", null); }
    @Implementation protected static int documentDataMatchNativeGet(long c) { return NativeContexts.get(c, "documentDataMatch", 0); }
    @Implementation protected static boolean scanningFirstSideDoneNativeGet(long c) { return NativeContexts.get(c, "scanningFirstSideDone", false); }
    @Implementation protected static long fullDocumentFrontImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentFrontImage", 0L); }
    @Implementation protected static long fullDocumentBackImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentBackImage", 0L); }
    @Implementation protected static byte[] encodedFrontFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFrontFullDocumentImage", null); }
    @Implementation protected static byte[] encodedBackFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedBackFullDocumentImage", null); }
    @Implementation protected static byte[] digitalSignatureNativeGet(long c) { return NativeContexts.get(c, "digitalSignature", null); }
    @Implementation protected static long digitalSignatureVersionNativeGet(long c) { return NativeContexts.get(c, "digitalSignatureVersion", 0L); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
}

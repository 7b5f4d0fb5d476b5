// Native stand-in for LegacyBlinkCardRecognizer's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkcard.legacy;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric static implementations that hand every native call on to NativeContexts with the
 * handle c. Each setter passes its value to NativeContexts.set under a string key such as
 * "signResult", and the matching getter reads the same key with false, 0 or a fresh four-element
 * float array as the default argument. Lifecycle calls and nativeConsumeResult are delegated
 * unchanged.
 */
@Implements(value = LegacyBlinkCardRecognizer.class, isInAndroidSdk = false)
public class ShadowLegacyBlinkCardRecognizer {
    @Implementation protected static long nativeConstruct() { return NativeContexts.newEntity(); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static void nativeConsumeResult(long c, long v) { NativeContexts.consumeResult(c, v); }
    @Implementation protected static void signResultNativeSet(long c, boolean v) { NativeContexts.set(c, "signResult", v); }
    @Implementation protected static boolean signResultNativeGet(long c) { return NativeContexts.get(c, "signResult", false); }
    @Implementation protected static void detectGlareNativeSet(long c, boolean v) { NativeContexts.set(c, "detectGlare", v); }
    @Implementation protected static boolean detectGlareNativeGet(long c) { return NativeContexts.get(c, "detectGlare", false); }
    @Implementation protected static void encodeFullDocumentImageNativeSet(long c, boolean v) { NativeContexts.set(c, "encodeFullDocumentImage", v); }
    @Implementation protected static boolean encodeFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodeFullDocumentImage", false); }
    @Implementation protected static void returnFullDocumentImageNativeSet(long c, boolean v) { NativeContexts.set(c, "returnFullDocumentImage", v); }
    @Implementation protected static boolean returnFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "returnFullDocumentImage", false); }
    @Implementation protected static void extractOwnerNativeSet(long c, boolean v) { NativeContexts.set(c, "extractOwner", v); }
    @Implementation protected static boolean extractOwnerNativeGet(long c) { return NativeContexts.get(c, "extractOwner", false); }
    @Implementation protected static void extractValidThruNativeSet(long c, boolean v) { NativeContexts.set(c, "extractValidThru", v); }
    @Implementation protected static boolean extractValidThruNativeGet(long c) { return NativeContexts.get(c, "extractValidThru", false); }
    @Implementation protected static void extractCvvNativeSet(long c, boolean v) { NativeContexts.set(c, "extractCvv", v); }
    @Implementation protected static boolean extractCvvNativeGet(long c) { return NativeContexts.get(c, "extractCvv", false); }
    @Implementation protected static void extractInventoryNumberNativeSet(long c, boolean v) { NativeContexts.set(c, "extractInventoryNumber", v); }
    @Implementation protected static boolean extractInventoryNumberNativeGet(long c) { return NativeContexts.get(c, "extractInventoryNumber", false); }
    @Implementation protected static void extractIbanNativeSet(long c, boolean v) { NativeContexts.set(c, "extractIban", v); }
    @Implementation protected static boolean extractIbanNativeGet(long c) { return NativeContexts.get(c, "extractIban", false); }
    @Implementation protected static void anonymizeCardNumberNativeSet(long c, boolean v) { NativeContexts.set(c, "anonymizeCardNumber", v); }
    @Implementation protected static boolean anonymizeCardNumberNativeGet(long c) { return NativeContexts.get(c, "anonymizeCardNumber", false); }
    @Implementation protected static void anonymizeCvvNativeSet(long c, boolean v) { NativeContexts.set(c, "anonymizeCvv", v); }
    @Implementation protected static boolean anonymizeCvvNativeGet(long c) { return NativeContexts.get(c, "anonymizeCvv", false); }
    @Implementation protected static void anonymizeIbanNativeSet(long c, boolean v) { NativeContexts.set(c, "anonymizeIban", v); }
    @Implementation protected static boolean anonymizeIbanNativeGet(long c) { return NativeContexts.get(c, "anonymizeIban", false); }
    @Implementation protected static void anonymizeOwnerNativeSet(long c, boolean v) { NativeContexts.set(c, "anonymizeOwner", v); }
    @Implementation protected static boolean anonymizeOwnerNativeGet(long c) { return NativeContexts.get(c, "anonymizeOwner", false); }
    @Implementation protected static void fullDocumentImageDpiNativeSet(long c, int v) { NativeContexts.set(c, "fullDocumentImageDpi", v); }
    @Implementation protected static int fullDocumentImageDpiNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImageDpi", 0); }
    @Implementation protected static void fullDocumentImageExtensionFactorsNativeSet(long c, float[] v) { NativeContexts.set(c, "fullDocumentImageExtensionFactors", v); }
    @Implementation protected static float[] fullDocumentImageExtensionFactorsNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImageExtensionFactors", new float[4]); }
}

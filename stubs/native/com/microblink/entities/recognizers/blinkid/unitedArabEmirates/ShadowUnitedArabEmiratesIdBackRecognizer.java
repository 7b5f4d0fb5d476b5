// Native stand-in for UnitedArabEmiratesIdBackRecognizer's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Holds each setting as a named value in NativeContexts without recognizing anything; unset values
 * read as false, 0 or four zero factors, not a default the native engine would give.
 */
@Implements(value = UnitedArabEmiratesIdBackRecognizer.class, isInAndroidSdk = false)
public class ShadowUnitedArabEmiratesIdBackRecognizer {
    @Implementation protected static long nativeConstruct() { return NativeContexts.newEntity(); }
    @Implementation protected static void nativeConsumeResult(long c, long v) { NativeContexts.consumeResult(c, v); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static boolean returnFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "returnFullDocumentImage", false); }
    @Implementation protected static void returnFullDocumentImageNativeSet(long c, boolean v) { NativeContexts.set(c, "returnFullDocumentImage", v); }
    @Implementation protected static int fullDocumentImageDpiNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImageDpi", 0); }
    @Implementation protected static void fullDocumentImageDpiNativeSet(long c, int v) { NativeContexts.set(c, "fullDocumentImageDpi", v); }
    @Implementation protected static boolean encodeFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodeFullDocumentImage", false); }
    @Implementation protected static void encodeFullDocumentImageNativeSet(long c, boolean v) { NativeContexts.set(c, "encodeFullDocumentImage", v); }
    @Implementation protected static float[] fullDocumentImageExtensionFactorsNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImageExtensionFactors", new float[4]); }
    @Implementation protected static void fullDocumentImageExtensionFactorsNativeSet(long c, float[] v) { NativeContexts.set(c, "fullDocumentImageExtensionFactors", v); }
    @Implementation protected static boolean detectGlareNativeGet(long c) { return NativeContexts.get(c, "detectGlare", false); }
    @Implementation protected static void detectGlareNativeSet(long c, boolean v) { NativeContexts.set(c, "detectGlare", v); }
}

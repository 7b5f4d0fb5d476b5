// Native stand-in for GermanyIdOldRecognizer's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.germany;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Setters and getters come in pairs that share one NativeContexts key, replacing the library's JNI
 * code. Getters pass fixed fallbacks: false for the glare, extract, return and encode flags, 0 for
 * the face, full-document and signature DPI, and a new four-element float array for the extension
 * factors. The lifecycle methods (construct, copy, serialize, deserialize, destruct and consume)
 * also just forward, so their behaviour comes from NativeContexts rather than the library.
 */
@Implements(value = GermanyIdOldRecognizer.class, isInAndroidSdk = false)
public class ShadowGermanyIdOldRecognizer {
    @Implementation protected static boolean detectGlareNativeGet(long c) { return NativeContexts.get(c, "detectGlare", false); }
    @Implementation protected static void detectGlareNativeSet(long c, boolean v) { NativeContexts.set(c, "detectGlare", v); }
    @Implementation protected static boolean encodeFaceImageNativeGet(long c) { return NativeContexts.get(c, "encodeFaceImage", false); }
    @Implementation protected static void encodeFaceImageNativeSet(long c, boolean v) { NativeContexts.set(c, "encodeFaceImage", v); }
    @Implementation protected static boolean encodeFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodeFullDocumentImage", false); }
    @Implementation protected static void encodeFullDocumentImageNativeSet(long c, boolean v) { NativeContexts.set(c, "encodeFullDocumentImage", v); }
    @Implementation protected static boolean encodeSignatureImageNativeGet(long c) { return NativeContexts.get(c, "encodeSignatureImage", false); }
    @Implementation protected static void encodeSignatureImageNativeSet(long c, boolean v) { NativeContexts.set(c, "encodeSignatureImage", v); }
    @Implementation protected static int faceImageDpiNativeGet(long c) { return NativeContexts.get(c, "faceImageDpi", 0); }
    @Implementation protected static void faceImageDpiNativeSet(long c, int v) { NativeContexts.set(c, "faceImageDpi", v); }
    @Implementation protected static int fullDocumentImageDpiNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImageDpi", 0); }
    @Implementation protected static void fullDocumentImageDpiNativeSet(long c, int v) { NativeContexts.set(c, "fullDocumentImageDpi", v); }
    @Implementation protected static float[] fullDocumentImageExtensionFactorsNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImageExtensionFactors", new float[4]); }
    @Implementation protected static void fullDocumentImageExtensionFactorsNativeSet(long c, float[] v) { NativeContexts.set(c, "fullDocumentImageExtensionFactors", v); }
    @Implementation protected static boolean returnFaceImageNativeGet(long c) { return NativeContexts.get(c, "returnFaceImage", false); }
    @Implementation protected static void returnFaceImageNativeSet(long c, boolean v) { NativeContexts.set(c, "returnFaceImage", v); }
    @Implementation protected static boolean returnFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "returnFullDocumentImage", false); }
    @Implementation protected static void returnFullDocumentImageNativeSet(long c, boolean v) { NativeContexts.set(c, "returnFullDocumentImage", v); }
    @Implementation protected static boolean returnSignatureImageNativeGet(long c) { return NativeContexts.get(c, "returnSignatureImage", false); }
    @Implementation protected static void returnSignatureImageNativeSet(long c, boolean v) { NativeContexts.set(c, "returnSignatureImage", v); }
    @Implementation protected static int signatureImageDpiNativeGet(long c) { return NativeContexts.get(c, "signatureImageDpi", 0); }
    @Implementation protected static void signatureImageDpiNativeSet(long c, int v) { NativeContexts.set(c, "signatureImageDpi", v); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newEntity(); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static void nativeConsumeResult(long c, long v) { NativeContexts.consumeResult(c, v); }
    @Implementation protected static void extractPlaceOfBirthNativeSet(long c, boolean v) { NativeContexts.set(c, "extractPlaceOfBirth", v); }
    @Implementation protected static boolean extractPlaceOfBirthNativeGet(long c) { return NativeContexts.get(c, "extractPlaceOfBirth", false); }
}

// Native stand-in for ColombiaDlFrontRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.colombia;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Dates, strings and images come only from values a test stored, else null or 0L. Nothing is read
 * from a scan.
 */
@Implements(value = ColombiaDlFrontRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowColombiaDlFrontRecognizerResult {
    @Implementation protected static DateResult dateOfBirthNativeGet(long c) { return NativeContexts.get(c, "dateOfBirth", null); }
    @Implementation protected static DateResult dateOfIssueNativeGet(long c) { return NativeContexts.get(c, "dateOfIssue", null); }
    @Implementation protected static String driverRestrictionsNativeGet(long c) { return NativeContexts.get(c, "driverRestrictions", null); }
    @Implementation protected static byte[] encodedFaceImageNativeGet(long c) { return NativeContexts.get(c, "encodedFaceImage", null); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
    @Implementation protected static long faceImageNativeGet(long c) { return NativeContexts.get(c, "faceImage", 0L); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static String issuingAgencyNativeGet(long c) { return NativeContexts.get(c, "issuingAgency", null); }
    @Implementation protected static String licenceNumberNativeGet(long c) { return NativeContexts.get(c, "licenceNumber", null); }
    @Implementation protected static String nameNativeGet(long c) { return NativeContexts.get(c, "name", null); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
}

// Native stand-in for CyprusOldIdBackRecognizer.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.recognizers.blinkid.cyprus;

import com.microblink.natives.NativeContexts;
import com.microblink.results.date.DateResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The date, sex and image getters read NativeContexts keys with null or 0L fallbacks instead of
 * running the library's JNI code. They return only values stored there.
 */
@Implements(value = CyprusOldIdBackRecognizer.Result.class, isInAndroidSdk = false)
public class ShadowCyprusOldIdBackRecognizerResult {
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static DateResult dateOfBirthNativeGet(long c) { return NativeContexts.get(c, "dateOfBirth", null); }
    @Implementation protected static DateResult expiresOnNativeGet(long c) { return NativeContexts.get(c, "expiresOn", null); }
    @Implementation protected static String sexNativeGet(long c) { return NativeContexts.get(c, "sex", null); }
    @Implementation protected static long fullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "fullDocumentImage", 0L); }
    @Implementation protected static byte[] encodedFullDocumentImageNativeGet(long c) { return NativeContexts.get(c, "encodedFullDocumentImage", null); }
}

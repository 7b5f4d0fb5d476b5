// Native stand-in for LicensePlatesParser's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.parsers.licenseplates;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LicensePlatesParser.class, isInAndroidSdk = false)
public class ShadowLicensePlatesParser {
    @Implementation protected static long nativeConstruct() { return NativeContexts.newEntity(); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static void nativeConsumeResult(long c, long v) { NativeContexts.consumeResult(c, v); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
}

// Native stand-in for LicensePlatesParser.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.parsers.licenseplates;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LicensePlatesParser.Result.class, isInAndroidSdk = false)
public class ShadowLicensePlatesParserResult {
    @Implementation protected static String licensePlateNativeGet(long c) { return NativeContexts.get(c, "licensePlate", null); }
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
}

// Native stand-in for VinParser.Result's native methods, one per native:
// its native context lives in NativeContexts.
package com.microblink.entities.parsers.vin;

import com.microblink.natives.NativeContexts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = VinParser.Result.class, isInAndroidSdk = false)
public class ShadowVinParserResult {
    @Implementation protected static long nativeConstruct() { return NativeContexts.newResult(); }
    @Implementation protected static void nativeDestruct(long c) { NativeContexts.destruct(c); }
    @Implementation protected static byte[] nativeSerialize(long c) { return NativeContexts.serialize(c); }
    @Implementation protected static void nativeDeserialize(long c, byte[] v) { NativeContexts.deserialize(c, v); }
    @Implementation protected static long nativeCopy(long c) { return NativeContexts.copy(c); }
    @Implementation protected static String vinNativeGet(long c) { return NativeContexts.get(c, "vin", null); }
}

// Stands in for the native MRZ result: its values are stored (see Records).
package standin.id;

import com.belritra.datacapture.id.internal.module.data.NativeMrzResult;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.data.NativeMrzResult$CppProxy", isInAndroidSdk = false)
public class ShadowNativeMrzResult {
    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
    @Implementation protected String native_getDocumentCode(long r) { return Records.get(r, "documentCode", null); }
    @Implementation protected boolean native_getNamesAreTruncated(long r) { return Records.get(r, "namesAreTruncated", false); }
    @Implementation protected String native_getOptional(long r) { return Records.get(r, "optional", null); }
    @Implementation protected String native_getOptional1(long r) { return Records.get(r, "optional1", null); }
    @Implementation protected String native_getCapturedMrz(long r) { return Records.get(r, "capturedMrz", null); }
}

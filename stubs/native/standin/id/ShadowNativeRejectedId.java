// Stands in for the native rejected ID (made by the ID mode stand-in): its values are stored (see Records).
package standin.id;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.id.internal.module.data.NativeRejectedId;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.data.NativeRejectedId$CppProxy", isInAndroidSdk = false)
public class ShadowNativeRejectedId {
    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
    @Implementation protected Quadrilateral native_getLocation(long r) { return Records.get(r, "location", null); }
}

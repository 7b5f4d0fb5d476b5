// Stands in for the native located-only ID: its values are stored (see Records).
package standin.id;

import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedIdType;
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId$CppProxy", isInAndroidSdk = false)
public class ShadowNativeLocalizedOnlyId {
    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
    @Implementation protected static NativeLocalizedOnlyId create(NativeLocalizedIdType type) { NativeLocalizedOnlyId id = Records.create(NativeLocalizedOnlyId.class); Records.set(Handles.handleOf(id), "type", type); return id; }
    @Implementation protected Quadrilateral native_getLocation(long r) { return Records.get(r, "location", null); }
    @Implementation protected void native_setLocation(long r, Quadrilateral v) { Records.set(r, "location", v); }
}

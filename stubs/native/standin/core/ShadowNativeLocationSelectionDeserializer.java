// Stands in for the native location selection deserializer: it reads {"type": "none"}, refuses other types and keeps the last location selection built.
package standin.core;

import com.belritra.datacapture.core.internal.module.serialization.NativeLocationSelectionDeserializer;
import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.module.serialization.NativeLocationSelectionDeserializer$CppProxy", isInAndroidSdk = false)
public class ShadowNativeLocationSelectionDeserializer {
    @Implementation
    protected static NativeLocationSelectionDeserializer create() {
        return Handles.create(NativeLocationSelectionDeserializer.class, new Object[1]);
    }

    @Implementation
    protected NativeLocationSelection native_locationSelectionFromJson(long nativeRef, NativeJsonValue json) {
        Object value = Handles.stateOf(json);
        String type = value instanceof JSONObject ? ((JSONObject) value).optString("type") : null;
        if (!"none".equals(type)) {
            throw new IllegalArgumentException("Unsupported location selection type: " + type);
        }
        NativeLocationSelection result = NativeLocationSelection.none();
        Object[] last = Handles.state(nativeRef);
        last[0] = result;
        return result;
    }

    @Implementation
    protected NativeLocationSelection native_getAndResetLastLocationSelection(long nativeRef) {
        Object[] last = Handles.state(nativeRef);
        NativeLocationSelection result = (NativeLocationSelection) last[0];
        last[0] = null;
        return result;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

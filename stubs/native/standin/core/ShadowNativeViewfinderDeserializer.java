// Stands in for the native viewfinder deserializer: it reads {"type": "none"}, refuses other types and keeps the last viewfinder built.
package standin.core;

import com.belritra.datacapture.core.internal.module.serialization.NativeViewfinderDeserializer;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.module.serialization.NativeViewfinderDeserializer$CppProxy", isInAndroidSdk = false)
public class ShadowNativeViewfinderDeserializer {
    @Implementation
    protected static NativeViewfinderDeserializer create() {
        return Handles.create(NativeViewfinderDeserializer.class, new Object[1]);
    }

    @Implementation
    protected NativeViewfinder native_viewfinderFromJson(long nativeRef, NativeJsonValue json) {
        Object value = Handles.stateOf(json);
        String type = value instanceof JSONObject ? ((JSONObject) value).optString("type") : null;
        if (!"none".equals(type)) {
            throw new IllegalArgumentException("Unsupported viewfinder type: " + type);
        }
        NativeViewfinder result = NativeViewfinder.none();
        Object[] last = Handles.state(nativeRef);
        last[0] = result;
        return result;
    }

    @Implementation
    protected NativeViewfinder native_getAndResetLastViewfinder(long nativeRef) {
        Object[] last = Handles.state(nativeRef);
        NativeViewfinder result = (NativeViewfinder) last[0];
        last[0] = null;
        return result;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

// Stands in for the native ID enum deserializer: a JSON string (quoted or bare) to the enum value.
package standin.id;

import com.belritra.datacapture.id.ui.IdLayoutLineStyle;
import com.belritra.datacapture.id.ui.IdLayoutStyle;
import org.json.JSONException;
import org.json.JSONTokener;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.id.internal.module.serialization.NativeIdEnumDeserializer$CppProxy", isInAndroidSdk = false)
public class ShadowNativeIdEnumDeserializer {
    @Implementation
    protected static IdLayoutStyle idLayoutStyleFromJsonString(String jsonString) {
        return EnumNames.fromJson(IdLayoutStyle.class, text(jsonString));
    }

    @Implementation
    protected static IdLayoutLineStyle idLayoutLineStyleFromJsonString(String jsonString) {
        return EnumNames.fromJson(IdLayoutLineStyle.class, text(jsonString));
    }

    private static String text(String json) {
        try {
            Object value = new JSONTokener(json).nextValue();
            if (value instanceof String) return (String) value;
        } catch (JSONException e) {
            // Reported below.
        }
        throw new IllegalArgumentException("Not a JSON string: " + json);
    }
}

// Stands in for the native JSON value: the text, read strictly as JSON, is parsed with org.json and
// written back from it.
package standin.core;

import android.util.JsonReader;
import android.util.JsonToken;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import java.io.IOException;
import java.io.StringReader;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue$CppProxy", isInAndroidSdk = false)
public class ShadowNativeJsonValue {
    @Implementation
    protected static NativeJsonValue fromString(String json) {
        try {
            checkStrictly(json);
            return Handles.create(NativeJsonValue.class, new JSONTokener(json).nextValue());
        } catch (JSONException | IOException | IllegalStateException e) {
            throw new IllegalArgumentException("Not JSON: " + e.getMessage(), e);
        }
    }

    /** org.json takes bare words, unquoted keys and trailing text; a strict reader refuses them first. */
    private static void checkStrictly(String json) throws IOException {
        // In an array, so that any one value may stand at the top.
        JsonReader reader = new JsonReader(new StringReader("[" + json + "]"));
        reader.beginArray();
        reader.skipValue();
        reader.endArray();
        if (reader.peek() != JsonToken.END_DOCUMENT) {
            throw new IOException("Text after the value");
        }
    }

    @Implementation
    protected NativeJsonValue native_getByKeyAsObject(long nativeRef, String key) {
        Object state = Handles.state(nativeRef);
        if (!(state instanceof JSONObject)) {
            throw new IllegalArgumentException("Not a JSON object");
        }
        Object value = ((JSONObject) state).opt(key);
        if (value == null) {
            return null;
        }
        if (!(value instanceof JSONObject)) {
            throw new IllegalArgumentException("\"" + key + "\" is not a JSON object");
        }
        return Handles.create(NativeJsonValue.class, value);
    }

    @Implementation
    protected String native_toJson(long nativeRef) {
        Object state = Handles.state(nativeRef);
        return state instanceof String ? JSONObject.quote((String) state) : String.valueOf(state);
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

// Stands in for the native ID capture deserializer. It parses the JSON (org.json) and builds through
// the project's helper, in the order the Java side needs: settings, then the mode, then overlays;
// each Started/Finished event goes to the listener only for an object obtained through the helper
// or handed in by the caller. Keys it does not use become warnings (reset on each call).
// Mode: {"type": "idCapture", "enabled": bool, "settings": {...}}
// Settings: {"supportedDocuments": ["dlViz", ...], "supportedSides": "frontAndBack",
//            "properties": {"name": string|int|bool}}
// Overlay: {"type": "idCapture", "idLayout": "td1", "idLayoutStyle": "square", "idLayoutLineStyle": "bold",
//           "localizedBrush"|"rejectedBrush"|"capturedBrush": {"fillColor": "#AARRGGBB", "strokeColor": ..., "strokeWidth": 2}}
package standin.id;

import android.graphics.Color;
import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;
import com.belritra.datacapture.id.data.IdDocumentType;
import com.belritra.datacapture.id.data.SupportedSides;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture;
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializer;
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializerHelper;
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializerListener;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay;
import com.belritra.datacapture.id.ui.IdLayout;
import com.belritra.datacapture.id.ui.IdLayoutLineStyle;
import com.belritra.datacapture.id.ui.IdLayoutStyle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializer$CppProxy", isInAndroidSdk = false)
public class ShadowNativeIdCaptureDeserializer {
    /** One deserializer: its helper, listener and the warnings of its last call. */
    public static final class DeserializerState {
        final NativeIdCaptureDeserializerHelper helper;
        NativeIdCaptureDeserializer self;
        NativeDataCaptureModeDeserializer general;
        NativeIdCaptureDeserializerListener listener;
        final List<String> warnings = new ArrayList<>();

        DeserializerState(NativeIdCaptureDeserializerHelper helper) {
            this.helper = helper;
        }
    }

    @Implementation
    protected static NativeIdCaptureDeserializer create(NativeIdCaptureDeserializerHelper helper) {
        DeserializerState state = new DeserializerState(helper);
        state.self = Handles.create(NativeIdCaptureDeserializer.class, state);
        return state.self;
    }

    @Implementation
    protected NativeDataCaptureModeDeserializer native_asDataCaptureModeDeserializer(long nativeRef) {
        DeserializerState state = Handles.state(nativeRef);
        if (state.general == null) {
            state.general = Handles.create(NativeDataCaptureModeDeserializer.class, state);
        }
        return state.general;
    }

    @Implementation
    protected NativeIdCapture native_idCaptureFromJson(long nativeRef, NativeDataCaptureContext context,
                                                       NativeJsonValue jsonValue) {
        try {
            DeserializerState state = begin(nativeRef);
            JSONObject json = object(jsonValue);
            checkType(json);
            JSONObject settingsJson = json.has("settings") ? json.getJSONObject("settings") : new JSONObject();
            NativeJsonValue settingsValue = Handles.create(NativeJsonValue.class, settingsJson);
            NativeIdCaptureSettings settings = state.helper.createSettings();
            applySettings(state, settings, settingsJson, settingsValue);

            NativeIdCapture mode = state.helper.createMode(context, settings);
            if (state.listener != null) state.listener.onModeDeserializationStarted(state.self, mode, jsonValue);
            if (json.has("enabled")) mode.setEnabled(json.getBoolean("enabled"));
            warnUnused(state, json, "mode", "type", "enabled", "settings");
            if (state.listener != null) state.listener.onModeDeserializationFinished(state.self, mode, jsonValue);
            return mode;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON: " + e.getMessage(), e);
        }
    }

    @Implementation
    protected NativeIdCaptureSettings native_settingsFromJson(long nativeRef, NativeJsonValue jsonValue) {
        try {
            DeserializerState state = begin(nativeRef);
            JSONObject json = object(jsonValue);
            NativeIdCaptureSettings settings = state.helper.createSettings();
            applySettings(state, settings, json, jsonValue);
            return settings;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON: " + e.getMessage(), e);
        }
    }

    @Implementation
    protected NativeIdCaptureSettings native_updateSettingsFromJson(long nativeRef, NativeIdCaptureSettings settings,
                                                                    NativeJsonValue jsonValue) {
        try {
            DeserializerState state = begin(nativeRef);
            applySettings(state, settings, object(jsonValue), jsonValue);
            return settings;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON: " + e.getMessage(), e);
        }
    }

    @Implementation
    protected NativeIdCaptureOverlay native_idCaptureOverlayFromJson(long nativeRef, NativeIdCapture idCapture,
                                                                     NativeJsonValue jsonValue) {
        try {
            DeserializerState state = begin(nativeRef);
            JSONObject json = object(jsonValue);
            checkType(json);
            NativeIdCaptureOverlay overlay = state.helper.createOverlay(idCapture);
            applyOverlay(state, overlay, json, jsonValue);
            return overlay;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON: " + e.getMessage(), e);
        }
    }

    @Implementation
    protected NativeIdCaptureOverlay native_updateIdCaptureOverlayFromJson(long nativeRef, NativeIdCaptureOverlay overlay,
                                                                           NativeJsonValue jsonValue) {
        try {
            DeserializerState state = begin(nativeRef);
            JSONObject json = object(jsonValue);
            checkType(json);
            applyOverlay(state, overlay, json, jsonValue);
            return overlay;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON: " + e.getMessage(), e);
        }
    }

    @Implementation
    protected NativeIdCaptureDeserializerHelper native_getHelper(long nativeRef) {
        return Handles.<DeserializerState>state(nativeRef).helper;
    }

    @Implementation
    protected void native_setListener(long nativeRef, NativeIdCaptureDeserializerListener listener) {
        Handles.<DeserializerState>state(nativeRef).listener = listener;
    }

    @Implementation
    protected ArrayList<String> native_getWarnings(long nativeRef) {
        return new ArrayList<>(Handles.<DeserializerState>state(nativeRef).warnings);
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }

    private static DeserializerState begin(long nativeRef) {
        DeserializerState state = Handles.state(nativeRef);
        state.warnings.clear();
        return state;
    }

    private static JSONObject object(NativeJsonValue value) {
        Object json = Handles.stateOf(value);
        if (!(json instanceof JSONObject)) throw new IllegalArgumentException("Expected a JSON object");
        return (JSONObject) json;
    }

    private static void checkType(JSONObject json) {
        String type = json.optString("type", "idCapture");
        if (!"idCapture".equals(type)) throw new IllegalArgumentException("Not an ID capture JSON: type " + type);
    }

    private static void applySettings(DeserializerState state, NativeIdCaptureSettings settings, JSONObject json,
                                      NativeJsonValue jsonValue) throws JSONException {
        if (state.listener != null) state.listener.onSettingsDeserializationStarted(state.self, settings, jsonValue);
        if (json.has("supportedDocuments")) {
            JSONArray names = json.getJSONArray("supportedDocuments");
            HashSet<IdDocumentType> documents = new HashSet<>();
            for (int i = 0; i < names.length(); i++) {
                documents.add(EnumNames.fromJson(IdDocumentType.class, names.getString(i)));
            }
            settings.setSupportedDocuments(documents);
        }
        if (json.has("supportedSides")) {
            settings.setSupportedSides(EnumNames.fromJson(SupportedSides.class, json.getString("supportedSides")));
        }
        JSONObject properties = json.optJSONObject("properties");
        if (properties != null) {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = properties.get(key);
                if (value instanceof Boolean) {
                    settings.setBoolProperty(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    settings.setIntProperty(key, (Integer) value);
                } else if (value instanceof String) {
                    // The licence key and licensee also go to their own setters, as in IdCaptureSettings.setProperty.
                    if ("licenseKey".equals(key)) settings.setLicenseKey((String) value);
                    if ("licensee".equals(key)) settings.setLicensee((String) value);
                    settings.setStringProperty(key, (String) value);
                } else {
                    state.warnings.add("Property \"" + key + "\" has an unsupported value and was not used.");
                }
            }
        }
        warnUnused(state, json, "settings", "supportedDocuments", "supportedSides", "properties");
        if (state.listener != null) state.listener.onSettingsDeserializationFinished(state.self, settings, jsonValue);
    }

    private static void applyOverlay(DeserializerState state, NativeIdCaptureOverlay overlay, JSONObject json,
                                     NativeJsonValue jsonValue) throws JSONException {
        if (state.listener != null) state.listener.onOverlayDeserializationStarted(state.self, overlay, jsonValue);
        if (json.has("idLayout")) overlay.setIdLayout(EnumNames.fromJson(IdLayout.class, json.getString("idLayout")));
        if (json.has("idLayoutStyle")) {
            overlay.setIdLayoutStyle(EnumNames.fromJson(IdLayoutStyle.class, json.getString("idLayoutStyle")));
        }
        if (json.has("idLayoutLineStyle")) {
            overlay.setIdLayoutLineStyle(EnumNames.fromJson(IdLayoutLineStyle.class, json.getString("idLayoutLineStyle")));
        }
        if (json.has("localizedBrush")) overlay.setLocalizedBrush(brush(json.getJSONObject("localizedBrush")));
        if (json.has("rejectedBrush")) overlay.setRejectedBrush(brush(json.getJSONObject("rejectedBrush")));
        if (json.has("capturedBrush")) overlay.setCapturedBrush(brush(json.getJSONObject("capturedBrush")));
        state.helper.updateOverlayFromJson(overlay, jsonValue);
        warnUnused(state, json, "overlay", "type", "idLayout", "idLayoutStyle", "idLayoutLineStyle",
                "localizedBrush", "rejectedBrush", "capturedBrush");
        if (state.listener != null) state.listener.onOverlayDeserializationFinished(state.self, overlay, jsonValue);
    }

    private static NativeBrush brush(JSONObject json) throws JSONException {
        return new NativeBrush(Color.parseColor(json.getString("fillColor")),
                Color.parseColor(json.getString("strokeColor")), (float) json.getDouble("strokeWidth"));
    }

    private static void warnUnused(DeserializerState state, JSONObject json, String where, String... used) {
        List<String> known = java.util.Arrays.asList(used);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!known.contains(key)) {
                state.warnings.add("Key \"" + key + "\" in " + where + " was not used.");
            }
        }
    }
}

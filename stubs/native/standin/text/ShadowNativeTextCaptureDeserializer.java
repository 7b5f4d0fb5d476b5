// Stands in for the native text capture deserializer. It parses the JSON (org.json) and builds
// through the +j helper in the order the Java side needs: settings (createSettings, its keys, a
// "locationSelection" through the location selection deserializer, updateSettingsFromJson), then
// the mode (createMode, applySettings, "enabled", updateModeFromJson), and the overlay on its own
// (createOverlay, "shouldShowScanAreaGuides", a "viewfinder" through the viewfinder deserializer,
// updateOverlayFromJson). The listener hears start and finish of each, only for objects from the
// helper or passed in. Keys it does not know become warnings ("Unused key: name").
package standin.text;

import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer;
import com.belritra.datacapture.core.internal.module.serialization.NativeLocationSelectionDeserializer;
import com.belritra.datacapture.core.internal.module.serialization.NativeViewfinderDeserializer;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings;
import com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializer;
import com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializerHelper;
import com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializerListener;
import com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;
import standin.text.ShadowNativeTextCapture.TextCaptureState;
import standin.text.ShadowNativeTextCaptureOverlay.OverlayState;
import standin.text.ShadowNativeTextCaptureSettings.SettingsState;

@Implements(className = "com.belritra.datacapture.text.internal.module.serialization.NativeTextCaptureDeserializer$CppProxy", isInAndroidSdk = false)
public class ShadowNativeTextCaptureDeserializer {

    static final class DeserializerState {
        NativeTextCaptureDeserializer self;
        final NativeLocationSelectionDeserializer locationSelectionDeserializer;
        final NativeViewfinderDeserializer viewfinderDeserializer;
        NativeDataCaptureModeDeserializer modeDeserializer;
        NativeTextCaptureDeserializerHelper helper;
        NativeTextCaptureDeserializerListener listener;
        final ArrayList<String> warnings = new ArrayList<>();

        DeserializerState(NativeLocationSelectionDeserializer lsd, NativeViewfinderDeserializer vfd) {
            this.locationSelectionDeserializer = lsd;
            this.viewfinderDeserializer = vfd;
        }

        JSONObject object(NativeJsonValue json) throws JSONException {
            Object value = Handles.stateOf(json);
            if (!(value instanceof JSONObject)) {
                throw new IllegalArgumentException("Expected a JSON object: " + json.toJson());
            }
            return (JSONObject) value;
        }

        void unused(JSONObject json, String... known) {
            for (String key : json.keySet()) {
                if (!java.util.Arrays.asList(known).contains(key)) {
                    warnings.add("Unused key: " + key);
                }
            }
        }

        NativeTextCaptureSettings updateSettings(NativeTextCaptureSettings settings, NativeJsonValue json) throws JSONException {
            JSONObject object = object(json);
            if (listener != null) listener.onSettingsDeserializationStarted(self, settings, json);
            ArrayList<String> unused = new ArrayList<>();
            Handles.<SettingsState>stateOf(settings).apply(object, unused);
            for (String key : unused) {
                if (key.equals("locationSelection")) {
                    locationSelectionDeserializer.locationSelectionFromJson(
                            NativeJsonValue.fromString(object.getJSONObject(key).toString()));
                } else {
                    warnings.add("Unused key: " + key);
                }
            }
            helper.updateSettingsFromJson(settings, json);
            if (listener != null) listener.onSettingsDeserializationFinished(self, settings, json);
            return settings;
        }

        NativeTextCapture updateMode(NativeTextCapture mode, NativeJsonValue json) throws JSONException {
            JSONObject object = object(json);
            if (listener != null) listener.onModeDeserializationStarted(self, mode, json);
            JSONObject settingsJson = object.optJSONObject("settings");
            if (settingsJson != null) {
                NativeTextCaptureSettings settings = helper.createSettings();
                updateSettings(settings, NativeJsonValue.fromString(settingsJson.toString()));
                helper.applySettings(mode, settings);
            }
            if (object.has("enabled")) {
                Handles.<TextCaptureState>stateOf(mode).enabled = object.getBoolean("enabled");
            }
            unused(object, "settings", "enabled", "feedback");
            helper.updateModeFromJson(mode, json);
            if (listener != null) listener.onModeDeserializationFinished(self, mode, json);
            return mode;
        }

        NativeTextCaptureOverlay updateOverlay(NativeTextCaptureOverlay overlay, NativeJsonValue json) throws JSONException {
            JSONObject object = object(json);
            if (listener != null) listener.onOverlayDeserializationStarted(self, overlay, json);
            if (object.has("shouldShowScanAreaGuides")) {
                Handles.<OverlayState>stateOf(overlay).shouldShowScanAreaGuides = object.getBoolean("shouldShowScanAreaGuides");
            }
            if (object.has("viewfinder")) {
                viewfinderDeserializer.viewfinderFromJson(
                        NativeJsonValue.fromString(object.getJSONObject("viewfinder").toString()));
            }
            unused(object, "shouldShowScanAreaGuides", "viewfinder");
            helper.updateOverlayFromJson(overlay, json);
            if (listener != null) listener.onOverlayDeserializationFinished(self, overlay, json);
            return overlay;
        }
    }

    @Implementation
    protected static NativeTextCaptureDeserializer create(
            NativeLocationSelectionDeserializer locationSelectionDeserializer,
            NativeViewfinderDeserializer viewfinderDeserializer) {
        DeserializerState state = new DeserializerState(locationSelectionDeserializer, viewfinderDeserializer);
        state.self = Handles.create(NativeTextCaptureDeserializer.class, state);
        state.modeDeserializer = Handles.create(NativeDataCaptureModeDeserializer.class, state);
        return state.self;
    }

    private static DeserializerState s(long nativeRef) {
        return Handles.state(nativeRef);
    }

    @Implementation
    protected NativeDataCaptureModeDeserializer native_asDataCaptureModeDeserializer(long nativeRef) {
        return s(nativeRef).modeDeserializer;
    }

    @Implementation
    protected NativeTextCaptureDeserializerHelper native_getHelper(long nativeRef) {
        return s(nativeRef).helper;
    }

    @Implementation
    protected void native_setHelper(long nativeRef, NativeTextCaptureDeserializerHelper helper) {
        s(nativeRef).helper = helper;
    }

    @Implementation
    protected void native_setListener(long nativeRef, NativeTextCaptureDeserializerListener listener) {
        s(nativeRef).listener = listener;
    }

    @Implementation
    protected ArrayList<String> native_getWarnings(long nativeRef) {
        return new ArrayList<>(s(nativeRef).warnings);
    }

    @Implementation
    protected NativeTextCaptureSettings native_settingsFromJson(long nativeRef, NativeJsonValue json) throws JSONException {
        DeserializerState state = s(nativeRef);
        state.warnings.clear();
        return state.updateSettings(state.helper.createSettings(), json);
    }

    @Implementation
    protected NativeTextCaptureSettings native_updateSettingsFromJson(
            long nativeRef, NativeTextCaptureSettings settings, NativeJsonValue json) throws JSONException {
        DeserializerState state = s(nativeRef);
        state.warnings.clear();
        return state.updateSettings(settings, json);
    }

    @Implementation
    protected NativeTextCapture native_textCaptureFromJson(
            long nativeRef, NativeDataCaptureContext context, NativeJsonValue json) throws Exception {
        DeserializerState state = s(nativeRef);
        state.warnings.clear();
        JSONObject object = state.object(json);
        // Settings first: the mode is created after them and gets them applied.
        JSONObject settingsJson = object.optJSONObject("settings");
        NativeTextCaptureSettings settings = state.updateSettings(state.helper.createSettings(),
                NativeJsonValue.fromString(settingsJson == null ? "{}" : settingsJson.toString()));
        NativeTextCapture mode = state.helper.createMode(context);
        object.remove("settings");
        NativeJsonValue modeJson = NativeJsonValue.fromString(object.toString());
        state.helper.applySettings(mode, settings);
        return state.updateMode(mode, modeJson);
    }

    @Implementation
    protected NativeTextCapture native_updateTextCaptureFromJson(
            long nativeRef, NativeTextCapture textCapture, NativeJsonValue json) throws JSONException {
        DeserializerState state = s(nativeRef);
        state.warnings.clear();
        return state.updateMode(textCapture, json);
    }

    @Implementation
    protected NativeTextCaptureOverlay native_textCaptureOverlayFromJson(
            long nativeRef, NativeTextCapture textCapture, NativeJsonValue json) throws JSONException {
        DeserializerState state = s(nativeRef);
        state.warnings.clear();
        return state.updateOverlay(state.helper.createOverlay(textCapture), json);
    }

    @Implementation
    protected NativeTextCaptureOverlay native_updateTextCaptureOverlayFromJson(
            long nativeRef, NativeTextCaptureOverlay overlay, NativeJsonValue json) throws JSONException {
        DeserializerState state = s(nativeRef);
        state.warnings.clear();
        return state.updateOverlay(overlay, json);
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

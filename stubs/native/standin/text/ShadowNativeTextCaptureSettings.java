// Stands in for the native text capture settings: every value set is kept and read back; JSON keys
// are read by apply (recognitionDirection, duplicateFilter (ms), recognitionBackend, licenseKey,
// licensee, k_out_of_n_filter_threshold, k_out_of_n_filter_window_size, and the recognizer's
// minimumLineHeight, characterWhitelist and fonts).
package standin.text;

import com.belritra.datacapture.core.common.Direction;
import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.core.internal.sdk.ocr.NativeTextRecognizerSettings;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings$CppProxy", isInAndroidSdk = false)
public class ShadowNativeTextCaptureSettings {

    public static final class SettingsState implements Cloneable {
        int duplicateFilterMillis;
        int kOutOfNFilterThreshold;
        int kOutOfNFilterWindowSize;
        String licenseKey = "";
        String licensee = "";
        String recognitionBackend = "";
        Direction direction = Direction.LEFT_TO_RIGHT;
        NativeLocationSelection locationSelection;
        float minimumLineHeight;
        String characterWhitelist = "";
        ArrayList<String> fonts = new ArrayList<>();

        /** Applies the keys it knows; the names of the others are added to unused. */
        void apply(JSONObject json, List<String> unused) throws JSONException {
            for (String key : json.keySet()) {
                switch (key) {
                    case "recognitionDirection":
                        direction = Direction.valueOf(json.getString(key)
                                .replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT));
                        break;
                    case "duplicateFilter":
                        duplicateFilterMillis = json.getInt(key);
                        break;
                    case "recognitionBackend":
                        recognitionBackend = json.getString(key);
                        break;
                    case "licenseKey":
                        licenseKey = json.getString(key);
                        break;
                    case "licensee":
                        licensee = json.getString(key);
                        break;
                    case "k_out_of_n_filter_threshold":
                        kOutOfNFilterThreshold = json.getInt(key);
                        break;
                    case "k_out_of_n_filter_window_size":
                        kOutOfNFilterWindowSize = json.getInt(key);
                        break;
                    case "minimumLineHeight":
                        minimumLineHeight = (float) json.getDouble(key);
                        break;
                    case "characterWhitelist":
                        characterWhitelist = json.getString(key);
                        break;
                    case "fonts":
                        JSONArray names = json.getJSONArray(key);
                        fonts = new ArrayList<>();
                        for (int i = 0; i < names.length(); i++) {
                            fonts.add(names.getString(i));
                        }
                        break;
                    default:
                        unused.add(key);
                }
            }
        }

        NativeTextRecognizerSettings recognizerSettings() {
            return new NativeTextRecognizerSettings(minimumLineHeight, characterWhitelist, new ArrayList<>(fonts));
        }

        @Override
        public SettingsState clone() {
            try {
                SettingsState copy = (SettingsState) super.clone();
                copy.fonts = new ArrayList<>(fonts);
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Implementation
    protected static NativeTextCaptureSettings createFromJson(NativeJsonValue value) throws JSONException {
        SettingsState state = new SettingsState();
        Object json = Handles.stateOf(value);
        if (json instanceof JSONObject) {
            // locationSelection needs a deserializer: TextCaptureSettings.fromJson reads it after this.
            state.apply((JSONObject) json, new ArrayList<>());
        }
        return Handles.create(NativeTextCaptureSettings.class, state);
    }

    private static SettingsState s(long nativeRef) {
        return Handles.state(nativeRef);
    }

    @Implementation
    protected int native_getDuplicateFilterMillis(long nativeRef) {
        return s(nativeRef).duplicateFilterMillis;
    }

    @Implementation
    protected void native_setDuplicateFilterMillis(long nativeRef, int millis) {
        s(nativeRef).duplicateFilterMillis = millis;
    }

    @Implementation
    protected int native_getKOutOfNFilterThreshold(long nativeRef) {
        return s(nativeRef).kOutOfNFilterThreshold;
    }

    @Implementation
    protected void native_setKOutOfNFilterThreshold(long nativeRef, int threshold) {
        s(nativeRef).kOutOfNFilterThreshold = threshold;
    }

    @Implementation
    protected int native_getKOutOfNFilterWindowSize(long nativeRef) {
        return s(nativeRef).kOutOfNFilterWindowSize;
    }

    @Implementation
    protected void native_setKOutOfNFilterWindowSize(long nativeRef, int size) {
        s(nativeRef).kOutOfNFilterWindowSize = size;
    }

    @Implementation
    protected String native_getLicenseKey(long nativeRef) {
        return s(nativeRef).licenseKey;
    }

    @Implementation
    protected void native_setLicenseKey(long nativeRef, String licenseKey) {
        s(nativeRef).licenseKey = licenseKey;
    }

    @Implementation
    protected String native_getLicensee(long nativeRef) {
        return s(nativeRef).licensee;
    }

    @Implementation
    protected void native_setLicensee(long nativeRef, String licensee) {
        s(nativeRef).licensee = licensee;
    }

    @Implementation
    protected NativeLocationSelection native_getLocationSelection(long nativeRef) {
        return s(nativeRef).locationSelection;
    }

    @Implementation
    protected void native_setLocationSelection(long nativeRef, NativeLocationSelection selection) {
        s(nativeRef).locationSelection = selection;
    }

    @Implementation
    protected String native_getRecognitionBackend(long nativeRef) {
        return s(nativeRef).recognitionBackend;
    }

    @Implementation
    protected void native_setRecognitionBackend(long nativeRef, String backend) {
        s(nativeRef).recognitionBackend = backend;
    }

    @Implementation
    protected Direction native_getUserRecognitionDirection(long nativeRef) {
        return s(nativeRef).direction;
    }

    @Implementation
    protected void native_setUserRecognitionDirection(long nativeRef, Direction direction) {
        s(nativeRef).direction = direction;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

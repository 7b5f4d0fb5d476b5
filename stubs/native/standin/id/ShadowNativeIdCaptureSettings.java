// Stands in for the native ID capture settings: what is set is stored and read back. Sides start
// as FRONT_ONLY, no document is supported and no image is passed until set; text scanning is
// needed when an MRZ document is supported.
package standin.id;

import com.belritra.datacapture.id.data.IdDocumentType;
import com.belritra.datacapture.id.data.IdImageType;
import com.belritra.datacapture.id.data.SupportedSides;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings$CppProxy", isInAndroidSdk = false)
public class ShadowNativeIdCaptureSettings {
    private static final Set<IdDocumentType> MRZ_DOCUMENTS = EnumSet.of(
            IdDocumentType.VISA_MRZ, IdDocumentType.PASSPORT_MRZ, IdDocumentType.SWISS_DL_MRZ, IdDocumentType.ID_CARD_MRZ);

    /** State of one settings object. */
    public static final class SettingsState {
        final Set<IdImageType> passedImages = EnumSet.noneOf(IdImageType.class);
        String licenseKey;
        String licensee;
        final HashSet<IdDocumentType> supportedDocuments = new HashSet<>();
        SupportedSides supportedSides = SupportedSides.FRONT_ONLY;
        final Map<String, String> strings = new HashMap<>();
        final Map<String, Integer> ints = new HashMap<>();
        final Map<String, Boolean> bools = new HashMap<>();
    }

    private static SettingsState state(long r) {
        return Handles.state(r);
    }

    @Implementation protected static NativeIdCaptureSettings create() { return Handles.create(NativeIdCaptureSettings.class, new SettingsState()); }

    @Implementation protected boolean native_getShouldPassImageTypeToResult(long r, IdImageType type) { return state(r).passedImages.contains(type); }

    @Implementation
    protected void native_setShouldPassImageTypeToResult(long r, IdImageType type, boolean pass) {
        if (pass) {
            state(r).passedImages.add(type);
        } else {
            state(r).passedImages.remove(type);
        }
    }

    @Implementation protected String native_getLicenseKey(long r) { return state(r).licenseKey; }
    @Implementation protected void native_setLicenseKey(long r, String v) { state(r).licenseKey = v; }
    @Implementation protected String native_getLicensee(long r) { return state(r).licensee; }
    @Implementation protected void native_setLicensee(long r, String v) { state(r).licensee = v; }
    @Implementation protected HashSet<IdDocumentType> native_getSupportedDocuments(long r) { return new HashSet<>(state(r).supportedDocuments); }

    @Implementation
    protected void native_setSupportedDocuments(long r, HashSet<IdDocumentType> v) {
        state(r).supportedDocuments.clear();
        state(r).supportedDocuments.addAll(v);
    }

    @Implementation protected SupportedSides native_getSupportedSides(long r) { return state(r).supportedSides; }
    @Implementation protected void native_setSupportedSides(long r, SupportedSides v) { state(r).supportedSides = v; }
    @Implementation protected String native_getStringProperty(long r, String name) { return state(r).strings.get(name); }
    @Implementation protected void native_setStringProperty(long r, String name, String v) { state(r).strings.put(name, v); }
    @Implementation protected Integer native_getIntProperty(long r, String name) { return state(r).ints.get(name); }
    @Implementation protected void native_setIntProperty(long r, String name, int v) { state(r).ints.put(name, v); }
    @Implementation protected Boolean native_getBoolProperty(long r, String name) { return state(r).bools.get(name); }
    @Implementation protected void native_setBoolProperty(long r, String name, boolean v) { state(r).bools.put(name, v); }

    @Implementation
    protected boolean native_isTextScanningRequired(long r) {
        for (IdDocumentType document : state(r).supportedDocuments) {
            if (MRZ_DOCUMENTS.contains(document)) {
                return true;
            }
        }
        return false;
    }

    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
}

// Stands in for the native South Africa driver's license barcode result: its values are stored (see Records).
package standin.id;

import com.belritra.datacapture.id.internal.module.data.NativeProfessionalDrivingPermit;
import com.belritra.datacapture.id.internal.module.data.NativeSouthAfricaDlBarcodeResult;
import com.belritra.datacapture.id.internal.module.data.NativeVehicleRestriction;
import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.data.NativeSouthAfricaDlBarcodeResult$CppProxy", isInAndroidSdk = false)
public class ShadowNativeSouthAfricaDlBarcodeResult {
    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
    @Implementation protected int native_getVersion(long r) { return Records.get(r, "version", 0); }
    @Implementation protected String native_getLicenseCountryOfIssue(long r) { return Records.get(r, "licenseCountryOfIssue", null); }
    @Implementation protected String native_getPersonalIdNumber(long r) { return Records.get(r, "personalIdNumber", null); }
    @Implementation protected String native_getPersonalIdNumberType(long r) { return Records.get(r, "personalIdNumberType", null); }
    @Implementation protected int native_getDocumentCopy(long r) { return Records.get(r, "documentCopy", 0); }
    @Implementation protected NativeProfessionalDrivingPermit native_getProfessionalDrivingPermit(long r) { return Records.get(r, "professionalDrivingPermit", null); }
    @Implementation protected ArrayList<NativeVehicleRestriction> native_getVehicleRestrictions(long r) { return Records.get(r, "vehicleRestrictions", new ArrayList<NativeVehicleRestriction>()); }
    @Implementation protected ArrayList<Integer> native_getDriverRestrictionCodes(long r) { return Records.get(r, "driverRestrictionCodes", new ArrayList<Integer>()); }
}

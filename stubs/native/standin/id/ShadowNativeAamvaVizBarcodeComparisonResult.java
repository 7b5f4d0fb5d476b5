// Stands in for the native result of a VIZ versus barcode comparison: reads the comparison made.
package standin.id;

import com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.NativeDateComparisonCheck;
import com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.NativeStringComparisonCheck;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.NativeAamvaVizBarcodeComparisonResult$CppProxy", isInAndroidSdk = false)
public class ShadowNativeAamvaVizBarcodeComparisonResult {
    @Implementation
    protected boolean native_checksPassed(long nativeRef) {
        return Handles.<VizBarcodeComparison>state(nativeRef).passed;
    }

    @Implementation
    protected String native_resultDescription(long nativeRef) {
        return Handles.<VizBarcodeComparison>state(nativeRef).description;
    }

    @Implementation
    protected NativeStringComparisonCheck native_getIssuingCountryIsoMatch(long nativeRef) {
        return text(nativeRef, "issuingCountryIsoMatch");
    }

    @Implementation
    protected NativeStringComparisonCheck native_getIssuingJurisdictionIsoMatch(long nativeRef) {
        return text(nativeRef, "issuingJurisdictionIsoMatch");
    }

    @Implementation
    protected NativeStringComparisonCheck native_getDocumentNumbersMatch(long nativeRef) {
        return text(nativeRef, "documentNumbersMatch");
    }

    @Implementation
    protected NativeStringComparisonCheck native_getFullNamesMatch(long nativeRef) {
        return text(nativeRef, "fullNamesMatch");
    }

    @Implementation
    protected NativeDateComparisonCheck native_getBirthDatesMatch(long nativeRef) {
        return date(nativeRef, "birthDatesMatch");
    }

    @Implementation
    protected NativeDateComparisonCheck native_getExpiryDatesMatch(long nativeRef) {
        return date(nativeRef, "expiryDatesMatch");
    }

    @Implementation
    protected NativeDateComparisonCheck native_getIssueDatesMatch(long nativeRef) {
        return date(nativeRef, "issueDatesMatch");
    }

    @Implementation
    protected String native_toJson(long nativeRef) {
        return Handles.<VizBarcodeComparison>state(nativeRef).toJson();
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }

    private static NativeStringComparisonCheck text(long nativeRef, String key) {
        return Handles.create(NativeStringComparisonCheck.class,
                Handles.<VizBarcodeComparison>state(nativeRef).checks.get(key));
    }

    private static NativeDateComparisonCheck date(long nativeRef, String key) {
        return Handles.create(NativeDateComparisonCheck.class,
                Handles.<VizBarcodeComparison>state(nativeRef).checks.get(key));
    }
}

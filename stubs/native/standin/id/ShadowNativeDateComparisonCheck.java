// Stands in for the native check of one date of a VIZ versus barcode comparison.
package standin.id;

import com.belritra.datacapture.core.internal.module.common.date.NativeDate;
import com.belritra.datacapture.id.verification.aamvavizbarcode.ComparisonCheckResult;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.NativeDateComparisonCheck$CppProxy", isInAndroidSdk = false)
public class ShadowNativeDateComparisonCheck {
    @Implementation
    protected ComparisonCheckResult native_checkResult(long nativeRef) {
        return Handles.<VizBarcodeComparison.Check>state(nativeRef).result;
    }

    @Implementation
    protected String native_resultDescription(long nativeRef) {
        return Handles.<VizBarcodeComparison.Check>state(nativeRef).description;
    }

    @Implementation
    protected NativeDate native_getAamvaBarcodeField(long nativeRef) {
        return date(Handles.<VizBarcodeComparison.Check>state(nativeRef).barcodeValue);
    }

    @Implementation
    protected NativeDate native_getVizField(long nativeRef) {
        return date(Handles.<VizBarcodeComparison.Check>state(nativeRef).vizValue);
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }

    private static NativeDate date(Object dayMonthYear) {
        int[] d = (int[]) dayMonthYear;
        return d == null ? null : NativeDate.create(d[0], d[1], d[2]);
    }
}

// Stands in for the native check of one text field of a VIZ versus barcode comparison.
package standin.id;

import com.belritra.datacapture.id.verification.aamvavizbarcode.ComparisonCheckResult;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.NativeStringComparisonCheck$CppProxy", isInAndroidSdk = false)
public class ShadowNativeStringComparisonCheck {
    @Implementation
    protected ComparisonCheckResult native_checkResult(long nativeRef) {
        return Handles.<VizBarcodeComparison.Check>state(nativeRef).result;
    }

    @Implementation
    protected String native_resultDescription(long nativeRef) {
        return Handles.<VizBarcodeComparison.Check>state(nativeRef).description;
    }

    @Implementation
    protected String native_getAamvaBarcodeString(long nativeRef) {
        return (String) Handles.<VizBarcodeComparison.Check>state(nativeRef).barcodeValue;
    }

    @Implementation
    protected String native_getVizString(long nativeRef) {
        return (String) Handles.<VizBarcodeComparison.Check>state(nativeRef).vizValue;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

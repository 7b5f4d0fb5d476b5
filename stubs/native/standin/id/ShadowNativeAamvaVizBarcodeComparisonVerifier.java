// Stands in for the native VIZ versus AAMVA barcode comparison verifier (the comparison itself is
// VizBarcodeComparison).
package standin.id;

import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.NativeAamvaVizBarcodeComparisonResult;
import com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.NativeAamvaVizBarcodeComparisonVerifier;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.verification.aamvavizbarcode.NativeAamvaVizBarcodeComparisonVerifier$CppProxy", isInAndroidSdk = false)
public class ShadowNativeAamvaVizBarcodeComparisonVerifier {
    @Implementation
    protected static NativeAamvaVizBarcodeComparisonVerifier create() {
        return Handles.create(NativeAamvaVizBarcodeComparisonVerifier.class, new Object());
    }

    @Implementation
    protected NativeAamvaVizBarcodeComparisonResult native_verify(long nativeRef, NativeCapturedId capturedId) {
        return Handles.create(NativeAamvaVizBarcodeComparisonResult.class, new VizBarcodeComparison(capturedId));
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

// Stands in for the native text capture overlay: brush, scan-area guides flag and viewfinder are
// kept as set; the default brush is a white outline on a clear fill.
package standin.text;

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture;
import com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.text.internal.module.ui.NativeTextCaptureOverlay$CppProxy", isInAndroidSdk = false)
public class ShadowNativeTextCaptureOverlay {

    public static final class OverlayState {
        final NativeTextCapture mode;
        NativeBrush brush = defaultBrush();
        boolean shouldShowScanAreaGuides;
        NativeViewfinder viewfinder;
        NativeDataCaptureOverlay dataCaptureOverlay;

        OverlayState(NativeTextCapture mode) {
            this.mode = mode;
        }
    }

    @Implementation
    protected static NativeTextCaptureOverlay create(NativeTextCapture textCapture) {
        OverlayState state = new OverlayState(textCapture);
        state.dataCaptureOverlay = Handles.create(NativeDataCaptureOverlay.class, state);
        return Handles.create(NativeTextCaptureOverlay.class, state);
    }

    @Implementation
    protected static NativeBrush defaultBrush() {
        return new NativeBrush(0x00000000, 0xFFFFFFFF, 1f);
    }

    private static OverlayState s(long nativeRef) {
        return Handles.state(nativeRef);
    }

    @Implementation
    protected NativeDataCaptureOverlay native_asDataCaptureOverlay(long nativeRef) {
        return s(nativeRef).dataCaptureOverlay;
    }

    @Implementation
    protected NativeBrush native_getBrush(long nativeRef) {
        return s(nativeRef).brush;
    }

    @Implementation
    protected void native_setBrush(long nativeRef, NativeBrush brush) {
        s(nativeRef).brush = brush;
    }

    @Implementation
    protected boolean native_getShouldShowScanAreaGuides(long nativeRef) {
        return s(nativeRef).shouldShowScanAreaGuides;
    }

    @Implementation
    protected void native_setShouldShowScanAreaGuides(long nativeRef, boolean shouldShowScanAreaGuides) {
        s(nativeRef).shouldShowScanAreaGuides = shouldShowScanAreaGuides;
    }

    @Implementation
    protected NativeViewfinder native_getViewfinder(long nativeRef) {
        return s(nativeRef).viewfinder;
    }

    @Implementation
    protected void native_setViewfinder(long nativeRef, NativeViewfinder viewfinder) {
        s(nativeRef).viewfinder = viewfinder;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

// Stands in for the native ID capture overlay: brushes, layout frame styles and the layout chosen by
// hand, stored as set (one field behind setIdLayout and getManuallySelectedIdLayout).
package standin.id;

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture;
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay;
import com.belritra.datacapture.id.ui.IdLayout;
import com.belritra.datacapture.id.ui.IdLayoutLineStyle;
import com.belritra.datacapture.id.ui.IdLayoutStyle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay$CppProxy", isInAndroidSdk = false)
public class ShadowNativeIdCaptureOverlay {
    /** One overlay, drawn for one mode. */
    public static final class OverlayState {
        final NativeIdCapture mode;
        NativeDataCaptureOverlay general;
        IdLayoutStyle style = IdLayoutStyle.ROUNDED;
        IdLayoutLineStyle lineStyle = IdLayoutLineStyle.LIGHT;
        IdLayout layout = IdLayout.AUTO;
        NativeBrush localized = defaultLocalizedBrush();
        NativeBrush rejected = defaultRejectedBrush();
        NativeBrush captured = defaultCapturedBrush();

        OverlayState(NativeIdCapture mode) {
            this.mode = mode;
        }
    }

    @Implementation
    protected static NativeIdCaptureOverlay create(NativeIdCapture mode) {
        return Handles.create(NativeIdCaptureOverlay.class, new OverlayState(mode));
    }

    // Defaults: white frames while localizing, red when rejected, green when captured.
    @Implementation
    protected static NativeBrush defaultLocalizedBrush() {
        return new NativeBrush(0x33FFFFFF, 0xFFFFFFFF, 2f);
    }

    @Implementation
    protected static NativeBrush defaultRejectedBrush() {
        return new NativeBrush(0x33FF0000, 0xFFFF0000, 2f);
    }

    @Implementation
    protected static NativeBrush defaultCapturedBrush() {
        return new NativeBrush(0x3300FF00, 0xFF00FF00, 2f);
    }

    @Implementation
    protected NativeDataCaptureOverlay native_asDataCaptureOverlay(long nativeRef) {
        OverlayState state = Handles.state(nativeRef);
        synchronized (state) {
            if (state.general == null) {
                state.general = Handles.create(NativeDataCaptureOverlay.class, state);
            }
            return state.general;
        }
    }

    @Implementation
    protected IdLayoutStyle native_getIdLayoutStyle(long nativeRef) {
        return Handles.<OverlayState>state(nativeRef).style;
    }

    @Implementation
    protected void native_setIdLayoutStyle(long nativeRef, IdLayoutStyle style) {
        Handles.<OverlayState>state(nativeRef).style = style;
    }

    @Implementation
    protected IdLayoutLineStyle native_getIdLayoutLineStyle(long nativeRef) {
        return Handles.<OverlayState>state(nativeRef).lineStyle;
    }

    @Implementation
    protected void native_setIdLayoutLineStyle(long nativeRef, IdLayoutLineStyle style) {
        Handles.<OverlayState>state(nativeRef).lineStyle = style;
    }

    @Implementation
    protected NativeBrush native_getLocalizedBrush(long nativeRef) {
        return Handles.<OverlayState>state(nativeRef).localized;
    }

    @Implementation
    protected void native_setLocalizedBrush(long nativeRef, NativeBrush brush) {
        Handles.<OverlayState>state(nativeRef).localized = brush;
    }

    @Implementation
    protected NativeBrush native_getRejectedBrush(long nativeRef) {
        return Handles.<OverlayState>state(nativeRef).rejected;
    }

    @Implementation
    protected void native_setRejectedBrush(long nativeRef, NativeBrush brush) {
        Handles.<OverlayState>state(nativeRef).rejected = brush;
    }

    @Implementation
    protected NativeBrush native_getCapturedBrush(long nativeRef) {
        return Handles.<OverlayState>state(nativeRef).captured;
    }

    @Implementation
    protected void native_setCapturedBrush(long nativeRef, NativeBrush brush) {
        Handles.<OverlayState>state(nativeRef).captured = brush;
    }

    @Implementation
    protected IdLayout native_getManuallySelectedIdLayout(long nativeRef) {
        return Handles.<OverlayState>state(nativeRef).layout;
    }

    @Implementation
    protected void native_setIdLayout(long nativeRef, IdLayout layout) {
        Handles.<OverlayState>state(nativeRef).layout = layout;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

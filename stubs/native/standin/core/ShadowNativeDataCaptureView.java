// Stands in for the native part of a data capture view: the overlays added to it.
package standin.core;

import com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView$CppProxy", isInAndroidSdk = false)
public class ShadowNativeDataCaptureView {
    @Implementation
    protected static NativeDataCaptureView create(NativeDataCaptureContext context) {
        return Handles.create(NativeDataCaptureView.class, new ArrayList<NativeDataCaptureOverlay>());
    }

    @Implementation
    protected void native_addOverlay(long nativeRef, NativeDataCaptureOverlay overlay) {
        List<NativeDataCaptureOverlay> overlays = Handles.state(nativeRef);
        if (!overlays.contains(overlay)) {
            overlays.add(overlay);
        }
    }

    @Implementation
    protected void native_removeOverlay(long nativeRef, NativeDataCaptureOverlay overlay) {
        List<NativeDataCaptureOverlay> overlays = Handles.state(nativeRef);
        overlays.remove(overlay);
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

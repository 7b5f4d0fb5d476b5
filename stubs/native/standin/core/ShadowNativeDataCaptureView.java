// Stands in for the native part of a data capture view: the overlays added to it, and the
// presenters that it shows notifications and hints with.
package standin.core;

import com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView;
import com.belritra.datacapture.core.internal.module.ui.NativeHintPresenter;
import com.belritra.datacapture.core.internal.module.ui.NativeNotificationPresenter;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView$CppProxy", isInAndroidSdk = false)
public class ShadowNativeDataCaptureView {
    /** The overlays and presenters of one view. */
    public static final class ViewState {
        public final List<NativeDataCaptureOverlay> overlays = new ArrayList<>();
        public NativeNotificationPresenter notificationPresenter;
        public NativeHintPresenter hintPresenter;
    }

    /** What [view] holds, as the native side sees it. */
    public static ViewState of(NativeDataCaptureView view) {
        return Handles.stateOf(view);
    }

    @Implementation
    protected static NativeDataCaptureView create(NativeDataCaptureContext context) {
        return Handles.create(NativeDataCaptureView.class, new ViewState());
    }

    @Implementation
    protected void native_addOverlay(long nativeRef, NativeDataCaptureOverlay overlay) {
        List<NativeDataCaptureOverlay> overlays = Handles.<ViewState>state(nativeRef).overlays;
        if (!overlays.contains(overlay)) {
            overlays.add(overlay);
        }
    }

    @Implementation
    protected void native_removeOverlay(long nativeRef, NativeDataCaptureOverlay overlay) {
        Handles.<ViewState>state(nativeRef).overlays.remove(overlay);
    }

    @Implementation
    protected void native_setNotificationPresenter(long nativeRef, NativeNotificationPresenter presenter) {
        Handles.<ViewState>state(nativeRef).notificationPresenter = presenter;
    }

    @Implementation
    protected void native_setHintPresenter(long nativeRef, NativeHintPresenter presenter) {
        Handles.<ViewState>state(nativeRef).hintPresenter = presenter;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

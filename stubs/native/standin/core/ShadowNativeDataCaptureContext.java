// Stands in for the native data capture context: it keeps its modes, in the order added.
package standin.core;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext$CppProxy", isInAndroidSdk = false)
public class ShadowNativeDataCaptureContext {
    /** The modes of one context. */
    public static final class ContextState {
        public final List<ModeStandIn> modes = new CopyOnWriteArrayList<>();
    }

    @Implementation
    protected static NativeDataCaptureContext create() {
        return Handles.create(NativeDataCaptureContext.class, new ContextState());
    }

    @Implementation
    protected void native_addMode(long nativeRef, NativeDataCaptureMode mode) {
        ContextState state = Handles.state(nativeRef);
        ModeStandIn standIn = Handles.stateOf(mode);
        if (!state.modes.contains(standIn)) {
            state.modes.add(standIn);
        }
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

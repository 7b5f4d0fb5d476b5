// Stands in for the native data capture context: it keeps its modes, in the order added, its frame
// source, what the Java side hands it for HTTPS sessions and for decoding data, and its status and
// warnings, which it tells its status listener.
package standin.core;

import com.belritra.datacapture.core.internal.module.data.NativeDataDecoding;
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionFactory;
import com.belritra.datacapture.core.internal.sdk.capture.NativeContextStatusListener;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;
import com.belritra.datacapture.core.internal.sdk.common.NativeError;
import com.belritra.datacapture.core.internal.sdk.source.NativeAndroidCamera;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext$CppProxy", isInAndroidSdk = false)
public class ShadowNativeDataCaptureContext {
    /** One context: its modes, frame source, HTTPS and decoding helpers, status listener, status and warnings. */
    public static final class ContextState {
        public final List<ModeStandIn> modes = new CopyOnWriteArrayList<>();
        public NativeHttpsSessionFactory httpsSessionFactory;
        public NativeDataDecoding dataDecoding;
        public ShadowNativeAndroidCamera.CameraState frameSource;
        public NativeContextStatusListener statusListener;
        /** The last status reported, or null. */
        NativeError status;
        final List<NativeError> warnings = new ArrayList<>();
    }

    /**
     * What stops capture, such as a mode's engine refusing its licence, becomes the status of
     * [context] (or of none, for a mode not added); the listener hears of each change.
     */
    public static synchronized void reportStatus(ContextState context, NativeError status) {
        if (context == null || same(context.status, status)) {
            return;
        }
        context.status = status;
        if (context.statusListener != null) {
            context.statusListener.onStatusChanged(status);
        }
    }

    /**
     * What does not stop capture, such as a frame source that failed to switch on, is a warning of
     * [context]; the listener gets all its warnings when one is added.
     */
    public static synchronized void addWarning(ContextState context, NativeError warning) {
        for (NativeError known : context.warnings) {
            if (same(known, warning)) {
                return;
            }
        }
        context.warnings.add(warning);
        if (context.statusListener != null) {
            context.statusListener.onWarningsChanged(new ArrayList<>(context.warnings));
        }
    }

    private static boolean same(NativeError a, NativeError b) {
        return a != null && a.getCode() == b.getCode() && Objects.equals(a.getMessage(), b.getMessage());
    }

    /** The HTTPS session factory that the Java side handed to [context]. */
    public static NativeHttpsSessionFactory httpsSessionFactory(NativeDataCaptureContext context) {
        return Handles.<ContextState>stateOf(context).httpsSessionFactory;
    }

    /** The decoder that the Java side handed to [context]. */
    public static NativeDataDecoding dataDecoding(NativeDataCaptureContext context) {
        return Handles.<ContextState>stateOf(context).dataDecoding;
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
        standIn.setContext(state);
    }

    @Implementation
    protected void native_removeMode(long nativeRef, NativeDataCaptureMode mode) {
        ModeStandIn standIn = Handles.stateOf(mode);
        if (Handles.<ContextState>state(nativeRef).modes.remove(standIn)) {
            standIn.setContext(null);
        }
    }

    @Implementation
    protected void native_setHttpsSessionFactory(long nativeRef, NativeHttpsSessionFactory factory) {
        Handles.<ContextState>state(nativeRef).httpsSessionFactory = factory;
    }

    @Implementation
    protected void native_setDataDecoding(long nativeRef, NativeDataDecoding dataDecoding) {
        Handles.<ContextState>state(nativeRef).dataDecoding = dataDecoding;
    }

    @Implementation
    protected void native_setFrameSource(long nativeRef, NativeAndroidCamera frameSource) {
        ContextState state = Handles.state(nativeRef);
        if (state.frameSource != null && state.frameSource.context == state) {
            state.frameSource.context = null;
        }
        state.frameSource = Handles.stateOf(frameSource);
        if (state.frameSource != null) {
            state.frameSource.context = state;
        }
    }

    @Implementation
    protected void native_setStatusListener(long nativeRef, NativeContextStatusListener listener) {
        Handles.<ContextState>state(nativeRef).statusListener = listener;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

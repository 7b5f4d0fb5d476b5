// Stands in for the native data capture context: it keeps its modes, in the order added, and what
// the Java side hands it for HTTPS sessions and for decoding data.
package standin.core;

import com.belritra.datacapture.core.internal.module.data.NativeDataDecoding;
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionFactory;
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
        public NativeHttpsSessionFactory httpsSessionFactory;
        public NativeDataDecoding dataDecoding;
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
    }

    @Implementation
    protected void native_removeMode(long nativeRef, NativeDataCaptureMode mode) {
        Handles.<ContextState>state(nativeRef).modes.remove(Handles.<ModeStandIn>stateOf(mode));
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
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

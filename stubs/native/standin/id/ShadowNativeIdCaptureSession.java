// Stands in for the native ID capture session: what the mode found on its last frame (see
// ShadowNativeIdCapture), written to JSON on request.
package standin.id;

import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendError;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureSession;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId;
import com.belritra.datacapture.id.internal.module.data.NativeRejectedId;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureSession$CppProxy", isInAndroidSdk = false)
public class ShadowNativeIdCaptureSession {

    /** State of one session. */
    public static final class SessionState {
        long frameSequenceId;
        NativeCapturedId capturedId;
        NativeLocalizedOnlyId localizedOnlyId;
        NativeRejectedId rejectedId;
        NativeIdCaptureBackendError error;

        void clear() {
            frameSequenceId = 0;
            capturedId = null;
            localizedOnlyId = null;
            rejectedId = null;
            error = null;
        }
    }

    static NativeIdCaptureSession create(SessionState state) {
        return Handles.create(NativeIdCaptureSession.class, state);
    }

    private static SessionState state(long r) {
        return Handles.state(r);
    }

    @Implementation protected NativeCapturedId native_getCapturedId(long r) { return state(r).capturedId; }
    @Implementation protected NativeLocalizedOnlyId native_getLocalizedOnlyId(long r) { return state(r).localizedOnlyId; }
    @Implementation protected NativeRejectedId native_getNewlyRejectedId(long r) { return state(r).rejectedId; }
    @Implementation protected long native_getFrameSeqIdAndroid(long r) { return state(r).frameSequenceId; }
    @Implementation protected NativeIdCaptureBackendError native_getError(long r) { return state(r).error; }

    @Implementation
    protected String native_toJson(long r) {
        SessionState state = state(r);
        try {
            JSONObject json = new JSONObject().put("frameSequenceId", state.frameSequenceId);
            if (state.capturedId != null) {
                json.put("newlyCapturedId", new JSONObject(state.capturedId.toJson()));
            }
            if (state.localizedOnlyId != null) {
                json.put("newlyLocalizedOnlyId", Records.toJson(Handles.stateOf(state.localizedOnlyId)));
            }
            if (state.rejectedId != null) {
                json.put("newlyRejectedId", Records.toJson(Handles.stateOf(state.rejectedId)));
            }
            if (state.error != null) {
                json.put("error", new JSONObject().put("type", state.error.getType().name())
                        .put("message", state.error.getMessage()));
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
}

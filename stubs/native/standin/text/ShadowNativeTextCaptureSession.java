// Stands in for the native text capture session: the texts newly captured in the last frame that
// gave any, and that frame's sequence id; toJson writes them with org.json.
package standin.text;

import com.belritra.datacapture.core.common.geometry.Point;
import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.text.internal.module.data.NativeCapturedText;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;

@Implements(className = "com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSession$CppProxy", isInAndroidSdk = false)
public class ShadowNativeTextCaptureSession {

    public static final class SessionState {
        volatile ArrayList<NativeCapturedText> capturedTexts = new ArrayList<>();
        volatile long frameSequenceId;
    }

    @Implementation
    protected ArrayList<NativeCapturedText> native_getCapturedTexts(long nativeRef) {
        return new ArrayList<>(Handles.<SessionState>state(nativeRef).capturedTexts);
    }

    @Implementation
    protected long native_getFrameSeqIdAndroid(long nativeRef) {
        return Handles.<SessionState>state(nativeRef).frameSequenceId;
    }

    @Implementation
    protected String native_toJson(long nativeRef) throws JSONException {
        SessionState state = Handles.state(nativeRef);
        JSONArray texts = new JSONArray();
        for (NativeCapturedText text : state.capturedTexts) {
            Quadrilateral q = text.getLocation();
            texts.put(new JSONObject()
                    .put("value", text.getValue())
                    .put("location", new JSONObject()
                            .put("topLeft", point(q.getUpperLeft()))
                            .put("topRight", point(q.getUpperRight()))
                            .put("bottomRight", point(q.getLowerRight()))
                            .put("bottomLeft", point(q.getLowerLeft()))));
        }
        return new JSONObject()
                .put("frameSequenceId", state.frameSequenceId)
                .put("newlyCapturedTexts", texts)
                .toString();
    }

    private static JSONObject point(Point p) throws JSONException {
        return new JSONObject().put("x", (double) p.getX()).put("y", (double) p.getY());
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }
}

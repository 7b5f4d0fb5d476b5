// Stands in for the native text capture mode. On each frame the context hands it (while enabled) it
// runs the registered external OCR backend on its own worker thread, as the native engine thread
// would: updateSettings and setRecognitionArea (whole frame, the settings' direction) after the
// settings changed, then onBeforeNextFrame and processFrame. A failed frame keeps the backend's
// error message (lastErrorMessage) and reports nothing. Otherwise the backend's results pass the
// duplicate filter (duplicateFilter ms: 0 reports every text, a negative value reports each value
// once, a positive one holds a value back for that long after it was reported), and any texts left
// become the session, the success feedback is emitted and each listener gets onScan. A success
// feedback's resources are loaded when the mode is given it and freed when it is replaced or the
// mode is destroyed.
package standin.text;

import android.os.SystemClock;
import android.util.Log;
import com.belritra.datacapture.core.common.geometry.MeasureUnit;
import com.belritra.datacapture.core.common.geometry.Point;
import com.belritra.datacapture.core.common.geometry.PointWithUnit;
import com.belritra.datacapture.core.common.geometry.Rect;
import com.belritra.datacapture.core.common.geometry.Size2;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;
import com.belritra.datacapture.core.internal.sdk.capture.NativeFeedback;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend;
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackendResult;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCapture;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureListener;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSession;
import com.belritra.datacapture.text.internal.module.capture.NativeTextCaptureSettings;
import com.belritra.datacapture.text.internal.module.data.NativeCapturedText;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Frames;
import standin.core.Handles;
import standin.core.ModeStandIn;
import standin.core.Modes;
import standin.core.WrappedFutures;
import standin.text.ShadowNativeTextCaptureSession.SessionState;
import standin.text.ShadowNativeTextCaptureSettings.SettingsState;

@Implements(className = "com.belritra.datacapture.text.internal.module.capture.NativeTextCapture$CppProxy", isInAndroidSdk = false)
public class ShadowNativeTextCapture {

    public static final class TextCaptureState implements ModeStandIn {
        NativeTextCapture self;
        final NativeDataCaptureContext context;
        volatile SettingsState settings;
        volatile boolean settingsChanged = true;
        volatile boolean enabled = true;
        PointWithUnit pointOfInterest = new PointWithUnit(0.5f, 0.5f, MeasureUnit.FRACTION);
        final List<NativeTextCaptureListener> listeners = new CopyOnWriteArrayList<>();
        public volatile NativeExternalOcrBackend backend;
        volatile NativeFeedback successFeedback;
        /** The backend's message for the last frame it failed. */
        public volatile String lastErrorMessage;
        final SessionState session = new SessionState();
        NativeTextCaptureSession sessionProxy;
        NativeDataCaptureMode dataCaptureMode;
        final Map<String, Long> reported = new HashMap<>();
        private final ExecutorService engine = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "text-capture-engine");
            thread.setDaemon(true);
            return thread;
        });

        TextCaptureState(NativeDataCaptureContext context, SettingsState settings) {
            this.context = context;
            this.settings = settings;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public void onFrame(NativeFrameData frameData, NativeImageBuffer imageBuffer) {
            try {
                engine.submit(() -> process(frameData, imageBuffer)).get();
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        private void process(NativeFrameData frameData, NativeImageBuffer imageBuffer) {
            NativeExternalOcrBackend backend = this.backend;
            if (backend == null) {
                return;
            }
            SettingsState settings = this.settings;
            if (settingsChanged) {
                settingsChanged = false;
                backend.updateSettings(settings.recognizerSettings());
                backend.setRecognitionArea(new Rect(new Point(0f, 0f), new Size2(1f, 1f)), settings.direction);
            }
            backend.onBeforeNextFrame(frameData);
            if (!backend.processFrame(imageBuffer)) {
                lastErrorMessage = backend.getLastErrorMessage();
                Log.w("sdc-text", backend.getName() + ": " + lastErrorMessage);
                return;
            }
            long now = SystemClock.elapsedRealtime();
            ArrayList<NativeCapturedText> texts = new ArrayList<>();
            for (NativeExternalOcrBackendResult result : backend.getLastResults()) {
                Long last = reported.get(result.getText());
                int filter = settings.duplicateFilterMillis;
                if (last != null && (filter < 0 || (filter > 0 && now - last < filter))) {
                    continue;
                }
                reported.put(result.getText(), now);
                texts.add(new NativeCapturedText(result.getText(), result.getLocation()));
            }
            if (texts.isEmpty()) {
                return;
            }
            session.capturedTexts = texts;
            session.frameSequenceId = Handles.<Frames.FrameState>stateOf(frameData).sequenceId;
            NativeFeedback feedback = successFeedback;
            if (feedback != null) {
                feedback.emit();
            }
            for (NativeTextCaptureListener listener : listeners) {
                listener.onScan(self, sessionProxy, frameData);
            }
        }
    }

    @Implementation
    protected static NativeTextCapture create(NativeDataCaptureContext context, NativeTextCaptureSettings settings) {
        TextCaptureState state = new TextCaptureState(context, Handles.<SettingsState>stateOf(settings).clone());
        state.self = Handles.create(NativeTextCapture.class, state);
        state.sessionProxy = Handles.create(NativeTextCaptureSession.class, state.session);
        state.dataCaptureMode = Modes.asDataCaptureMode(state);
        return state.self;
    }

    private static TextCaptureState s(long nativeRef) {
        return Handles.state(nativeRef);
    }

    @Implementation
    protected NativeDataCaptureMode native_asDataCaptureMode(long nativeRef) {
        return s(nativeRef).dataCaptureMode;
    }

    @Implementation
    protected void native_addListenerAsync(long nativeRef, NativeTextCaptureListener listener) {
        s(nativeRef).listeners.add(listener);
    }

    @Implementation
    protected void native_removeListenerAsync(long nativeRef, NativeTextCaptureListener listener) {
        s(nativeRef).listeners.remove(listener);
    }

    @Implementation
    protected NativeWrappedFuture native_applySettingsWrapped(long nativeRef, NativeTextCaptureSettings settings) {
        TextCaptureState state = s(nativeRef);
        state.settings = Handles.<SettingsState>stateOf(settings).clone();
        state.settingsChanged = true;
        return WrappedFutures.completed();
    }

    @Implementation
    protected NativeDataCaptureContext native_getContext(long nativeRef) {
        return s(nativeRef).context;
    }

    @Implementation
    protected boolean native_isAttachedToContext(long nativeRef) {
        return s(nativeRef).context != null;
    }

    @Implementation
    protected PointWithUnit native_getPointOfInterest(long nativeRef) {
        return s(nativeRef).pointOfInterest;
    }

    @Implementation
    protected void native_setPointOfInterest(long nativeRef, PointWithUnit pointOfInterest) {
        s(nativeRef).pointOfInterest = pointOfInterest;
    }

    @Implementation
    protected NativeTextCaptureSession native_getSession(long nativeRef) {
        return s(nativeRef).sessionProxy;
    }

    @Implementation
    protected boolean native_isEnabled(long nativeRef) {
        return s(nativeRef).enabled;
    }

    @Implementation
    protected void native_setEnabled(long nativeRef, boolean enabled) {
        s(nativeRef).enabled = enabled;
    }

    @Implementation
    protected void native_registerExternalOcrBackend(long nativeRef, NativeExternalOcrBackend backend) {
        TextCaptureState state = s(nativeRef);
        state.backend = backend;
        state.settingsChanged = true;
    }

    @Implementation
    protected void native_setSuccessFeedback(long nativeRef, NativeFeedback feedback) {
        // A feedback's resources are loaded when it is given, before it can emit, and freed when it
        // is dropped.
        free(s(nativeRef).successFeedback);
        if (feedback != null) {
            feedback.onLoadResources();
        }
        s(nativeRef).successFeedback = feedback;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        free(s(nativeRef).successFeedback);
        Handles.release(nativeRef);
    }

    private static void free(NativeFeedback feedback) {
        if (feedback != null) {
            feedback.onFreeResources();
        }
    }
}

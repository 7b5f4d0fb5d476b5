// Stands in for the native ID capture mode. For each frame the context hands it while enabled, it
// gives the backend the settings and the frame, reads back the backend's error, captured ID and
// located ID, and tells its listeners through its session (one per mode, describing the last frame):
// an error, a captured ID of a supported document, a captured ID of a document that is not supported
// (rejected), or a located ID. A backend that throws while it is handed the settings (its set-up)
// is reported as an initialization error with the exception's message, which also becomes the
// status of the context the mode is in.
package standin.id;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode;
import com.belritra.datacapture.core.internal.sdk.common.NativeError;
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend;
import com.belritra.datacapture.id.data.CapturedResultType;
import com.belritra.datacapture.id.data.IdDocumentType;
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend;
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendError;
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendErrorType;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureListener;
import com.belritra.datacapture.id.internal.module.capture.NativeIdCaptureSession;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.id.internal.module.data.NativeRejectedId;
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.core.Frames;
import standin.core.Handles;
import standin.core.ModeStandIn;
import standin.core.Modes;
import standin.core.ShadowNativeDataCaptureContext;

@Implements(className = "com.belritra.datacapture.id.internal.module.capture.NativeIdCapture$CppProxy", isInAndroidSdk = false)
public class ShadowNativeIdCapture {

    /** State of one mode. */
    public static final class ModeState implements ModeStandIn {
        final NativeIdCaptureBackend backend;
        final NativeIdCaptureSettings settings;
        final NativeExternalOcrBackend textBackend;
        final List<NativeIdCaptureListener> listeners = new CopyOnWriteArrayList<>();
        volatile boolean enabled = true;
        NativeIdCapture self;
        NativeDataCaptureMode dataCaptureMode;
        volatile ShadowNativeDataCaptureContext.ContextState context;
        final ShadowNativeIdCaptureSession.SessionState sessionState = new ShadowNativeIdCaptureSession.SessionState();
        final NativeIdCaptureSession session = ShadowNativeIdCaptureSession.create(sessionState);

        ModeState(NativeIdCaptureBackend backend, NativeIdCaptureSettings settings, NativeExternalOcrBackend textBackend) {
            this.backend = backend;
            this.settings = settings;
            this.textBackend = textBackend;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public void setContext(ShadowNativeDataCaptureContext.ContextState context) {
            this.context = context;
        }

        @Override
        public void onFrame(NativeFrameData frameData, NativeImageBuffer imageBuffer) {
            if (backend == null) {
                return;
            }
            ShadowNativeIdCaptureSession.SessionState state = sessionState;
            state.clear();
            state.frameSequenceId = Handles.<Frames.FrameState>stateOf(frameData).sequenceId;
            try {
                backend.updateSettings(settings);
            } catch (RuntimeException e) {
                state.error = NativeIdCaptureBackendError.create(
                        NativeIdCaptureBackendErrorType.INITIALIZATION_ERROR, e.getMessage());
                // The engine cannot start (as when it refuses its licence): the context's status.
                ShadowNativeDataCaptureContext.reportStatus(context, new NativeError(
                        NativeIdCaptureBackendErrorType.INITIALIZATION_ERROR.ordinal(), e.getMessage()));
            }
            if (state.error == null) {
                backend.processFrame(imageBuffer);
                state.error = backend.getLastError();
            }
            NativeCapturedId captured = state.error == null ? backend.getLastResult() : null;
            if (state.error == null && captured != null) {
                if (isSupported(captured)) {
                    state.capturedId = captured;
                } else {
                    state.rejectedId = Records.create(NativeRejectedId.class);
                    Records.set(Handles.handleOf(state.rejectedId), "location", captured.getLocation());
                }
            } else if (state.error == null) {
                state.localizedOnlyId = backend.getLocalizedOnlyId();
            }

            for (NativeIdCaptureListener listener : listeners) {
                if (state.error != null) {
                    listener.onErrorEncountered(self, session, frameData);
                } else if (state.capturedId != null) {
                    listener.onIdCaptured(self, session, frameData);
                } else if (state.rejectedId != null) {
                    listener.onIdRejected(self, session, frameData);
                } else if (state.localizedOnlyId != null) {
                    listener.onIdLocalized(self, session, frameData);
                }
            }
        }

        /** Whether one of the results the ID was captured from is of a supported document. */
        private boolean isSupported(NativeCapturedId captured) {
            Set<IdDocumentType> supported = settings.getSupportedDocuments();
            for (CapturedResultType type : captured.getCapturedResultTypes()) {
                for (IdDocumentType document : documentsOf(type)) {
                    if (supported.contains(document)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /** The documents whose reading gives a result of this type. */
    static Set<IdDocumentType> documentsOf(CapturedResultType type) {
        switch (type) {
            case VIZ_RESULT: return EnumSet.of(IdDocumentType.DL_VIZ, IdDocumentType.ID_CARD_VIZ);
            case MRZ_RESULT: return EnumSet.of(IdDocumentType.VISA_MRZ, IdDocumentType.PASSPORT_MRZ,
                    IdDocumentType.SWISS_DL_MRZ, IdDocumentType.ID_CARD_MRZ);
            case AAMVA_BARCODE_RESULT: return EnumSet.of(IdDocumentType.AAMVA_BARCODE);
            case US_UNIFORMED_SERVICES_BARCODE_RESULT: return EnumSet.of(IdDocumentType.US_US_ID_BARCODE);
            case COLOMBIA_DL_BARCODE_RESULT: return EnumSet.of(IdDocumentType.COLOMBIA_DL_BARCODE);
            case COLOMBIA_ID_BARCODE_RESULT: return EnumSet.of(IdDocumentType.COLOMBIA_ID_BARCODE);
            case ARGENTINA_ID_BARCODE_RESULT: return EnumSet.of(IdDocumentType.ARGENTINA_ID_BARCODE);
            case SOUTH_AFRICA_DL_BARCODE_RESULT: return EnumSet.of(IdDocumentType.SOUTH_AFRICA_DL_BARCODE);
            default: return EnumSet.of(IdDocumentType.SOUTH_AFRICA_ID_BARCODE);
        }
    }

    /** What the creators do: a new, unattached mode. */
    static NativeIdCapture create(NativeIdCaptureBackend backend, NativeIdCaptureSettings settings,
                                  NativeExternalOcrBackend textBackend) {
        ModeState state = new ModeState(backend, settings, textBackend);
        state.self = Handles.create(NativeIdCapture.class, state);
        return state.self;
    }

    private static ModeState state(long r) {
        return Handles.state(r);
    }

    @Implementation
    protected NativeDataCaptureMode native_asDataCaptureMode(long r) {
        ModeState state = state(r);
        if (state.dataCaptureMode == null) {
            state.dataCaptureMode = Modes.asDataCaptureMode(state);
        }
        return state.dataCaptureMode;
    }

    @Implementation protected boolean native_isEnabled(long r) { return state(r).enabled; }
    @Implementation protected void native_setEnabled(long r, boolean enabled) { state(r).enabled = enabled; }
    @Implementation protected NativeIdCaptureSession native_getSession(long r) { return state(r).session; }

    @Implementation
    protected void native_addListenerAsync(long r, NativeIdCaptureListener listener) {
        ModeState state = state(r);
        if (!state.listeners.contains(listener)) {
            state.listeners.add(listener);
            listener.onObservationStarted(state.self);
        }
    }

    /** Resets the backend and empties the session. */
    @Implementation
    protected void native_reset(long r) {
        ModeState state = state(r);
        if (state.backend != null) {
            state.backend.reset();
        }
        state.sessionState.clear();
    }

    @Implementation protected void nativeDestroy(long r) { Handles.release(r); }
}

// Stands in for the native AAMVA cloud verifier: it sends the captured ID's AAMVA fields as JSON to
// the verification service through the HTTPS session factory the context was handed, and answers
// through a future. The service's URL is the endpoint given, else the setting (system property)
// ENDPOINT_PROPERTY; there is no built-in address.
package standin.id;

import com.belritra.datacapture.core.internal.module.https.NativeHttpsRequest;
import com.belritra.datacapture.core.internal.module.https.NativeHttpsResponse;
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSession;
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionConfiguration;
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionDelegate;
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionFactory;
import com.belritra.datacapture.core.internal.module.https.NativeHttpsTask;
import com.belritra.datacapture.core.internal.module.https.NativeHttpsTaskState;
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudEndpoint;
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifier;
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierError;
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierFuture;
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierResponse;
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierResult;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.core.Handles;
import standin.core.ShadowNativeDataCaptureContext;

@Implements(className = "com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifier$CppProxy", isInAndroidSdk = false)
public class ShadowNativeAamvaCloudVerifier {
    /** The setting that names the service's URL when no endpoint is given. */
    public static final String ENDPOINT_PROPERTY = "aamva.cloud.endpoint";

    static final class VerifierState {
        final NativeHttpsSessionFactory factory;
        final String url;

        VerifierState(NativeHttpsSessionFactory factory, String url) {
            this.factory = factory;
            this.url = url;
        }
    }

    @Implementation
    protected static NativeAamvaCloudVerifier create(NativeDataCaptureContext context) {
        return Handles.create(NativeAamvaCloudVerifier.class, new VerifierState(
                ShadowNativeDataCaptureContext.httpsSessionFactory(context), System.getProperty(ENDPOINT_PROPERTY)));
    }

    @Implementation
    protected static NativeAamvaCloudVerifier createWithEndpoint(NativeDataCaptureContext context,
                                                                 NativeAamvaCloudEndpoint endpoint) {
        return Handles.create(NativeAamvaCloudVerifier.class, new VerifierState(
                ShadowNativeDataCaptureContext.httpsSessionFactory(context), endpoint.getUrl()));
    }

    @Implementation
    protected NativeAamvaCloudVerifierFuture native_verifyWrapped(long nativeRef, NativeCapturedId capturedId) {
        VerifierState state = Handles.state(nativeRef);
        ShadowNativeAamvaCloudVerifierFuture.FutureState future = new ShadowNativeAamvaCloudVerifierFuture.FutureState();
        NativeAamvaCloudVerifierFuture proxy = Handles.create(NativeAamvaCloudVerifierFuture.class, future);
        AamvaFields aamva = AamvaFields.of(capturedId);
        if (state.url == null || state.factory == null) {
            future.complete(failure("No AAMVA cloud endpoint or HTTPS session factory is set."));
        } else if (aamva == null) {
            future.complete(failure("The captured ID holds no AAMVA barcode."));
        } else {
            send(state, aamva, future);
        }
        return proxy;
    }

    @Implementation
    protected void nativeDestroy(long nativeRef) {
        Handles.release(nativeRef);
    }

    private static void send(VerifierState state, AamvaFields aamva,
                             ShadowNativeAamvaCloudVerifierFuture.FutureState future) {
        byte[] body;
        try {
            body = new JSONObject()
                    .put("issuingJurisdiction", aamva.issuingJurisdictionIso)
                    .put("documentNumber", aamva.documentNumber)
                    .put("lastName", aamva.lastName)
                    .put("firstName", aamva.firstName)
                    .put("dateOfBirth", isoDate(aamva.dateOfBirth))
                    .put("dateOfExpiry", isoDate(aamva.dateOfExpiry))
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            future.complete(failure(e.getMessage()));
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        NativeHttpsSession session = state.factory.create(new NativeHttpsSessionConfiguration(true));
        // The native side's delegate: told when the task has completed, failed or been cancelled.
        session.setDelegate(new NativeHttpsSessionDelegate() {
            @Override
            public void didComplete(NativeHttpsSession session, NativeHttpsTask task) {
                future.complete(responseOf(task, state.url));
            }
        });
        session.createTask(new NativeHttpsRequest("POST", state.url, headers, body));
    }

    private static NativeAamvaCloudVerifierResponse responseOf(NativeHttpsTask task, String url) {
        NativeHttpsResponse response = task.getResponse();
        if (task.getState() != NativeHttpsTaskState.COMPLETED || response == null) {
            return failure("Could not reach the AAMVA verification service at " + url + ".");
        }
        if (response.getStatusCode() != 200) {
            return failure("The AAMVA verification service answered HTTP " + response.getStatusCode() + ".");
        }
        try {
            JSONObject json = new JSONObject(new String(response.getBody(), StandardCharsets.UTF_8));
            return new NativeAamvaCloudVerifierResponse(true,
                    NativeAamvaCloudVerifierResult.create(json.getBoolean("allChecksPassed")), null);
        } catch (JSONException e) {
            return failure("Unreadable answer of the AAMVA verification service: " + e.getMessage());
        }
    }

    private static NativeAamvaCloudVerifierResponse failure(String message) {
        return new NativeAamvaCloudVerifierResponse(false, null, new NativeAamvaCloudVerifierError(message));
    }

    private static String isoDate(int[] dayMonthYear) {
        return dayMonthYear == null ? null
                : String.format("%04d-%02d-%02d", dayMonthYear[2], dayMonthYear[1], dayMonthYear[0]);
    }
}

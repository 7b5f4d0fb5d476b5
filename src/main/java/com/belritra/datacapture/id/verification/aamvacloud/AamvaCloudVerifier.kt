/*
 * Starts AAMVA cloud verification of a captured ID and returns a task at once, and that task
 * receives the outcome later. verify passes the ID's native form to the native verifier and
 * attaches a callable. When the native response arrives, a success is wrapped as an
 * AamvaCloudVerificationResult and set on the task. Any other response becomes a Throwable that is
 * set as the task's error. Instances come only from the companion factories.
 */
package com.belritra.datacapture.id.verification.aamvacloud

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudEndpoint
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifier
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierCallable
import com.belritra.datacapture.id.internal.module.verification.aamvacloud.NativeAamvaCloudVerifierResponse
import kotlin.jvm.JvmStatic

@Mockable
public class AamvaCloudVerifier private constructor(
    @get:JvmSynthetic
    private val nativeImpl: NativeAamvaCloudVerifier
) {

    public fun verify(capturedId: CapturedId): AamvaCloudVerificationTask {
        // The task is created before the native call so that the callable can capture it. Because
        // the task stores its outcome, a caller who registers handlers after verify returns still
        // gets a response that came in earlier.
        val task = AamvaCloudVerificationTask()
        nativeImpl.verifyWrapped(capturedId.nativeImpl).then(object: NativeAamvaCloudVerifierCallable() {
            override fun run(nativeResponse: NativeAamvaCloudVerifierResponse) {
                if (nativeResponse.isSuccess) {
                    task.setResult(AamvaCloudVerificationResult.forNativeImpl(nativeResponse.result))
                } else {
                    // The Throwable is built from nativeResponse.error.error, and no other part of
                    // the failed response reaches the task.
                    task.setError(Throwable(nativeResponse.error.error))
                }
            }
        })
        return task
    }

    public companion object {
        @JvmStatic
        public fun create(context: DataCaptureContext): AamvaCloudVerifier {
            val native = NativeAamvaCloudVerifier.create(context._impl())
            return forNativeImpl(native)
        }

        @JvmStatic
        @JvmSynthetic
        internal fun createWithEndpoint(
            context: NativeDataCaptureContext,
            endpoint: NativeAamvaCloudEndpoint
        ): AamvaCloudVerifier {
            // Unlike create, this takes an already native context and an explicit endpoint, and it
            // can be reached only from inside the module.
            val native = NativeAamvaCloudVerifier.createWithEndpoint(context, endpoint)
            return forNativeImpl(native)
        }

        @JvmSynthetic
        internal fun forNativeImpl(nativeImpl: NativeAamvaCloudVerifier): AamvaCloudVerifier =
            AamvaCloudVerifier(nativeImpl)
    }
}

/*
 * Holds the outcome of one cloud verification and hands it to callbacks in either order. An
 * outcome that arrives before a callback is registered is stored and replayed when the callback is
 * registered.
 */
package com.belritra.datacapture.id.verification.aamvacloud

public class AamvaCloudVerificationTask {

    private var result: AamvaCloudVerificationResult? = null
    private var error: Throwable? = null

    private var onSuccess: (AamvaCloudVerificationResult) -> Unit = {}
    private var onFailure: (Throwable) -> Unit = {}

    /**
     * Clearing error here, and result in setError, keeps at most one outcome stored, so a later
     * registration never replays a stale opposite outcome.
     */
    @JvmSynthetic
    internal fun setResult(result: AamvaCloudVerificationResult) {
        this.result = result
        this.error = null
        onSuccess(result)
    }

    @JvmSynthetic
    internal fun setError(error: Throwable) {
        this.error = error
        this.result = null
        onFailure(error)
    }

    /**
     * Registering replaces any earlier success callback, and a result that is already stored is
     * delivered to the new callback at once.
     */
    public fun doOnVerificationResult(action: (AamvaCloudVerificationResult) -> Unit) {
        this.onSuccess = action
        result?.let { r -> action(r) }
    }

    public fun doOnConnectionFailure(action: (Throwable) -> Unit) {
        this.onFailure = action
        error?.let { t -> action(t) }
    }
}

package com.belritra.datacapture.id.internal.module.verification.aamvacloud;

/**
 * Implemented in Kotlin: receives the response of one cloud verification.
 */
public abstract class NativeAamvaCloudVerifierCallable {
    /**
     * Receives the response; read isSuccess to tell whether the result or the error applies.
     */
    public abstract void run(NativeAamvaCloudVerifierResponse response);
}

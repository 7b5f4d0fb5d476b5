package com.belritra.datacapture.id.internal.module.verification.aamvacloud;

/**
 * Why a cloud verification got no answer from the service.
 */
public final class NativeAamvaCloudVerifierError {

    /*package*/ final String error;

    /**
     * The message is stored as given and is not parsed here.
     */
    public NativeAamvaCloudVerifierError(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}

package com.belritra.datacapture.id.internal.module.verification.aamvacloud;

/**
 * The answer of one cloud verification: the result when the service answered, else the error.
 */
public final class NativeAamvaCloudVerifierResponse {

    /*package*/ final boolean isSuccess;

    /*package*/ final NativeAamvaCloudVerifierResult result;

    /*package*/ final NativeAamvaCloudVerifierError error;

    /**
     * The constructor does not check that result is present when isSuccess is true, or error when
     * it is false. Readers must branch on isSuccess before using either.
     */
    public NativeAamvaCloudVerifierResponse(
            boolean isSuccess,
            NativeAamvaCloudVerifierResult result,
            NativeAamvaCloudVerifierError error) {
        this.isSuccess = isSuccess;
        this.result = result;
        this.error = error;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public NativeAamvaCloudVerifierResult getResult() {
        return result;
    }

    public NativeAamvaCloudVerifierError getError() {
        return error;
    }
}

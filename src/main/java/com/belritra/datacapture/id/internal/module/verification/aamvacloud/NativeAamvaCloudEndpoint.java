package com.belritra.datacapture.id.internal.module.verification.aamvacloud;

/**
 * Where the cloud verification service is reached.
 */
public final class NativeAamvaCloudEndpoint {

    /*package*/ final String url;

    /**
     * The url is stored as given; nothing here checks it or refuses null.
     */
    public NativeAamvaCloudEndpoint(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

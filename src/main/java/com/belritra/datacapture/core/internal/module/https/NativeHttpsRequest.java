/*
 * Holds one request as final fields, which the getters return as stored.
 */
package com.belritra.datacapture.core.internal.module.https;

import java.util.HashMap;

/**
 * One HTTPS request: method (e.g. "GET", "POST"), URL, headers and an optional body.
 */
public final class NativeHttpsRequest {
    final String method;
    final String url;
    final HashMap<String, String> headers;
    /*nullable*/ final byte[] body;

    /**
     * The body may be null for a request without one; the other arguments are kept as given.
     */
    public NativeHttpsRequest(String method, String url, HashMap<String, String> headers, byte[] body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    @Override
    public String toString() {
        // The body is left out of the text, so printing a request shows only method, URL and
        // headers.
        return "NativeHttpsRequest{" + "method=" + method + "," + "url=" + url + "," + "headers=" + headers + "}";
    }
}

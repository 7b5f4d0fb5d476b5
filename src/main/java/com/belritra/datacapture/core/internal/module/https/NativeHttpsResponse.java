/*
 * Holds the result of one request as final fields, which the getters return as stored.
 */
package com.belritra.datacapture.core.internal.module.https;

import java.util.HashMap;

/**
 * The answer to a request: status code, headers (repeated ones joined by ", ") and the body.
 */
public final class NativeHttpsResponse {
    final int statusCode;
    final HashMap<String, String> headers;
    /*nullable*/ final byte[] body;

    /**
     * The body may be null when the response carried none.
     */
    public NativeHttpsResponse(int statusCode, HashMap<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    @Override
    public String toString() {
        // Like the request's text, this shows status code and headers but never the body.
        return "NativeHttpsResponse{" + "statusCode=" + statusCode + "," + "headers=" + headers + "}";
    }
}

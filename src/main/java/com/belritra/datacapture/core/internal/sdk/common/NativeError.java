package com.belritra.datacapture.core.internal.sdk.common;

/**
 * An error or warning reported by the native side: a code and a readable message.
 */
public final class NativeError {
    final int code;
    final String message;

    public NativeError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The message is printed as is; a null message shows as "null".
        return "NativeError{" + "code=" + code + "," + "message=" + message + "}";
    }
}

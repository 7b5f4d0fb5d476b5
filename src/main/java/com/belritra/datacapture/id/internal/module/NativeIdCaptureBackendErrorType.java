package com.belritra.datacapture.id.internal.module;

/**
 * The kind of a backend error; each maps to an IdCaptureException kind.
 */
public enum NativeIdCaptureBackendErrorType {
    /**
     * Used when the error is neither an initialization nor a parsing error.
     */
    UNDEFINED,
    INITIALIZATION_ERROR,
    PARSING_ERROR;
}

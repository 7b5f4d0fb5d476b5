package com.belritra.datacapture.core.json

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.tools.internal.sdk.NativeImpl

/** A parsed JSON value. */
class JsonValue internal constructor(private val impl: NativeJsonValue) {

    /** Parses [json]; text that is not JSON is refused. */
    constructor(json: String) : this(NativeJsonValue.fromString(json))

    /** The object under [key], or [defaultValue] when the key is absent. */
    fun getByKeyAsObject(key: String, defaultValue: JsonValue?): JsonValue? =
        impl.getByKeyAsObject(key)?.let { JsonValue(it) } ?: defaultValue

    fun toJson(): String = impl.toJson()

    /**
     * Returns the wrapped native value itself, not a copy, for code that passes it on to native
     * calls.
     */
    @NativeImpl
    fun _impl(): NativeJsonValue = impl
}

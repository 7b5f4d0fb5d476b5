/*
 * Wraps one OkHttp call as a native HTTPS task, running it either inline or through OkHttp's queue
 * depending on the session, and reporting completion to the session's delegate. A monitor on the
 * task guards state, response and error, so cancel and the two OkHttp callbacks agree on a single
 * outcome: whichever of cancellation or completion takes the lock first wins, and a cancelled task
 * never notifies the delegate.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.https.NativeHttpsError
import com.belritra.datacapture.core.internal.module.https.NativeHttpsRequest
import com.belritra.datacapture.core.internal.module.https.NativeHttpsResponse
import com.belritra.datacapture.core.internal.module.https.NativeHttpsTask
import com.belritra.datacapture.core.internal.module.https.NativeHttpsTaskState
import com.belritra.datacapture.core.internal.module.https.OkHttpsSession
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class HttpsTaskImpl private constructor(
    private val session: OkHttpsSession,
    private val request: NativeHttpsRequest,
    private val call: Call,
    private val id: Int,
) :
    NativeHttpsTask(), Callback {
    private var state: NativeHttpsTaskState = NativeHttpsTaskState.ACTIVE

    private var response: NativeHttpsResponse? = null

    private var error: Throwable? = null

    override fun start() {
        throw UnsupportedOperationException()
    }

    /**
     * Synchronous sessions run the call on the caller's thread and route the result through the
     * same callbacks OkHttp uses, so both paths share one completion logic.
     */
    fun execute() {
        if (session.isSynchronous()) {
            try {
                onResponse(call, call.execute())
            } catch (e: IOException) {
                onFailure(call, e)
            }
        } else {
            call.enqueue(this)
        }
    }

    /**
     * A completed task ignores cancel; otherwise the state flips first so a late callback sees
     * CANCELLED, and the call itself is cancelled outside the lock.
     */
    public override fun cancel() {
        synchronized(this) {
            if (state == NativeHttpsTaskState.COMPLETED) {
                return
            }
            state = NativeHttpsTaskState.CANCELLED
        }
        call.cancel()
    }

    override fun getId(): Int {
        return id
    }

    /**
     * No partial progress is tracked: 0 until completion and 1 afterwards, including a completion
     * caused by failure.
     */
    override fun getProgress(): Float {
        return if (state == NativeHttpsTaskState.COMPLETED) 1f else 0f
    }

    @Synchronized
    override fun getError(): NativeHttpsError? {
        return if (error != null) NativeHttpsError() else null
    }

    override fun getRequest(): NativeHttpsRequest {
        return request
    }

    @Synchronized
    override fun getResponse(): NativeHttpsResponse? {
        return response
    }

    @Synchronized
    public override fun getState(): NativeHttpsTaskState {
        return state
    }

    public override fun onFailure(call: Call, e: IOException) {
        synchronized(this) {
            if (state == NativeHttpsTaskState.CANCELLED) return  // task was cancelled

            error = e
            state = NativeHttpsTaskState.COMPLETED
        }
        session.delegate?.didComplete(session, this)
    }

    public override fun onResponse(call: Call, response: Response) {
        try {
            synchronized(this) {
                if (state == NativeHttpsTaskState.CANCELLED) {
                    response.close()
                    return  // task was cancelled
                }

                // Reading the body here may throw IOException; state is still ACTIVE then, so the
                // onFailure below records the error and completes the task.
                this.response = response.toNativeResponse()
                state = NativeHttpsTaskState.COMPLETED
            }
        } catch (e: IOException) {
            // A body that cannot be read fails the task as a failed call does.
            onFailure(call, e)
            return
        }
        session.delegate?.didComplete(session, this)
    }

    private fun Response.toNativeResponse(): NativeHttpsResponse {
        // Repeated headers are folded into one value, e.g. two values "a=1" and "b=2" under one
        // name become "a=1, b=2".
        val headerMap = headers.toMultimap()
        val concatHeaders: MutableMap<String, String> = LinkedHashMap(headerMap.size)
        for (entry in headerMap.entries) {
            concatHeaders[entry.key] = entry.value.joinToString(", ")
        }

        return NativeHttpsResponse(
            this.code,
            HashMap(concatHeaders),
            this.body?.bytes()
        )
    }

    internal companion object {
        fun create(
            session: OkHttpsSession,
            request: NativeHttpsRequest,
            call: Call,
            id: Int,
        ): HttpsTaskImpl {
            return HttpsTaskImpl(session, request, call, id)
        }
    }
}

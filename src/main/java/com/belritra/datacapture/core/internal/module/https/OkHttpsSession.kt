/*
 * Turns each native request into an OkHttp call: createTask builds the request, wraps the call in
 * a task with the next id and calls execute on it before returning it. One client, built when the
 * session is made, is shared by all its tasks, so certificate checks, name resolution and the
 * connectivity interceptor are fixed per session.
 */
package com.belritra.datacapture.core.internal.module.https

import com.belritra.datacapture.core.ConnectivityInterceptor
import com.belritra.datacapture.core.HttpsTaskImpl
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.Dns
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * An HTTPS session over OkHttp: certificates are checked by [trustManager], names resolved by
 * [dns]. Tasks run on OkHttp's threads, or on the caller's when [synchronous].
 */
internal class OkHttpsSession(
    config: NativeHttpsSessionConfiguration,
    trustManager: X509TrustManager,
    dns: Dns,
    private val synchronous: Boolean,
    connectivity: ConnectivityProvider? = ConnectivityProvider.instance,
) : NativeHttpsSession() {

    private val client: OkHttpClient = OkHttpClient.Builder().apply {
        val sslContext = SSLContext.getInstance("TLS")
        // The same trust manager goes to the SSL context and to OkHttp, which needs it alongside
        // the socket factory.
        sslContext.init(null, arrayOf(trustManager), null)
        sslSocketFactory(sslContext.socketFactory, trustManager)
        dns(dns)
        // With a provider, the interceptor gets the config's allowCellular flag.
        connectivity?.let { addInterceptor(ConnectivityInterceptor(it, config.allowCellular)) }
    }.build()

    /**
     * Ids start at 0 and rise by one per task; getAndIncrement keeps them distinct across threads.
     */
    private val nextTaskId = AtomicInteger()

    /**
     * Volatile so a read from another thread sees the delegate set last.
     */
    @Volatile
    private var sessionDelegate: NativeHttpsSessionDelegate? = null

    fun isSynchronous(): Boolean = synchronous

    override fun getDelegate(): NativeHttpsSessionDelegate? = sessionDelegate

    override fun setDelegate(delegate: NativeHttpsSessionDelegate?) {
        sessionDelegate = delegate
    }

    /**
     * OkHttp's method() throws IllegalArgumentException for a null body on methods such as POST
     * and for any body on GET, and url() throws on a malformed URL.
     */
    override fun createTask(request: NativeHttpsRequest): NativeHttpsTask {
        val okRequest = Request.Builder()
            .url(request.url)
            .headers(request.headers.toHeaders())
            .method(request.method, request.body?.toRequestBody())
            .build()
        return HttpsTaskImpl.create(this, request, client.newCall(okRequest), nextTaskId.getAndIncrement())
            .apply { execute() }
    }
}

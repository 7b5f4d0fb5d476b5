/*
 * Checks OkHttpsSession against a local MockWebServer: a task created on a session is run by the
 * session, its response, progress and state are filled in, and the delegate hears of each
 * completion. Connectivity rules refuse a task before any request is sent when there is no
 * network, or when the network is cellular and the session disallows it. The helper sessions pass
 * true for a flag under which createTask returns a finished task; the session built with false
 * reports through the delegate, so the test waits on its latch.
 */
package com.belritra.datacapture.core.internal.module.https

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import com.belritra.datacapture.core.DefaultHttpsSessionFactory
import com.belritra.datacapture.core.SystemDns
import com.belritra.datacapture.core.SystemTrustManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class OkHttpsSessionTest {

    /**
     * Started when the test instance is created, so each test method gets its own server;
     * stopServer shuts it down afterwards.
     */
    private val server = MockWebServer().apply { start() }

    /** Plays the native delegate: records the completed tasks. */
    private class RecordingDelegate : NativeHttpsSessionDelegate() {
        val completed = mutableListOf<NativeHttpsTask>()
        /**
         * A latch of 1 opens on the first completion only, so a new delegate is needed for each
         * task the test waits on.
         */
        val done = CountDownLatch(1)
        override fun didComplete(session: NativeHttpsSession, task: NativeHttpsTask) {
            completed += task
            done.countDown()
        }
    }

    @After
    fun stopServer() = server.shutdown()

    /**
     * A body makes the request a POST, otherwise it is a GET; every request goes to /verify with
     * an Accept header.
     */
    private fun request(body: ByteArray? = null) = NativeHttpsRequest(
        if (body == null) "GET" else "POST",
        server.url("/verify").toString(),
        hashMapOf("Accept" to "application/json"),
        body
    )

    /** Sets the network Robolectric's ConnectivityManager reports (null: none). */
    private fun network(type: Int?): ConnectivityProvider {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow reports this as the active network; a null type leaves no active network at
        // all.
        shadowOf(manager).setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })
        return ConnectivityProvider(context)
    }

    private fun synchronousSession(connectivity: ConnectivityProvider, allowCellular: Boolean) =
        OkHttpsSession(NativeHttpsSessionConfiguration(allowCellular), SystemTrustManager(), SystemDns(), true, connectivity)

    @Test
    fun factorySessionRunsTaskAndTellsDelegate() {
        server.enqueue(MockResponse().setBody("{\"ok\":true}").addHeader("Vary", "a").addHeader("Vary", "b"))
        // As the app's start sets it; on Wi-Fi, a session that does not allow cellular may send.
        ConnectivityProvider.instance = network(ConnectivityManager.TYPE_WIFI)
        val session = DefaultHttpsSessionFactory().create(NativeHttpsSessionConfiguration(false))
        val delegate = RecordingDelegate()
        session.delegate = delegate

        // The native side only creates the task: the session runs it.
        val task = session.createTask(request("{}".toByteArray()))

        assertTrue(delegate.done.await(10, TimeUnit.SECONDS))
        assertSame(task, delegate.completed.single())
        assertEquals(NativeHttpsTaskState.COMPLETED, task.state)
        assertEquals(1f, task.progress)
        assertEquals(200, task.response!!.statusCode)
        // Two Vary headers arrive as one value joined with a comma and a space, under the
        // lower-case key.
        assertEquals("a, b", task.response!!.headers["vary"])
        assertEquals("{\"ok\":true}", String(task.response!!.body))
        // takeRequest returns what reached the server, so method, header and body are checked as
        // sent.
        val sent = server.takeRequest()
        assertEquals("POST", sent.method)
        assertEquals("application/json", sent.getHeader("Accept"))
        assertEquals("{}", sent.body.readUtf8())
    }

    @Test
    fun connectivityRefusalCompletesWithError() {
        for ((type, allowCellular) in listOf(null to true, ConnectivityManager.TYPE_MOBILE to false)) {
            val session = synchronousSession(network(type), allowCellular)
            val delegate = RecordingDelegate()
            session.delegate = delegate
            val task = session.createTask(request())
            assertNotNull(task.error)
            assertNull(task.response)
            assertEquals(NativeHttpsTaskState.COMPLETED, task.state)
            assertSame(task, delegate.completed.single())
        }
        // No request reached the server in either refused case, so the refusal happens before
        // anything is sent.
        assertEquals(0, server.requestCount)

        // Cellular is fine when the session allows it; so is Wi-Fi when it does not.
        for ((type, allowCellular) in listOf(ConnectivityManager.TYPE_MOBILE to true, ConnectivityManager.TYPE_WIFI to false)) {
            server.enqueue(MockResponse().setResponseCode(204))
            val task = synchronousSession(network(type), allowCellular).createTask(request())
            // No delegate is set here; with the synchronous flag the response is on the task as
            // soon as createTask returns.
            assertEquals(204, task.response!!.statusCode)
        }
    }

    @Test
    fun failuresAndCancelling() {
        // Refused connection: an error, and the task ids count up per session.
        val session = synchronousSession(network(ConnectivityManager.TYPE_WIFI), false)
        // Starting and then stopping a server leaves a URL whose port has nothing listening, so
        // the connection is refused.
        val closedPort = MockWebServer().apply { start(); shutdown() }.url("/").toString()
        val first = session.createTask(NativeHttpsRequest("GET", closedPort, hashMapOf(), null))
        assertNotNull(first.error)
        // Ids are consecutive within one session: the second task's id is one more than the
        // first's.
        assertEquals(1, session.createTask(NativeHttpsRequest("GET", closedPort, hashMapOf(), null)).id - first.id)

        // A body cut off on the way fails the task, and the delegate is told.
        server.enqueue(MockResponse().setBody("x".repeat(4096)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        // Built with no connectivity provider and false for the flag, so results come later
        // through the delegate.
        val async = OkHttpsSession(NativeHttpsSessionConfiguration(false), SystemTrustManager(), SystemDns(), false, null)
        val cutDelegate = RecordingDelegate()
        async.delegate = cutDelegate
        val cut = async.createTask(request())
        assertTrue(cutDelegate.done.await(10, TimeUnit.SECONDS))
        assertNotNull(cut.error)
        assertEquals(NativeHttpsTaskState.COMPLETED, cut.state)

        // A task cancelled while its answer is on the way stays cancelled and does not tell the
        // delegate; a finished one keeps its result.
        server.enqueue(MockResponse().setHeadersDelay(10, TimeUnit.SECONDS))
        val delegate = RecordingDelegate()
        // The earlier latch is spent, so a fresh delegate is set before the next task.
        async.delegate = delegate
        val cancelled = async.createTask(request())
        cancelled.cancel()
        // A second passes without the latch opening while the 10-second header delay is still
        // running, so the cancelled task never told the delegate.
        assertFalse(delegate.done.await(1, TimeUnit.SECONDS))
        assertEquals(NativeHttpsTaskState.CANCELLED, cancelled.state)
        assertEquals(0f, cancelled.progress)
        assertTrue(delegate.completed.isEmpty())
        // first already completed with an error, so cancelling it now leaves its state COMPLETED.
        first.cancel()
        assertEquals(NativeHttpsTaskState.COMPLETED, first.state)
    }
}

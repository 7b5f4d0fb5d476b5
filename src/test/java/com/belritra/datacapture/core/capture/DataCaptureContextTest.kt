package com.belritra.datacapture.core.capture

import android.graphics.Bitmap
import com.belritra.datacapture.core.common.buffer.EncodingRange
import com.belritra.datacapture.core.internal.module.https.NativeHttpsRequest
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSession
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionDelegate
import com.belritra.datacapture.core.internal.module.https.NativeHttpsTask
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSessionConfiguration
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.core.internal.sdk.common.graphic.ImageBufferFormat
import com.belritra.datacapture.core.internal.sdk.common.graphic.getFormat
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.core.internal.sdk.extensions.toNv21Bytes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.core.ModeStandIn
import standin.core.Modes
import standin.core.Frames
import standin.core.ShadowNativeDataCaptureContext

@RunWith(RobolectricTestRunner::class)
class DataCaptureContextTest {

    /** A test-only mode whose native part records the frames it gets. */
    private class RecordingMode : DataCaptureMode, ModeStandIn {
        private var enabled = true
        val images = mutableListOf<NativeImageBuffer>()
        private val impl = Modes.asDataCaptureMode(this)

        override var dataCaptureContext: DataCaptureContext? = null
        override fun _setDataCaptureContext(dataCaptureContext: DataCaptureContext?) {
            this.dataCaptureContext = dataCaptureContext
        }
        override fun isEnabled() = enabled
        override fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }
        override fun _dataCaptureModeImpl(): NativeDataCaptureMode = impl
        override fun onFrame(frameData: NativeFrameData, imageBuffer: NativeImageBuffer) {
            images += imageBuffer
        }
    }

    @Test
    fun aPushedFrameReachesTheEnabledModesOnly() {
        val context = DataCaptureContext.create()
        val enabled = RecordingMode()
        val disabled = RecordingMode().apply { setEnabled(false) }
        context.addMode(enabled)
        context.addMode(disabled)

        Frames.push(context, Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888))

        assertSame(context, enabled.dataCaptureContext)
        assertSame(context, disabled.dataCaptureContext)
        assertEquals(1, enabled.images.size)
        assertEquals(0, disabled.images.size)
        assertEquals(ImageBufferFormat.ARGB, enabled.images[0].getFormat())
    }

    @Test
    fun aModeAddedTwiceGetsEachFrameOnce() {
        val context = DataCaptureContext.create()
        val mode = RecordingMode()
        context.addMode(mode)
        context.addMode(mode)

        Frames.push(context, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))

        assertEquals(1, mode.images.size)
    }

    @Test
    fun anNv21FrameArrivesAsYuvAndConvertsBack() {
        val context = DataCaptureContext.create()
        val mode = RecordingMode()
        context.addMode(mode)
        // 4x2: 8 Y bytes, then 2 V/U pairs.
        val nv21 = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 10, 20, 11, 21)

        Frames.pushNv21(context, nv21, 4, 2)

        val image = mode.images.single()
        assertEquals(ImageBufferFormat.YUV, image.getFormat())
        assertArrayEquals(nv21, image.toNv21Bytes())
    }

    @Test
    fun theNativeSideMakesRequestsAndDecodesThroughWhatTheContextHandedIt() {
        val native = DataCaptureContext.create()._impl()
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("verified")) }

        val session = ShadowNativeDataCaptureContext.httpsSessionFactory(native)
            .create(NativeHttpsSessionConfiguration(true))
        val done = CountDownLatch(1)
        session.delegate = object : NativeHttpsSessionDelegate() {
            override fun didComplete(session: NativeHttpsSession, task: NativeHttpsTask) = done.countDown()
        }
        val task = session.createTask(NativeHttpsRequest("GET", server.url("/").toString(), hashMapOf(), null))
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals("verified", String(task.response!!.body))
        server.shutdown()

        val decoded = ShadowNativeDataCaptureContext.dataDecoding(native).decode(
            byteArrayOf(0x41, 0xC3.toByte(), 0xA9.toByte(), 0xE9.toByte()),
            arrayListOf(EncodingRange("UTF-8", 0, 3), EncodingRange("ISO-8859-1", 3, 4))
        )
        assertEquals("Aéé", decoded)
    }
}

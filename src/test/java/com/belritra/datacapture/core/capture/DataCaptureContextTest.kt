/*
 * Checks DataCaptureContext with a recording mode: adding the same mode twice still delivers each
 * frame once, an NV21 frame reaches the mode as a YUV image buffer that converts back to the same
 * bytes, and a new context's native part holds a DefaultHttpsSessionFactory and a
 * MultiEncodingDecoder.
 */
package com.belritra.datacapture.core.capture

import android.graphics.Bitmap
import com.belritra.datacapture.core.DefaultHttpsSessionFactory
import com.belritra.datacapture.core.MultiEncodingDecoder
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.core.internal.sdk.common.graphic.ImageBufferFormat
import com.belritra.datacapture.core.internal.sdk.common.graphic.getFormat
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.core.internal.sdk.extensions.toNv21Bytes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        /**
         * Starts enabled; setEnabled only changes this flag.
         */
        private var enabled = true
        val images = mutableListOf<NativeImageBuffer>()
        /**
         * Built from this object when the mode is constructed and returned by
         * _dataCaptureModeImpl.
         */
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
        /**
         * Keeps each buffer it receives, so a count above 1 would mean a repeated delivery.
         */
        override fun onFrame(frameData: NativeFrameData, imageBuffer: NativeImageBuffer) {
            images += imageBuffer
        }
    }

    @Test
    fun aModeAddedTwiceGetsEachFrameOnce() {
        val context = DataCaptureContext.create()
        val mode = RecordingMode()
        context.addMode(mode)
        // One frame pushed below must reach this mode once, not once per add.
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

        // 4 × 2 = 8 luma bytes plus (4 / 2) × (2 / 2) = 2 chroma pairs make 12 bytes, which is
        // width × height × 3 / 2.
        Frames.pushNv21(context, nv21, 4, 2)

        val image = mode.images.single()
        assertEquals(ImageBufferFormat.YUV, image.getFormat())
        // Byte equality shows the round trip keeps both the luma bytes and the interleaved chroma
        // order.
        assertArrayEquals(nv21, image.toNv21Bytes())
    }

    @Test
    fun theContextHandsTheNativeSideItsHttpsSessionFactoryAndDecoder() {
        val native = DataCaptureContext.create()._impl()

        assertTrue(ShadowNativeDataCaptureContext.httpsSessionFactory(native) is DefaultHttpsSessionFactory)
        assertTrue(ShadowNativeDataCaptureContext.dataDecoding(native) is MultiEncodingDecoder)
    }
}

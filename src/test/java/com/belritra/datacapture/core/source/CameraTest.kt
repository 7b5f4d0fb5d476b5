/*
 * Drives Camera through Robolectric's Camera1 and Camera2 shadows, with PlayedDevice recording the
 * Camera1 device opened last and the last Camera2 repeating request. Each test sets a device model
 * and then reads back what the camera did: preview parameters and delivered frames on Camera1,
 * request keys on Camera2. Camera2 cameras are added per test, and the main looper is idled so
 * that posted camera work finishes before the checks.
 */
package com.belritra.datacapture.core.source

import android.content.Context
import android.hardware.Camera.CameraInfo
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Looper
import com.belritra.datacapture.core.BarcodeAppRequestKeys
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import com.belritra.datacapture.text.TextFrames
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.capture.TextCaptureListener
import com.belritra.datacapture.text.capture.TextCaptureSession
import com.belritra.datacapture.text.capture.TextCaptureSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowCameraCharacteristics

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlayedDevice.OpenedCamera::class, PlayedDevice.RepeatingRequest::class])
@RunWith(RobolectricTestRunner::class)
class CameraTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Initializes the core with the test application before any camera is looked up.
        CoreLibraryLoader.ensureInitialized(app)
        // Camera1 camera 0 facing back is the only camera getCamera can find unless a test adds
        // Camera2 ones; this is why USER_FACING gives null below.
        ShadowCamera.addCameraInfo(0, CameraInfo().apply { facing = CameraInfo.CAMERA_FACING_BACK })
        // The field is static, so a request caught in an earlier test could otherwise satisfy this
        // test's checks.
        PlayedDevice.RepeatingRequest.last = null
    }

    /** The Camera2 cameras of the device, by id. */
    private fun addCamera2(vararg ids: String) {
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        for (id in ids) shadowOf(manager).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics())
    }

    @Test
    fun onCamera1APreviewFrameReachesATextModeAndTheProfileTunesTheCamera() {
        ShadowBuild.setModel("SM-T320")
        val context = DataCaptureContext.create()
        val texts = mutableListOf<String>()
        val textCapture = TextCapture.forDataCaptureContext(
            context, TextCaptureSettings.fromJson("""{"recognitionBackend":"mlKit"}""")
        )
        textCapture.addListener(object : TextCaptureListener {
            override fun onTextCaptured(mode: TextCapture, session: TextCaptureSession, data: FrameData) {
                texts += session.newlyCapturedTexts.map { it.value }
            }
        })
        val camera = Camera.getCamera()!!
        val torch = mutableListOf<TorchState>()
        val listener = object : TorchListener {
            override fun onTorchStateChanged(torchState: TorchState) {
                torch += torchState
            }
        }
        camera.addListener(listener)
        // The same listener is registered both strongly and weakly, so each torch change below is
        // heard twice.
        camera.addWeakListener(listener)
        // A bias of -2 lies below the profile's floor of -1 EV; at 0.5 EV per step, -1 EV is
        // compensation index -2, the value checked below.
        camera.applySettings(CameraSettings().apply { setProperty("exposureTargetBias", -2) })
        context.setFrameSource(camera)
        camera.switchToDesiredState(FrameSourceState.ON)

        val device = PlayedDevice.OpenedCamera.last!!
        val parameters = device.parameters
        // The T320 profile: vendor keys, exposure floored at -1 EV (steps of 0.5), the fps range holding 30.
        assertEquals("disable", parameters.get("mce"))
        assertEquals(-2, parameters.exposureCompensation)
        // Camera1 fps ranges are in thousandths, so this is 10 to 30 frames per second.
        assertEquals(listOf(10000, 30000), IntArray(2).also { parameters.getPreviewFpsRange(it) }.toList())
        assertEquals(640, parameters.previewSize.width)
        assertTrue(shadowOf(device).isPreviewing)

        // The rendered text goes in as NV21 luma through the preview callback; no looper idling
        // follows, so recognition and the listener call must finish before the callback returns.
        shadowOf(device).invokePreviewCallback(PlayedDevice.nv21(TextFrames.frame(0f, "CAPTURE 42" to 56f)))
        assertEquals(listOf("CAPTURE 42"), texts)

        // One listener added strongly and weakly hears each change twice; the same state again is no change.
        camera.desiredTorchState = TorchState.ON
        // Setting ON again is no change, so only the first assignment notifies: two entries, one
        // for each registration.
        camera.desiredTorchState = TorchState.ON
        assertEquals(listOf(TorchState.ON, TorchState.ON), torch)

        camera.switchToDesiredState(FrameSourceState.STANDBY)
        assertTrue(shadowOf(device).isReleased)
    }

    @Test
    fun onCamera2TheRequestCarriesTheToneCurveExposureAndNoiseValues() {
        // For this model the camera runs on Camera2, so a Camera2 camera 0 is added.
        ShadowBuild.setModel("algiz_rt8")
        addCamera2("0")
        val camera = Camera.getCamera()!!
        camera.applySettings(CameraSettings().apply {
            setProperty("toneMappingCurve", "SRGB")
            setProperty("noiseReductionMode", "HIGH_QUALITY")
            setProperty("exposureDuration", 2000000)
            setProperty("sensorSensitivity", 100)
        })
        camera.switchToDesiredState(FrameSourceState.ON)
        // Opening the Camera2 camera and setting up its session are posted to the main looper;
        // idling it sets the repeating request before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val request = PlayedDevice.RepeatingRequest.last!!
        assertEquals(CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE, request.get(CaptureRequest.TONEMAP_MODE))
        val curve = FloatArray(32).also { request.get(CaptureRequest.TONEMAP_CURVE)!!.copyColorCurve(0, it, 0) }
        assertEquals(0.2864f, curve[3], 1e-4f)
        assertEquals(CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY, request.get(CaptureRequest.NOISE_REDUCTION_MODE))
        // SENSOR_EXPOSURE_TIME is in nanoseconds: 2000000 is 2 ms, passed through as a Long.
        assertEquals(2000000L, request.get(CaptureRequest.SENSOR_EXPOSURE_TIME))
        assertEquals(100, request.get(CaptureRequest.SENSOR_SENSITIVITY))

        // Settings without them leave auto-exposure on.
        camera.applySettings(CameraSettings())
        // Applying settings again replaces the request; with no exposure duration set, the new
        // request carries no exposure time.
        assertNull(PlayedDevice.RepeatingRequest.last!!.get(CaptureRequest.SENSOR_EXPOSURE_TIME))
    }

    @Test
    fun aTorchFixedModelKeepsTheTorchOnAndSanitizesSettings() {
        // This model's profile fixes the torch on: the desired state starts ON, and a request for
        // OFF is ignored.
        ShadowBuild.setModel("SM-A530F")
        addCamera2("2")
        val camera = Camera.getCamera()!!
        assertEquals(TorchState.ON, camera.desiredTorchState)
        camera.desiredTorchState = TorchState.OFF
        assertEquals(TorchState.ON, camera.desiredTorchState)

        // With no settings applied: the sanitizer's Camera2 camera "2", with the torch on and fixed
        // exposure, post-processing off, and Samsung's barcode key.
        camera.switchToDesiredState(FrameSourceState.ON)
        shadowOf(Looper.getMainLooper()).idle()
        val request = PlayedDevice.RepeatingRequest.last!!
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, request.get(CaptureRequest.FLASH_MODE))
        // 1600000 ns is 1.6 ms, the fixed exposure set when no settings have been applied.
        assertEquals(1600000L, request.get(CaptureRequest.SENSOR_EXPOSURE_TIME))
        assertEquals(CaptureRequest.EDGE_MODE_OFF, request.get(CaptureRequest.EDGE_MODE))
        assertEquals(CaptureRequest.NOISE_REDUCTION_MODE_OFF, request.get(CaptureRequest.NOISE_REDUCTION_MODE))
        assertEquals(1, request.get(BarcodeAppRequestKeys.INSTANCE.barcodeAppKey))

        val settings = CameraSettings()
        var done = false
        // The completion callback has already run when applySettings returns here, with no looper
        // idling.
        camera.applySettings(settings) { done = true }
        assertTrue(done)
        // The test expects the settings object that was passed in to read FULL_HD after it has
        // been applied.
        assertEquals(VideoResolution.FULL_HD, settings.preferredResolution)
    }

    @Test
    fun aPositionWithNoCameraGivesNull() {
        // No user-facing camera was registered, so that position gives null; UNSPECIFIED still
        // finds the back camera from setUp.
        assertNull(Camera.getCamera(CameraPosition.USER_FACING))
        assertNotNull(Camera.getCamera(CameraPosition.UNSPECIFIED))
    }
}

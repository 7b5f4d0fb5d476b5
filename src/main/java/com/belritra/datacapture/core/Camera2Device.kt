/*
 * Drives a Camera2 device. The constructor picks a YUV output size, makes an ImageReader whose
 * images are turned into NV21 and handed to frames, then opens the camera asynchronously. Once the
 * capture session is configured, the stored settings and torch state are applied. applySettings
 * and applyTorchState keep the latest values in fields and rebuild or update the request builder.
 * applyRequest installs that builder as the session's repeating request. close marks the object
 * closed, so a camera that opens afterwards is closed at once.
 */
package com.belritra.datacapture.core

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import com.belritra.datacapture.core.internal.module.source.CameraApi2Delegate
import com.belritra.datacapture.core.internal.module.source.NativeEdgeEnhancement
import com.belritra.datacapture.core.internal.module.source.NativeNoiseReduction
import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve
import com.belritra.datacapture.core.internal.sdk.source.NativeAndroidCamera
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.TorchState

/**
 * The camera through the Camera2 API: one capture session with a repeating request that carries
 * the settings; frames come from an ImageReader and go to [frames] as NV21.
 */
internal class Camera2Device(
    context: Context,
    cameraId: String,
    private val profile: CameraDeviceProfile,
    private var settings: CameraSettings,
    private var torchState: TorchState,
    private val frames: NativeAndroidCamera,
) : RunningCamera, CameraApi2Delegate {
    /**
     * Every camera, session and image callback is posted to the main looper through this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val toneMapper = ToneMapper(this)
    private val reader: ImageReader
    private var device: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var request: CaptureRequest.Builder? = null
    private var closed = false

    init {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val sizes = manager.getCameraCharacteristics(cameraId)
            .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.getOutputSizes(ImageFormat.YUV_420_888).orEmpty().map { it.width to it.height }
        val (width, height) = RunningCamera.previewSize(sizes, settings.preferredResolution)
        // The reader holds at most two images. acquireLatestImage drops older ones, and use closes
        // each image after conversion so the reader can hand out the next.
        reader = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 2)
        reader.setOnImageAvailableListener({
            it.acquireLatestImage()?.use { image -> frames.onFrame(image.toNv21(), image.width, image.height) }
        }, handler)
        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                // close may run before the camera finishes opening; closed then makes the late
                // device close at once instead of being kept.
                if (closed) return camera.close()
                device = camera
                @Suppress("DEPRECATION")
                camera.createCaptureSession(listOf(reader.surface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        this@Camera2Device.session = session
                        // Settings stored while the device was opening are applied now, since a
                        // session exists to take the repeating request.
                        applySettings(this@Camera2Device.settings, this@Camera2Device.torchState)
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        Logger.e("CAMCTRL capture session failed for camera $cameraId")
                    }
                }, handler)
            }

            override fun onDisconnected(camera: CameraDevice) = camera.close()

            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                // A device error closes the camera and reports the failure to frames with the
                // camera id and error code.
                frames.onSwitchOnFailed("camera $cameraId error $error")
            }
        }, handler)
    }

    override fun applySettings(settings: CameraSettings, torchState: TorchState) {
        this.settings = settings
        this.torchState = torchState
        // Until the camera is open the values wait in the fields. Each apply starts from a new
        // request, so nothing stays from earlier settings.
        val request = device?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            ?.apply { addTarget(reader.surface) } ?: return
        this.request = request
        // Without post-processing neither edges nor noise are touched.
        val disablePostProcessing = settings.getProperty("disablePostProcessing") == true
        // An unknown noiseReductionMode name makes valueOf throw. With the property absent and
        // post-processing on, noise reduction is left as the template sets it.
        val noiseReduction = if (disablePostProcessing) NativeNoiseReduction.OFF
            else settings.getProperty("noiseReductionMode")?.let { NativeNoiseReduction.valueOf(it.toString()) }
        noiseReduction?.let { request.set(CaptureRequest.NOISE_REDUCTION_MODE, noiseReductionMode(it)) }
        if (disablePostProcessing) {
            request.set(CaptureRequest.EDGE_MODE, edgeMode(NativeEdgeEnhancement.OFF))
        }
        val exposureDuration = settings.getProperty("exposureDuration") as? Number
        val sensorSensitivity = settings.getProperty("sensorSensitivity") as? Number
        if (exposureDuration != null || sensorSensitivity != null) {
            // The camera takes manual exposure values only with auto-exposure off.
            request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
            // Either value alone turns auto-exposure off; the one not given is then left as the
            // template has it.
            exposureDuration?.let { request.set(CaptureRequest.SENSOR_EXPOSURE_TIME, it.toLong()) }
            sensorSensitivity?.let { request.set(CaptureRequest.SENSOR_SENSITIVITY, it.toInt()) }
        }
        if (profile is SamsungCameraProfile) {
            request.set(BarcodeAppRequestKeys.INSTANCE.barcodeAppKey, 1)
        }
        setFlashMode(request, torchState)
        val curve = settings.getProperty("toneMappingCurve")?.let { NativeTonemapCurve.valueOf(it.toString()) }
        curve?.let { toneMapper.applyToneMapping(request, it) }
        // Before a session exists, applyRequest returns false and only this error is logged;
        // onConfigured later applies the stored values.
        if (!applyRequest()) {
            Logger.e("CAMCTRL applying the camera settings failed")
        }
    }

    override fun applyTorchState(torchState: TorchState) {
        this.torchState = torchState
        // Until applySettings has run with an open device there is no request; the torch state is
        // kept in the field and used by that later call.
        val request = request ?: return
        setFlashMode(request, torchState)
        applyRequest()
    }

    /**
     * Returns false when there is no session or request yet, or when the camera refuses the
     * request with either caught exception.
     */
    override fun applyRequest(): Boolean {
        val session = session ?: return false
        val request = request ?: return false
        return try {
            session.setRepeatingRequest(request.build(), null, handler)
            true
        } catch (e: CameraAccessException) {
            false
        } catch (e: IllegalStateException) {
            false
        }
    }

    override fun close() {
        closed = true
        // The session and device are closed before the reader, so its surface exists while they
        // shut down.
        session?.close()
        device?.close()
        reader.close()
    }

    private fun setFlashMode(request: CaptureRequest.Builder, torchState: TorchState) {
        val case = CameraSwitchCases.TORCH_STATE[torchState.ordinal]
        val mode = when (case) {
            2 -> CaptureRequest.FLASH_MODE_TORCH
            else -> CaptureRequest.FLASH_MODE_OFF
        }
        request.set(CaptureRequest.FLASH_MODE, mode)
    }

    /**
     * An ordinal with no assigned case reads 0 and, like case 3, falls to HIGH_QUALITY.
     */
    private fun noiseReductionMode(mode: NativeNoiseReduction): Int {
        val case = CameraSwitchCases.NOISE_REDUCTION[mode.ordinal]
        return when (case) {
            1 -> CaptureRequest.NOISE_REDUCTION_MODE_OFF
            2 -> CaptureRequest.NOISE_REDUCTION_MODE_FAST
            else -> CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY
        }
    }

    private fun edgeMode(mode: NativeEdgeEnhancement): Int {
        val case = CameraSwitchCases.EDGE_ENHANCEMENT[mode.ordinal]
        return when (case) {
            1 -> CaptureRequest.EDGE_MODE_OFF
            2 -> CaptureRequest.EDGE_MODE_FAST
            else -> CaptureRequest.EDGE_MODE_HIGH_QUALITY
        }
    }

    /** The YUV_420_888 planes, whatever their strides, as NV21 (Y, then V and U interleaved). */
    private fun Image.toNv21(): ByteArray {
        // Full-size Y plus one V and one U byte per 2x2 block; for example, 640x480 gives 307200 +
        // 2*320*240 = 460800 bytes. Odd sizes round the chroma rows and columns down.
        val nv21 = ByteArray(width * height + 2 * (width / 2) * (height / 2))
        var i = 0
        // The planes are destructured in YUV_420_888 order: Y, U, V.
        val (y, u, v) = planes
        for (row in 0 until height) for (col in 0 until width) {
            // Absolute get leaves buffer positions unchanged, and the strides let this read packed
            // and padded layouts alike.
            nv21[i++] = y.buffer.get(row * y.rowStride + col * y.pixelStride)
        }
        for (row in 0 until height / 2) for (col in 0 until width / 2) {
            // V is written before U in each pair, as NV21 requires.
            nv21[i++] = v.buffer.get(row * v.rowStride + col * v.pixelStride)
            nv21[i++] = u.buffer.get(row * u.rowStride + col * u.pixelStride)
        }
        return nv21
    }
}

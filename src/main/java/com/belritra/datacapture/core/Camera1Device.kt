/*
 * Opens a Camera1 device, lets the device profile tune its parameters, starts the preview and
 * forwards each preview buffer with the current preview size to frames. applySettings may run
 * again later. It stops and restarts the preview only when the chosen size differs from the
 * current one, and it refreshes the width and height that the callback reports. close detaches the
 * callback before stopping and releasing the camera.
 */
package com.belritra.datacapture.core

import android.hardware.Camera
import com.belritra.datacapture.core.RunningCamera.Companion.floatProperty
import com.belritra.datacapture.core.internal.sdk.source.NativeAndroidCamera
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.TorchState

/**
 * The camera through the Camera1 API: the device profile tunes its parameters, and each NV21
 * preview frame goes to [frames].
 */
internal class Camera1Device(
    cameraId: Int,
    private val profile: CameraDeviceProfile,
    settings: CameraSettings,
    torchState: TorchState,
    private val frames: NativeAndroidCamera,
) : RunningCamera {
    private val camera = Camera.open(cameraId)
    private var width = 0
    private var height = 0
    /**
     * previewing is still false during the first applySettings from init, so that call never stops
     * a preview that hasn't started.
     */
    private var previewing = false

    init {
        applySettings(settings, torchState)
        camera.setPreviewCallback { data, _ -> frames.onFrame(data, width, height) }
        camera.startPreview()
        previewing = true
    }

    override fun applySettings(settings: CameraSettings, torchState: TorchState) {
        val parameters = camera.parameters
        profile.applyCameraParameters(
            parameters,
            settings.floatProperty("minFrameRate", 30f),
            settings.floatProperty("exposureTargetBias", 0f)
        )
        val sizes = parameters.supportedPreviewSizes.orEmpty().map { it.width to it.height }
        val preview = RunningCamera.previewSize(sizes, settings.preferredResolution)
        // The preview size changes only while the preview is stopped.
        val resize = previewing && parameters.previewSize?.let { it.width to it.height } != preview
        if (resize) camera.stopPreview()
        parameters.setPreviewSize(preview.first, preview.second)
        // A fixed-focus camera has no focus mode to choose.
        if (!profile.isFocusFixed() &&
            parameters.supportedFocusModes.orEmpty().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
        ) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        setFlashMode(parameters, torchState)
        camera.parameters = parameters
        // The size is read back after the parameters are set, so the preview callback reports the
        // size the camera actually holds.
        width = parameters.previewSize.width
        height = parameters.previewSize.height
        if (resize) camera.startPreview()
    }

    override fun applyTorchState(torchState: TorchState) {
        val parameters = camera.parameters
        setFlashMode(parameters, torchState)
        camera.parameters = parameters
    }

    private fun setFlashMode(parameters: Camera.Parameters, torchState: TorchState) {
        // TORCH_STATE maps ON to 2, so only ON asks for the torch; any other state turns the flash
        // off.
        val case = CameraSwitchCases.TORCH_STATE[torchState.ordinal]
        val mode = when (case) {
            2 -> Camera.Parameters.FLASH_MODE_TORCH
            else -> Camera.Parameters.FLASH_MODE_OFF
        }
        // A mode the device doesn't list is skipped, which leaves the current flash mode
        // unchanged.
        if (parameters.supportedFlashModes.orEmpty().contains(mode)) {
            parameters.flashMode = mode
        }
    }

    override fun close() {
        // The callback is cleared first so that no frame reaches frames while the camera stops and
        // is released.
        camera.setPreviewCallback(null)
        camera.stopPreview()
        camera.release()
    }
}

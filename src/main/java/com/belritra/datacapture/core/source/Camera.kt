package com.belritra.datacapture.core.source

import android.hardware.Camera.CameraInfo
import android.os.Build
import com.belritra.datacapture.core.Camera1Device
import com.belritra.datacapture.core.Camera2Device
import com.belritra.datacapture.core.CameraDeviceProfiles
import com.belritra.datacapture.core.CameraInfoProvider
import com.belritra.datacapture.core.CameraPositionSwitchCases
import com.belritra.datacapture.core.CameraSwitchCases
import com.belritra.datacapture.core.DefaultTorchListenerRegistry
import com.belritra.datacapture.core.RunningCamera
import com.belritra.datacapture.core.StandardCameraSettingsSanitizer
import com.belritra.datacapture.core.TorchCameraBehavior
import com.belritra.datacapture.core.TorchListenerRegistry
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi
import com.belritra.datacapture.core.internal.module.source.camera.behavior.CameraBehaviorDelegate
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment
import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture
import com.belritra.datacapture.core.internal.sdk.extensions.andThen
import com.belritra.datacapture.core.internal.sdk.source.NativeAndroidCamera
import com.belritra.datacapture.tools.internal.sdk.NativeImpl

/**
 * The device's camera as the frame source of a data capture context. It runs through Camera1 or
 * Camera2, as the device profile and the settings' "api" say, and hands each preview frame to the
 * context's modes. Its torch listeners are told of each torch change.
 */
class Camera private constructor(
    private val cameraId: Int,
    private val impl: NativeAndroidCamera,
    private val torchListeners: TorchListenerRegistry,
) : AndroidCameraProxy, TorchListenerRegistry by torchListeners {

    /**
     * Chosen by device model; it decides the torch-fixed behavior and can force Camera2.
     */
    private val profile = CameraDeviceProfiles.forModel(Build.MODEL)
    /**
     * open reads these, so a camera switched on later starts with the latest settings.
     */
    private var settings = CameraSettings()
    /**
     * Kept while the camera is closed, so a reopened camera starts with the current torch.
     */
    private var torchState = TorchState.OFF
    /**
     * Null while closed; a repeated ON is ignored because it opens only from null.
     */
    private var running: RunningCamera? = null

    /** On a torch-fixed device the torch stays on and settings are sanitized; else the camera applies both itself. */
    private val behavior: CameraBehaviorDelegate? =
        if (profile.isTorchFixed()) TorchCameraBehavior(this, StandardCameraSettingsSanitizer, torchListeners) else null

    init {
        // Every settings object passes the behavior's sanitizer, the camera's first settings too.
        behavior?.applySettings(settings, null)
    }

    /**
     * With a behavior, reads and writes go through it, and the camera's own field is not
     * consulted.
     */
    var desiredTorchState: TorchState
        get() = behavior?.torchState ?: torchState
        set(value) {
            if (behavior != null) behavior.onTorchStateChanged(value) else _applyTorchState(value)
        }

    /** ON opens the camera and starts its preview; STANDBY (and OFF) stops and releases it. */
    fun switchToDesiredState(state: FrameSourceState) {
        // Only case 1 opens the camera; every other case, including any unknown one, closes and
        // forgets it.
        when (CameraSwitchCases.FRAME_SOURCE_STATE[state.ordinal]) {
            1 -> if (running == null) {
                // A camera that cannot be opened (no permission, in use, no such id) is reported, not thrown.
                running = try {
                    open()
                } catch (e: Exception) {
                    // Falls back to the exception's class name, so the reason reported is never
                    // null.
                    impl.onSwitchOnFailed(e.message ?: e.javaClass.simpleName)
                    null
                }
            }
            else -> {
                // Closing when already closed does nothing, since running is then null.
                running?.close()
                running = null
            }
        }
    }

    /** [whenDone] runs once the settings have been applied. */
    @JvmOverloads
    fun applySettings(settings: CameraSettings, whenDone: Runnable? = null) {
        // Without a behavior, whenDone is chained onto the native future.
        if (behavior != null) behavior.applySettings(settings, whenDone) else _applySettings(settings).andThen(whenDone)
    }

    override fun _applyTorchState(torchState: TorchState) {
        // Setting the current state again does nothing and notifies no listener.
        if (torchState == this.torchState) return
        this.torchState = torchState
        running?.applyTorchState(torchState)
        // The + builds a new list, so a listener may unregister during the loop. Collected weak
        // listeners are skipped.
        for (listener in listeners + weakListeners.mapNotNull { it.get() }) {
            listener.onTorchStateChanged(torchState)
        }
    }

    override fun _applySettings(settings: CameraSettings): NativeWrappedFuture {
        // Stored first, so a camera opened later uses these settings even before the native side
        // confirms them.
        this.settings = settings
        running?.applySettings(settings, torchState)
        return impl.applySettingsWrapped(CoreNativeTypeFactory.convert(settings))
    }

    private fun open(): RunningCamera {
        // Camera2 is used when the profile demands it or "api" is the number 2; the string "2"
        // does not count.
        val camera2 = profile.getNativeApi() == NativeCameraApi.CAMERA2 ||
            (settings.getProperty("api") as? Number)?.toInt() == 2
        return if (camera2) {
            // Camera2 ids are strings. A "cameraId" property of any type overrides the index, so 1
            // becomes "1".
            val camera2Id = settings.getProperty("cameraId")?.toString() ?: cameraId.toString()
            Camera2Device(AppAndroidEnvironment.applicationContext, camera2Id, profile, settings, torchState, impl)
        } else {
            Camera1Device(cameraId, profile, settings, torchState, impl)
        }
    }

    @NativeImpl
    fun _impl(): NativeAndroidCamera = impl

    /** The infos of android.hardware.Camera, in camera id order. */
    private object AndroidCameraInfos : CameraInfoProvider {
        /**
         * Camera1 ids are the indices 0 until getNumberOfCameras, so a list index is a camera id.
         */
        override fun getCameraInfos(): Iterable<CameraInfo> =
            (0 until android.hardware.Camera.getNumberOfCameras()).map { id ->
                CameraInfo().also { android.hardware.Camera.getCameraInfo(id, it) }
            }
    }

    companion object {
        /** The camera at [position] (any camera for UNSPECIFIED), or null when the device has none there. */
        @JvmStatic
        @JvmOverloads
        fun getCamera(position: CameraPosition = CameraPosition.WORLD_FACING): Camera? {
            // Cases other than 1 and 2 leave facing null, which matches every camera.
            val case = CameraPositionSwitchCases.CAMERA_POSITION[position.ordinal]
            val facing = when (case) {
                1 -> CameraInfo.CAMERA_FACING_FRONT
                2 -> CameraInfo.CAMERA_FACING_BACK
                else -> null
            }
            // The first matching camera wins; its list index is used as the Camera1 id.
            val cameraId = AndroidCameraInfos.cameraInfos.indexOfFirst { facing == null || it.facing == facing }
            // No camera at that position gives null, not an exception.
            if (cameraId < 0) return null
            // Each call makes a new native camera and its own listener registry.
            return Camera(cameraId, NativeAndroidCamera.create(), DefaultTorchListenerRegistry())
        }
    }
}

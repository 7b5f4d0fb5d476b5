/*
 * Checks TorchCameraBehavior with a recording AndroidCameraProxy: the torch is switched on as soon
 * as the behaviour is built, and applySettings rewrites the settings through
 * StandardCameraSettingsSanitizer before handing that same object to the camera, calling back only
 * once the camera's future completes.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture
import com.belritra.datacapture.core.source.AndroidCameraProxy
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.TorchListener
import com.belritra.datacapture.core.source.TorchState
import com.belritra.datacapture.core.source.VideoResolution
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.core.WrappedFutures
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class TorchCameraBehaviorTest {

    /** Plays the camera: records what it is told and completes the settings future when asked. */
    private class RecordingCamera : AndroidCameraProxy {
        val torchStates = mutableListOf<TorchState>()
        val applied = mutableListOf<CameraSettings>()
        /**
         * One pending future is returned by every _applySettings call, so the test completes it by
         * hand with WrappedFutures.complete.
         */
        val future: NativeWrappedFuture = WrappedFutures.pending()

        override fun _applyTorchState(torchState: TorchState) {
            torchStates += torchState
        }

        override fun _applySettings(settings: CameraSettings): NativeWrappedFuture {
            applied += settings
            return future
        }
    }

    /**
     * A registry that keeps nothing and always returns empty collections.
     */
    private object NoListeners : TorchListenerRegistry {
        override fun addListener(listener: TorchListener) = Unit
        override fun removeListener(listener: TorchListener) = Unit
        override fun getListeners(): Collection<TorchListener> = emptyList()
        override fun addWeakListener(listener: TorchListener) = Unit
        override fun removeWeakListener(listener: TorchListener) = Unit
        override fun getWeakListeners(): Collection<WeakReference<TorchListener>> = emptyList()
    }

    @Test
    fun theTorchIsOnFromConstructionAndSettingsAreForcedBeforeTheProxyAppliesThem() {
        val camera = RecordingCamera()
        val behavior = TorchCameraBehavior(camera, StandardCameraSettingsSanitizer, NoListeners)
        // Only construction has run, and it has already sent TorchState.ON.
        assertEquals(listOf(TorchState.ON), camera.torchStates)

        // Each value set here differs from the one the sanitizer sets, so every assertion below
        // shows an overwrite.
        val settings = CameraSettings().apply {
            preferredResolution = VideoResolution.AUTO
            focusGestureStrategy = FocusGestureStrategy.MANUAL_UNTIL_CAPTURE
            zoomGestureZoomFactor = 4f
        }
        var done = false
        behavior.applySettings(settings) { done = true }

        val applied = camera.applied.single()
        // assertSame shows the settings are changed in place, not copied: the caller's object now
        // holds the sanitized values.
        assertSame(settings, applied)
        assertEquals(VideoResolution.FULL_HD, applied.preferredResolution)
        assertEquals(FocusGestureStrategy.NONE, applied.focusGestureStrategy)
        assertEquals(1.0f, applied.zoomGestureZoomFactor)
        // The sanitizer also adds these properties; the checks pin both values and types, such as
        // api as the Int 2 and cameraId as the String "2".
        assertEquals(2, applied.getProperty("api"))
        assertEquals("2", applied.getProperty("cameraId"))
        assertEquals(1600000, applied.getProperty("exposureDuration"))
        assertEquals(40, applied.getProperty("sensorSensitivity"))
        assertEquals(true, applied.getProperty("disablePostProcessing"))
        // The camera has the settings but its future is still pending, so the callback has not
        // run.
        assertFalse(done)

        WrappedFutures.complete(camera.future)
        assertTrue(done)
    }
}

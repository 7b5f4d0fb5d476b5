package com.belritra.datacapture.core

import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.TorchState
import com.belritra.datacapture.core.source.VideoResolution
import kotlin.math.abs

/** A camera that is switched on, through Camera1 or Camera2; its frames go to the native camera. */
internal interface RunningCamera {

    fun applySettings(settings: CameraSettings, torchState: TorchState)

    fun applyTorchState(torchState: TorchState)

    /** Stops the preview and releases the camera. */
    fun close()

    companion object {
        /**
         * Of [sizes] (width to height), the one nearest the preferred resolution: 1920x1080 for
         * FULL_HD, else 1280x720. With no sizes, the preferred resolution itself.
         */
        fun previewSize(sizes: List<Pair<Int, Int>>, resolution: VideoResolution): Pair<Int, Int> {
            // Any resolution other than FULL_HD prefers 1280x720.
            val preferred = if (resolution == VideoResolution.FULL_HD) 1920 to 1080 else 1280 to 720
            // The distance is the sum of the width and height differences. For 1280x720, 1280x960
            // scores 240 and 1024x768 scores 304, so 1280x960 wins. On a tie the first size is
            // kept.
            return sizes.minByOrNull { abs(it.first - preferred.first) + abs(it.second - preferred.second) }
                ?: preferred
        }

        /** A number property read as a float, or [default] when absent. */
        fun CameraSettings.floatProperty(name: String, default: Float): Float =
            (getProperty(name) as? Number)?.toFloat() ?: default
    }
}

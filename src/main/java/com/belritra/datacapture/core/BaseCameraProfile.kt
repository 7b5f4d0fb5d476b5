package com.belritra.datacapture.core

import android.hardware.Camera
import com.belritra.datacapture.core.FpsRangeSelector.FpsRange
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi

internal abstract class BaseCameraProfile : CameraDeviceProfile {

    override fun matchesModel(model: String): Boolean =
        deviceList.toRegex(RegexOption.IGNORE_CASE).matches(model)

    /**
     * Selects the closest range from a list supported preview fps ranges
     *
     * @param camParams The camera [Camera.Parameters] to enforce the fps range
     * @param frameRate The desired frame rate
     *
     * @see FpsRangeSelector
     */
    protected fun applyClosestFpsRange(camParams: Camera.Parameters, frameRate: Float) {
        // Camera.Parameters fps ranges are scaled by 1000, so 30 fps becomes 30000.
        val targetFrameRate = frameRate * 1000

        val ranges = camParams.supportedPreviewFpsRange
            .map { FpsRange(it[0], it[1]) }

        // If no range is selected, the current preview fps range is left as it is.
        FpsRangeSelector.selectClosestRange(ranges, targetFrameRate)?.let {
            camParams.setPreviewFpsRange(it.minFps, it.maxFps)
        }
    }

    /**
     * Applies the desired frame rate parameters (if supported) on
     * the given parameters. If the [maxFrameRate] is set to true,
     * it will enforce the max frame rate not above [frameRate], otherwise
     * the range is chosen by [FpsRangeSelector].
     *
     * @param camParams The camera [Camera.Parameters] to enforce the fps range
     * @param frameRate The desired frame rate
     * @param maxFrameRate Whether to enforce max frame rate.
     */
    protected fun applyFpsRange(
        camParams: Camera.Parameters,
        frameRate: Float,
        maxFrameRate: Boolean
    ) {
        val targetFrameRate = frameRate * 1000
        val ranges = camParams.supportedPreviewFpsRange.map { FpsRange(it[0], it[1]) }
        // True caps the maximum at the target frame rate. False lets the selector choose freely.
        val fpsRange = if (maxFrameRate) {
            FpsRangeSelector.calculateFpsRange(ranges, targetFrameRate)
        } else {
            FpsRangeSelector.selectRange(ranges, targetFrameRate)
        }
        fpsRange?.let {
            camParams.setPreviewFpsRange(it.minFps, it.maxFps)
        }
    }

    /**
     * Applies the desired [exposureCompensation] level.
     * @param camParams The camera [Camera.Parameters] to apply the exposure compensation
     * @param exposureCompensation The desired value expressed in EV
     */
    protected fun applyExposureCompensation(
        camParams: Camera.Parameters,
        exposureCompensation: Float
    ) {
        val compensationStep = camParams.exposureCompensationStep
        // EV is turned into a step index. For example, 1.0 EV with a step of 0.5 gives index 2,
        // then it is clamped to the supported bounds.
        val exposureCompensationIndex = Math.round(exposureCompensation / compensationStep)
        val minExposureCompensation = camParams.minExposureCompensation
        val bounded = Math.max(minExposureCompensation, exposureCompensationIndex)
        camParams.exposureCompensation = Math.min(camParams.maxExposureCompensation, bounded)
    }

    /**
     * By default no parameters are applied. Subclasses override this.
     */
    override fun applyCameraParameters(camParams: Camera.Parameters, frameRate: Float, exposureTargetBias: Float) =
        Unit

    override fun getQuirks(): CameraFeatures = CameraFeatures()

    override fun getNativeApi(): NativeCameraApi {
        return NativeCameraApi.CAMERA1
    }

    open val extras: CameraExtras = CameraExtras()

    override fun isTorchFixed(): Boolean {
        return false
    }

    override fun isFocusFixed(): Boolean {
        return false
    }
}

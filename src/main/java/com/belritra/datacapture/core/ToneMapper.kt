/*
 * Applies a chosen tone-mapping curve to a Camera2 capture request and pushes the change through
 * the delegate, remembering the last curve so repeated calls with the same value do nothing. NONE
 * selects the device's fast tone-map mode; the other known curves become a contrast curve shared
 * by all three colour channels. Failures of applyRequest are only logged, while exceptions are
 * logged and rethrown to the caller.
 */
package com.belritra.datacapture.core

import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.TonemapCurve
import com.belritra.datacapture.core.internal.module.source.CameraApi2Delegate
import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve

internal class ToneMapper(
    private val delegate: CameraApi2Delegate
) {

    private var currentCurve: NativeTonemapCurve = NativeTonemapCurve.NONE

    fun applyToneMapping(
        requestBuilder: CaptureRequest.Builder,
        toneMappingCurve: NativeTonemapCurve
    ) {
        if (currentCurve != toneMappingCurve) {
            // The curve is recorded before applying, so the next call with the same value returns
            // without touching the request.
            currentCurve = toneMappingCurve

            // In FAST mode Camera2 ignores any TONEMAP_CURVE left in the builder from an earlier
            // call.
            if (toneMappingCurve == NativeTonemapCurve.NONE) {
                try {
                    requestBuilder.set(
                        CaptureRequest.TONEMAP_MODE,
                        CaptureRequest.TONEMAP_MODE_FAST
                    )

                    if (!delegate.applyRequest()) {
                        Logger.e("CAMCTRL setting TONEMAP_MODE_FAST failed")
                    }
                } catch (e: Exception) {
                    Logger.logException("Exception caught in listener method. Rethrowing...", e)
                    throw e
                }
            }
            else {
                // A curve with no table here returns without changing the request.
                val curveArray = when (toneMappingCurve) {
                    NativeTonemapCurve.LINEAR -> LINEAR_CURVE
                    NativeTonemapCurve.SRGB -> SRGB_CURVE
                    NativeTonemapCurve.GAMMA22 -> GAMMA22_CURVE
                    else -> null
                }?: return

                // TonemapCurve reads each array as interleaved (input, output) pairs, so every
                // table must have an even length.
                val toneMapCurve = TonemapCurve(
                    curveArray,
                    curveArray,
                    curveArray
                )

                try {
                    requestBuilder.set(
                        CaptureRequest.TONEMAP_MODE,
                        CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE
                    )

                    requestBuilder.set(
                        CaptureRequest.TONEMAP_CURVE,
                        toneMapCurve
                    )

                    if (!delegate.applyRequest()) {
                        Logger.e("CAMCTRL setToneMappingCurve() failed")
                    }
                } catch (e: Exception) {
                    Logger.logException("Exception caught in listener method. Rethrowing...", e)
                    throw e
                }
            }
        }
    }

    companion object {
        /**
         * Two points, (0,0) and (1,1), so output equals input.
         */
        private val LINEAR_CURVE = floatArrayOf(0.0000f, 0.0000f, 1.0000f, 1.0000f)

        /**
         * Sixteen (input, output) pairs whose inputs step by one fifteenth from 0 to 1, with both
         * ends fixed at 0 and 1.
         */
        private val GAMMA22_CURVE = floatArrayOf(
            0.0000f, 0.0000f, 0.0667f, 0.2920f, 0.1333f,
            0.4002f, 0.2000f, 0.4812f, 0.2667f, 0.5484f,
            0.3333f, 0.6069f, 0.4000f, 0.6594f, 0.4667f,
            0.7072f, 0.5333f, 0.7515f, 0.6000f, 0.7928f,
            0.6667f, 0.8317f, 0.7333f, 0.8685f, 0.8000f,
            0.9035f, 0.8667f, 0.9370f, 0.9333f, 0.9691f,
            1.0000f, 1.0000f
        )

        /**
         * The sRGB curve (1.055 x^(1/2.4) - 0.055) at the same inputs, e.g. 0.0667 maps to 0.2864.
         */
        private val SRGB_CURVE = floatArrayOf(
            0.0000f, 0.0000f, 0.0667f, 0.2864f, 0.1333f,
            0.4006f, 0.2000f, 0.4845f, 0.2667f, 0.5533f,
            0.3333f, 0.6125f, 0.4000f, 0.6652f, 0.4667f,
            0.7130f, 0.5333f, 0.7569f, 0.6000f, 0.7977f,
            0.6667f, 0.8360f, 0.7333f, 0.8721f, 0.8000f,
            0.9063f, 0.8667f, 0.9389f, 0.9333f, 0.9701f,
            1.0000f, 1.0000f
        )
    }
}

/*
 * Checks ToneMapper against a CaptureRequest.Builder: it sets the contrast-curve mode with the
 * curve for the chosen NativeTonemapCurve, asks the delegate to apply the request, skips the apply
 * when the same curve is asked for again, and switches to the fast mode for NONE.
 */
package com.belritra.datacapture.core

import android.hardware.camera2.CaptureRequest
import com.belritra.datacapture.core.internal.module.source.CameraApi2Delegate
import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class ToneMapperTest {

    private class CountingDelegate : CameraApi2Delegate {
        var applied = 0
        /**
         * Counts each apply and always reports success.
         */
        override fun applyRequest(): Boolean {
            applied++
            return true
        }
    }

    /** A request builder as the camera device makes one (its constructor is hidden). */
    private fun requestBuilder(): CaptureRequest.Builder {
        val metadataClass = Class.forName("android.hardware.camera2.impl.CameraMetadataNative")
        // Builds a builder through its hidden constructor with a fresh CameraMetadataNative; the
        // remaining arguments must match that constructor's parameter types in order, or the
        // reflective call fails.
        return ReflectionHelpers.callConstructor(
            CaptureRequest.Builder::class.java,
            ClassParameter(metadataClass, ReflectionHelpers.callConstructor(metadataClass)),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            ClassParameter.from(Int::class.javaPrimitiveType, -1),
            ClassParameter.from(String::class.java, "0"),
            ClassParameter.from(Set::class.java, emptySet<String>()),
        )
    }

    private fun CaptureRequest.Builder.greenCurve(): FloatArray {
        val curve = get(CaptureRequest.TONEMAP_CURVE)!!
        // Channel 1 is green; copyColorCurve writes each point as an (input, output) pair, hence
        // twice the point count, so index 2k + 1 is the output of point k.
        return FloatArray(curve.getPointCount(1) * 2).also { curve.copyColorCurve(1, it, 0) }
    }

    @Test
    fun curveIsSetOnTheRequestAndApplied() {
        val delegate = CountingDelegate()
        val builder = requestBuilder()
        ToneMapper(delegate).applyToneMapping(builder, NativeTonemapCurve.LINEAR)

        assertEquals(CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE, builder.get(CaptureRequest.TONEMAP_MODE))
        // LINEAR is the two points (0, 0) and (1, 1).
        assertEquals(listOf(0f, 0f, 1f, 1f), builder.greenCurve().toList())
        assertEquals(1, delegate.applied)
    }

    @Test
    fun curveChoice() {
        val delegate = CountingDelegate()
        val mapper = ToneMapper(delegate)
        val builder = requestBuilder()

        // sRGB and gamma 2.2 are different curves: 0.0667 gives 0.2864 and 0.2920.
        mapper.applyToneMapping(builder, NativeTonemapCurve.SRGB)
        // Index 3 is the output of the second point and index 17 that of the ninth.
        assertEquals(0.2864f, builder.greenCurve()[3], 1e-4f)
        assertEquals(0.7569f, builder.greenCurve()[17], 1e-4f)
        mapper.applyToneMapping(builder, NativeTonemapCurve.GAMMA22)
        assertEquals(0.2920f, builder.greenCurve()[3], 1e-4f)

        // The same curve again is not applied again.
        mapper.applyToneMapping(builder, NativeTonemapCurve.GAMMA22)
        // SRGB and the first GAMMA22 were applied once each; the repeat added nothing.
        assertEquals(2, delegate.applied)

        // NONE hands tone mapping back to the camera.
        mapper.applyToneMapping(builder, NativeTonemapCurve.NONE)
        assertEquals(CaptureRequest.TONEMAP_MODE_FAST, builder.get(CaptureRequest.TONEMAP_MODE))
        // NONE is a change of curve, so it is applied as well.
        assertEquals(3, delegate.applied)
    }
}

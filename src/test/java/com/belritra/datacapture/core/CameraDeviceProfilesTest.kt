package com.belritra.datacapture.core

import android.hardware.Camera
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraDeviceProfilesTest {

    /** Parameters of Robolectric's camera, with the given fps ranges and exposure steps. */
    private fun parameters(fpsRanges: String, step: Float = 0.5f, min: Int = -4, max: Int = 4): Camera.Parameters =
        Camera.open().parameters.apply {
            set("preview-fps-range-values", fpsRanges)
            set("preview-fps-range", "10000,10000")
            set("exposure-compensation-step", step.toString())
            set("min-exposure-compensation", min)
            set("max-exposure-compensation", max)
            set("min-sharpness", -2)
            set("max-sharpness", 6)
        }

    /**
     * Android fills [min, max] in frames per second times 1000.
     */
    private fun Camera.Parameters.fpsRange() = IntArray(2).also { getPreviewFpsRange(it) }.toList()

    @Test
    fun profileForModelTunesTheCameraParameters() {
        val profile = CameraDeviceProfiles.forModel("SM-G950F")
        assertSame(GalaxyS8DeviceQuirks.INSTANCE, profile)

        val params = parameters("(7000,30000),(15000,30000),(30000,60000)")
        profile.applyCameraParameters(params, 30f, 1f)
        // 1 EV at a step of 0.5 gives index 2.
        assertEquals(2, params.exposureCompensation)
        // The sharpness range -2 to 6 holds zero, so sharpness is set to 0.
        assertEquals("0", params.get("sharpness"))
        // All three ranges hold 30 fps; the highest minimum, 30000, wins.
        assertEquals(listOf(30000, 60000), params.fpsRange())
    }

    @Test
    fun modelPatternsMatchWholeNamesAndFallBackToGeneric() {
        // Profiles written with the model pattern under another name match only their models.
        assertSame(Nexus4Quirks.INSTANCE, CameraDeviceProfiles.forModel("Nexus 4"))
        assertSame(SamsungN920Quirks.INSTANCE, CameraDeviceProfiles.forModel("sm-n920c"))
        // This profile is a single object, not a class with INSTANCE.
        assertSame(SamsungT320ParametersFix, CameraDeviceProfiles.forModel("SM-T320"))
        // A model with a variant suffix gets its torch-fixed profile.
        assertSame(SamsungN970Quirks.INSTANCE, CameraDeviceProfiles.forModel("SM-N970F"))
        // Matching is by pattern, not by a name list, so an unrelated model must fail.
        assertFalse(Nexus4Quirks.INSTANCE.matchesModel("pixel 7"))
        // The first listed profile wins a model named twice.
        assertSame(Galaxy920DeviceQuirks.INSTANCE, CameraDeviceProfiles.forModel("404SC"))
        // Exact patterns: a suffix is another model.
        assertSame(SamsungJ327Quirks.INSTANCE, CameraDeviceProfiles.forModel("sm-j327"))
        // "sm-j327p" is not exactly "sm-j327", so no specific profile matches.
        val generic = CameraDeviceProfiles.forModel("sm-j327p")
        assertEquals(GenericCameraProfile::class.java, generic.javaClass)
        // The generic profile is the last entry of all and is what forModel returns when nothing
        // else matches.
        assertSame(generic, CameraDeviceProfiles.all.last())
    }

    @Test
    fun deviceFactsAndQuirks() {
        // Each profile fixes which camera API is used on its model.
        assertEquals(NativeCameraApi.CAMERA2, AlgizRt8Quirks.INSTANCE.nativeApi)
        assertEquals(NativeCameraApi.CAMERA1, SamsungN970Quirks.INSTANCE.nativeApi)
        assertTrue(SamsungA530A730Quirks.INSTANCE.isTorchFixed)
        assertTrue(GalaxyS7EdgeDeviceQuirks.INSTANCE.isFocusFixed)
        assertTrue(SamsungG973Quirks.INSTANCE.isSpecialCase())
        // Each copy changes its own fields only.
        assertEquals(CameraFeatures(quirk5 = true), Ct40DeviceQuirks.INSTANCE.quirks)
        assertEquals(CameraFeatures(exposureCompensationValue = -1f), SamsungS4DeviceQuirks.INSTANCE.quirks)
        assertEquals(
            CameraFeatures(useSendEventForFpsConfig = true, quirk6 = true),
            SamsungJ5Quirks.INSTANCE.quirks
        )
        assertEquals(CameraFeatures(shouldUseGoogleBarcode = true), SamsungG355Quirks.INSTANCE.quirks)
        assertEquals(CameraFeatures(ignoresManualFocusDistance = true), Nokia72CameraProfile.quirks)
    }

    @Test
    fun exposureIsFlooredByTheQuirkAndClampedToTheCameraRange() {
        // Above the supported range: 5 EV / 0.5 = index 10, clamped to 4.
        val high = parameters("(30000,30000)")
        GenericCameraProfile().applyCameraParameters(high, 30f, 5f)
        assertEquals(4, high.exposureCompensation)
        // S4 floors at -1 EV: -3 gives -1 EV = index -2.
        val floored = parameters("(30000,30000)")
        SamsungS4DeviceQuirks.INSTANCE.applyCameraParameters(floored, 30f, -3f)
        assertEquals(-2, floored.exposureCompensation)
        // T320 also floors at -1 EV and sets its vendor keys; below min the index is clamped.
        val t320 = parameters("(30000,30000)", step = 1f, min = -1, max = 1)
        SamsungT320ParametersFix.applyCameraParameters(t320, 30f, -2f)
        assertEquals(-1, t320.exposureCompensation)
        // "mce" is one of the T320 vendor keys.
        assertEquals("disable", t320.get("mce"))
        // Sharpness stays when the range excludes zero.
        val sharp = parameters("(30000,30000)").apply {
            set("min-sharpness", 1)
            set("sharpness", 3)
        }
        GenericCameraProfile().applyCameraParameters(sharp, 30f, 0f)
        assertEquals("3", sharp.get("sharpness"))
    }

    @Test
    fun fpsRangeChoice() {
        val ranges = "(7000,30000),(15000,30000),(24000,24000),(30000,60000)"
        // Ranges that hold the target: the highest minimum wins.
        val generic = parameters(ranges)
        GenericCameraProfile().applyCameraParameters(generic, 24f, 0f)
        // 24 fps falls in (7000,30000), (15000,30000) and (24000,24000); the highest minimum is
        // 24000.
        assertEquals(listOf(24000, 24000), generic.fpsRange())
        // No range holds 90 fps: the closest one is taken.
        val none = parameters(ranges)
        GenericCameraProfile().applyCameraParameters(none, 90f, 0f)
        // Every maximum is below 90 fps; 60000 is the nearest.
        assertEquals(listOf(30000, 60000), none.fpsRange())
        // Closest maximum, then closest minimum.
        val closest = parameters(ranges)
        CoreX4CameraProfile.applyCameraParameters(closest, 30f, 0f)
        // 30 fps: the maximum 30000 is an exact match for two ranges, and of those the minimum
        // 15000 is closer than 7000.
        assertEquals(listOf(15000, 30000), closest.fpsRange())
    }
}

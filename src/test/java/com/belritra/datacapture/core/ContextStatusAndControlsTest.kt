package com.belritra.datacapture.core

import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContextStatusAndControlsTest {

    @Test
    fun controlLayoutsAndDefaultImages() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(LinearLayout.HORIZONTAL, DefaultControlLayout(context).orientation)
        assertEquals(LinearLayout.VERTICAL, CompactControlLayout(context).orientation)
        val defaults = CameraControlDefaults(secondaryImage = R.drawable.ic_camera_primary)
        for (image in listOf(defaults.primaryImage, defaults.primaryPressedImage, defaults.secondaryPressedImage)) {
            assertNotNull(context.getDrawable(image))
        }
        assertEquals(defaults.primaryImage, defaults.secondaryImage)
    }
}

package com.belritra.datacapture.core

import android.widget.LinearLayout
import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.sdk.common.NativeError
import com.belritra.datacapture.core.internal.sdk.ui.ContextStatusView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContextStatusAndControlsTest {

    @Test
    fun statusAndWarningsReachTheAttachedView() {
        val shown = mutableListOf<String>()
        val presenter = DefaultContextStatusPresenter()
        val warning = arrayListOf(NativeError(260, "Low light"))
        // No view yet: dropped.
        presenter.onWarningsChanged(warning)
        presenter.view = object : ContextStatusView {
            override fun displayContextStatus(status: ContextStatus) {
                shown += status.message
            }
            override fun displayWarnings(warnings: ArrayList<NativeError>) {
                shown += warnings.map { it.message }
            }
        }
        presenter.onStatusChanged(ContextStatus(NativeError(0, "Ok")))
        presenter.onWarningsChanged(warning)
        assertEquals(listOf("Ok", "Low light"), shown)
    }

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

package com.belritra.datacapture.core.internal.sdk.ui.overlay

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureMode
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.core.ui.DataCaptureView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckAttachedTest {

    private class ModeIn(override val dataCaptureContext: DataCaptureContext?) : DataCaptureMode {
        override fun _setDataCaptureContext(dataCaptureContext: DataCaptureContext?) = Unit
        override fun isEnabled() = true
        override fun setEnabled(enabled: Boolean) = Unit
        override fun _dataCaptureModeImpl(): NativeDataCaptureMode = throw UnsupportedOperationException()
    }

    private val context = DataCaptureContext.create()

    @Test
    fun aViewOfTheSameContextOrNoViewPasses() {
        val view = DataCaptureView.newInstance(RuntimeEnvironment.getApplication(), context)

        checkAttachedToSameDataCaptureContext(ModeIn(context), view) { "different" }
        checkAttachedToSameDataCaptureContext(ModeIn(null), null) { "different" }
    }

    @Test(expected = IllegalArgumentException::class)
    fun aViewOfAnotherContextIsRefused() {
        val view = DataCaptureView.newInstance(RuntimeEnvironment.getApplication(), DataCaptureContext.create())

        checkAttachedToSameDataCaptureContext(ModeIn(context), view) { "different" }
    }
}

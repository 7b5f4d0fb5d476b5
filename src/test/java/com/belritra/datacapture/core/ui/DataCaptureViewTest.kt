/*
 * Checks what DataCaptureView shows over an activity: notifications and hints sent from the native
 * side, status messages for a refused licence or a camera that fails to switch on, and the layout
 * and images of added controls. Each test gets a fresh activity, context and content view, plus a
 * shadow of the view's native object. The main looper is idled or stepped so that posted UI work
 * runs before each check.
 */
package com.belritra.datacapture.core.ui

import android.app.Activity
import android.graphics.Bitmap
import android.hardware.Camera.CameraInfo
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import com.belritra.datacapture.core.CameraControlDefaults
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.data.IdDocumentType
import com.belritra.datacapture.id.internal.sdk.init.IdLibraryLoaderContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import standin.core.Frames
import standin.core.ShadowNativeDataCaptureView

@RunWith(RobolectricTestRunner::class)
class DataCaptureViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = DataCaptureContext.create()
    private val view = DataCaptureView.newInstance(activity, context).also(activity::setContentView)
    /**
     * Gives the test the native view's presenters, so it can call them as the native side would.
     */
    private val native = ShadowNativeDataCaptureView.of(view._impl())

    /**
     * singleOrNull keeps only visible matches and gives null when none is visible or when more
     * than one is, so a duplicated message fails the check.
     */
    private fun shown(text: String, on: View = view) = ArrayList<View>().also {
        on.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.singleOrNull { it.visibility == View.VISIBLE }

    /** An ID mode whose engine refuses its licence, and a frame for it. */
    private fun refuseALicence() {
        // Sets up the ID module's content provider, which loads its libraries, before an ID mode
        // is created.
        Robolectric.setupContentProvider(IdLibraryLoaderContentProvider::class.java)
        IdCapture.forDataCaptureContext(context, IdCaptureSettings().apply {
            setSupportedDocuments(IdDocumentType.DL_VIZ)
            setProperty("licenseKey", "any-key")
            setProperty("licensee", "Test App")
        })
        // A blank 8 by 6 frame is pushed through the context, and the looper is idled so the
        // resulting status reaches the view.
        Frames.push(context, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theNativeSideShowsNotificationsAndHintsOverTheView() {
        // Time passes before the first hint: the view's hint preview must outlive a collection.
        System.gc()
        native.notificationPresenter.showNotification("Document found")
        native.hintPresenter.showHint("Move closer")
        repeat(100) {
            // Runs one queued main-looper task on each pass while either text is missing, for at
            // most 100 passes.
            if (shown("Document found") == null || shown("Move closer") == null) shadowOf(Looper.getMainLooper()).runOneTask()
        }

        // The notification's view carries the tag notification, which sets it apart from the hint.
        assertEquals("notification", shown("Document found")?.tag)
        assertNotNull(shown("Move closer"))
    }

    @Test
    fun aHiddenHintIsNoLongerShown() {
        native.hintPresenter.showHint("Hold still")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shown("Hold still"))
        native.hintPresenter.hideHint()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shown("Hold still"))
    }

    @Test
    fun aModeWhoseEngineRefusesItsLicenceShowsTheRefusalInTheStatusView() {
        refuseALicence()
        assertNotNull(shown("The licence key is not valid for Test App"))
    }

    @Test
    fun aViewMadeAfterTheStatusChangedShowsIt() {
        refuseALicence()
        // As after a screen rotation: a new view on the same context.
        val rotated = DataCaptureView.newInstance(activity, context).also(activity::setContentView)
        shadowOf(Looper.getMainLooper()).idle()
        // The new view picks up the status already set on the context, although it did not exist
        // when the refusal happened.
        assertNotNull(shown("The licence key is not valid for Test App", rotated))
    }

    @Test
    fun aCameraThatCannotSwitchOnIsAWarningInTheStatusView() {
        CoreLibraryLoader.ensureInitialized(activity)
        ShadowCamera.addCameraInfo(0, CameraInfo().apply { facing = CameraInfo.CAMERA_FACING_BACK })
        val camera = Camera.getCamera()!!
        // Camera2 camera "0", which the device does not have.
        camera.applySettings(CameraSettings().apply { setProperty("api", 2) })
        context.setFrameSource(camera)
        camera.switchToDesiredState(FrameSourceState.ON)
        // The failure reaches the view through posted work, so the looper is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shown("The camera could not be switched on"))
    }

    @Test
    fun controlsShowTheDefaultImagesInARowOrInAColumnWhenTheRowDoesNotFit() {
        val torch = ImageButton(activity)
        val switch = ImageButton(activity)
        view.addControl(torch)
        view.addControl(switch)
        fun orientationAt(width: Int): Int {
            // The width is exact; a height spec of 0 is UNSPECIFIED with size 0, so only the width
            // decides the layout.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0)
            return (torch.parent as LinearLayout).orientation
        }
        assertEquals(LinearLayout.HORIZONTAL, orientationAt(1000))
        // One pixel wider than a single button leaves no room for two side by side, so the
        // controls stack vertically.
        assertEquals(LinearLayout.VERTICAL, orientationAt(torch.measuredWidth + 1))
        // Both controls stay in one shared container, whichever way it is laid out, and measuring
        // wide again turns the column back into a row.
        assertSame(torch.parent, switch.parent)
        assertEquals(LinearLayout.HORIZONTAL, orientationAt(1000))

        val defaults = CameraControlDefaults()
        // current gives the drawable for the button's present state, so selecting the button
        // changes which resource is shown.
        fun shows(image: Int) = shadowOf(torch.drawable.current).createdFromResId == image
        assertTrue(shows(defaults.primaryImage))
        torch.isSelected = true
        // Selected shows the secondary image; unselected shows the primary one.
        assertTrue(shows(defaults.secondaryImage))

        view.removeControl(torch)
        assertNull(torch.parent)
    }
}

/*
 * Runs the capture libraries the way an app would, inside a Robolectric test. It builds one
 * DataCaptureContext and attaches an ID capture mode and a text capture mode with printing
 * listeners. A shadowed back camera then goes ON, gets one drawn NV21 frame with two printed
 * lines, and returns to STANDBY. Next it builds a second ID mode from JSON and prints its enabled
 * flag and whether it holds the same context. Last it parses a CapturedId from JSON and prints
 * each field of the VIZ/barcode comparison.
 */
package example

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Camera.CameraInfo
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.PlayedDevice
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureException
import com.belritra.datacapture.id.capture.IdCaptureListener
import com.belritra.datacapture.id.capture.IdCaptureSession
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.DateResult
import com.belritra.datacapture.id.data.IdDocumentType
import com.belritra.datacapture.id.internal.sdk.init.IdLibraryLoaderContentProvider
import com.belritra.datacapture.id.verification.aamvavizbarcode.AamvaVizBarcodeComparisonVerifier
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.capture.TextCaptureListener
import com.belritra.datacapture.text.capture.TextCaptureSession
import com.belritra.datacapture.text.capture.TextCaptureSettings
import com.belritra.datacapture.text.internal.sdk.init.TextLibraryLoaderContentProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera

/**
 * The library used as an app would, under Robolectric (the host). The host's part: start the
 * library's content providers as Android does at app start, and play the device: Robolectric's
 * camera gives the library's camera a preview frame with printed lines.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PlayedDevice.OpenedCamera::class])
@RunWith(RobolectricTestRunner::class)
class Example {

    @Test
    fun run() {
        Robolectric.setupContentProvider(IdLibraryLoaderContentProvider::class.java)
        Robolectric.setupContentProvider(TextLibraryLoaderContentProvider::class.java)
        val context = DataCaptureContext.create()

        // ID capture with the default engine, which is behind the OCR SDK's licence check.
        val idSettings = IdCaptureSettings().apply {
            // Only the DL_VIZ document type is requested from this mode.
            setSupportedDocuments(IdDocumentType.DL_VIZ)
            setProperty("licenseKey", "<your licence key>")
            setProperty("licensee", "Example App")
        }
        val idCapture = IdCapture.forDataCaptureContext(context, idSettings)
        idCapture.addListener(object : IdCaptureListener {
            // newlyCapturedId may be null; the safe call then makes the name print as null.
            override fun onIdCaptured(mode: IdCapture, session: IdCaptureSession, data: FrameData) =
                println("id: captured ${session.newlyCapturedId?.fullName}")
            // The as? cast gives null for any Throwable that isn't an IdCaptureException, so such
            // errors print a null kind with their message.
            override fun onErrorEncountered(mode: IdCapture, error: Throwable, session: IdCaptureSession, data: FrameData) =
                println("id: error ${(error as? IdCaptureException)?.kind}: ${error.message}")
        })

        // Text capture reading with the ML Kit backend.
        val textCapture = TextCapture.forDataCaptureContext(
            context, TextCaptureSettings.fromJson("""{"recognitionBackend":"mlKit"}""")
        )
        textCapture.addListener(object : TextCaptureListener {
            override fun onTextCaptured(mode: TextCapture, session: TextCaptureSession, data: FrameData) {
                // Each newly captured text is printed with its location reduced by box to two
                // integer corners.
                for (text in session.newlyCapturedTexts) println("text: ${text.value} at ${box(text.location)}")
            }
        })

        // The device's back camera gives the context its frames.
        ShadowCamera.addCameraInfo(0, CameraInfo().apply { facing = CameraInfo.CAMERA_FACING_BACK })
        // addCameraInfo above registers one back-facing camera with id 0; the !! throws if
        // getCamera still returns null.
        val camera = Camera.getCamera()!!
        context.setFrameSource(camera)
        camera.switchToDesiredState(FrameSourceState.ON)
        // The drawn bitmap is turned into NV21 bytes and pushed through Robolectric's shadow of
        // the opened camera, as if the device had produced a preview frame. This happens while the
        // source is ON, and the next line puts it back to STANDBY.
        shadowOf(PlayedDevice.OpenedCamera.last).invokePreviewCallback(PlayedDevice.nv21(frame("CAPTURE 42", "HELLO WORLD")))
        camera.switchToDesiredState(FrameSourceState.STANDBY)

        // The JSON names two document types and sets enabled to false, so the print below shows
        // whether isEnabled follows it.
        val fromJson = IdCapture.fromJson(
            context,
            """{"type":"idCapture","enabled":false,"settings":{"supportedDocuments":["dlViz","aamvaBarcode"]}}"""
        )
        // === compares identity, so true means the mode holds the very context passed in.
        println("mode from JSON: enabled=${fromJson.isEnabled()}, context kept=${fromJson.dataCaptureContext === context}")

        // A licence whose front side (VIZ) and AAMVA barcode differ in the name and the expiry date.
        val capturedId = CapturedId.fromJson(
            """{"vizResult": {"issuingCountryIso": "USA", "issuingJurisdictionIso": "CA",
                "documentNumber": "D1234567", "fullName": "Jane Doe",
                "dateOfBirth": {"day": 17, "month": 5, "year": 1990},
                "dateOfExpiry": {"day": 17, "month": 5, "year": 2031}},
              "aamvaBarcodeResult": {"issuingJurisdictionIso": "CA", "dictionary": {
                "DCG": "USA", "DAQ": "D1234567", "DCS": "DOE", "DAC": "JANE", "DAD": "ANN",
                "DBB": "05171990", "DBA": "05172030"}}}"""
        )
        // verify compares the VIZ fields of the parsed id with its barcode fields; each comparison
        // carries a check result and both values.
        val result = AamvaVizBarcodeComparisonVerifier.create().verify(capturedId)
        // mapOf keeps insertion order, so the checks print in the order listed here.
        val checks = mapOf(
            "issuingCountryIso" to result.issuingCountryIsoMatch,
            "issuingJurisdictionIso" to result.issuingJurisdictionIsoMatch,
            "documentNumbers" to result.documentNumbersMatch,
            "fullNames" to result.fullNamesMatch,
            "datesOfBirth" to result.datesOfBirthMatch,
            "datesOfExpiry" to result.datesOfExpiryMatch,
            "datesOfIssue" to result.datesOfIssueMatch,
        )
        println("VIZ/barcode: checksPassed=${result.checksPassed}")
        for ((name, check) in checks) {
            // show prints dates as day.month.year; for example, a DateResult of 17, 5, 1990 prints
            // as 17.5.1990.
            println("  $name ${check.checkResult} (VIZ ${show(check.vizValue)}, barcode ${show(check.aamvaBarcodeValue)})")
        }
    }

    /** Black lines of text on white, as a camera frame would show a printed page. */
    private fun frame(vararg lines: String): Bitmap {
        // The 640x480 ARGB bitmap becomes the single camera frame fed above.
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; isAntiAlias = true; textSize = 56f }
        // Baselines step by 160 px from 160 and start at x=60, so two lines land at y=160 and
        // y=320. A third line would sit on the 480-pixel bottom edge.
        lines.forEachIndexed { i, line -> canvas.drawText(line, 60f, 160f + i * 160f, paint) }
        return bitmap
    }

    /**
     * Values other than DateResult, null included, are returned unchanged and printed by the
     * string template.
     */
    private fun show(value: Any?) = if (value is DateResult) "${value.day}.${value.month}.${value.year}" else value

    /**
     * Only the upper-left and lower-right corners are shown, each coordinate truncated by toInt;
     * for example, 60.9 becomes 60.
     */
    private fun box(q: Quadrilateral) =
        "(${q.upperLeft.x.toInt()},${q.upperLeft.y.toInt()})-(${q.lowerRight.x.toInt()},${q.lowerRight.y.toInt()})"
}

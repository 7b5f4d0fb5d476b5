/*
 * Robolectric tests for the ID capture mode. Each test builds a mode on a fresh
 * DataCaptureContext, using either the in-memory EngineBackend or the mode's own backend, and then
 * pushes bitmaps through the context with Frames.push. Before each push, the test stores what the
 * engine should report: a result, a localized-only ID or an error. That choice decides which
 * listener callback follows. The shared listener appends event names, sessions, session JSON and
 * errors to lists in arrival order, and the asserts read them afterwards. setUp must initialize
 * the core library before it creates the context.
 */
package com.belritra.datacapture.id.capture

import android.graphics.Bitmap
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.VideoResolution
import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.IdDocumentType
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendError
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendErrorType
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedIdType
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference
import standin.core.Frames

@RunWith(RobolectricTestRunner::class)
class IdCaptureTest {

    /** Plays the recognition engine behind the mode: gives back what the test put in. */
    private class EngineBackend : NativeIdCaptureBackend() {
        /**
         * The three outputs are handed back exactly as stored. A test reassigns them between
         * pushes to pick the event for the next frame.
         */
        var result: NativeCapturedId? = null
        var localized: NativeLocalizedOnlyId? = null
        var error: NativeIdCaptureBackendError? = null
        /**
         * Counters let tests check how many frames reached the engine and how many resets the mode
         * asked for.
         */
        var frames = 0
        var resets = 0
        /**
         * Settings are ignored here, so a rejection for an unsupported document can only come from
         * the mode itself.
         */
        override fun updateSettings(settings: NativeIdCaptureSettings) = Unit
        override fun processFrame(imageBuffer: NativeImageBuffer) { frames++ }
        override fun getLastResult() = result
        override fun getLocalizedOnlyId() = localized
        override fun getLastError() = error
        override fun reset() { resets++ }
    }

    private val events = mutableListOf<String>()
    /**
     * Each entry holds the session, the frame data and the session JSON captured at that event.
     */
    private val sessions = mutableListOf<Triple<IdCaptureSession, FrameData, String>>()
    private val errors = mutableListOf<Throwable>()

    private val listener = object : IdCaptureListener {
        fun record(event: String, session: IdCaptureSession, data: FrameData) {
            events += event
            // The JSON is taken now because the mode hands the same session object to later events
            // (see the assertSame on the localized session). Only this string keeps what the
            // session held at this event.
            sessions += Triple(session, data, session.toJson())
        }
        override fun onIdCaptured(mode: IdCapture, session: IdCaptureSession, data: FrameData) = record("captured", session, data)
        override fun onIdLocalized(mode: IdCapture, session: IdCaptureSession, data: FrameData) = record("localized", session, data)
        override fun onIdRejected(mode: IdCapture, session: IdCaptureSession, data: FrameData) = record("rejected", session, data)
        override fun onErrorEncountered(mode: IdCapture, error: Throwable, session: IdCaptureSession, data: FrameData) {
            errors += error
            record("error", session, data)
        }
        // Observation events carry no session, so they only add to events. This puts "started" and
        // "stopped" around the frame events.
        override fun onObservationStarted(mode: IdCapture) { events += "started" }
        override fun onObservationStopped(mode: IdCapture) { events += "stopped" }
    }

    private lateinit var context: DataCaptureContext
    /**
     * The frame is a small 8x6 ARGB bitmap reused for every push. EngineBackend never reads the
     * buffer, so its content doesn't matter.
     */
    private val frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)
    /**
     * The same corners appear in the JSON location of the rejection test: (1,1), (5,1), (5,4),
     * (1,4).
     */
    private val quad = Quadrilateral(Point(1f, 1f), Point(5f, 1f), Point(5f, 4f), Point(1f, 4f))

    @Before
    fun setUp() {
        // The library must be initialized before DataCaptureContext.create is called.
        CoreLibraryLoader.ensureInitialized(RuntimeEnvironment.getApplication())
        context = DataCaptureContext.create()
    }

    /**
     * With no arguments, this passes an empty vararg to setSupportedDocuments.
     */
    private fun settings(vararg documents: IdDocumentType) = IdCaptureSettings().apply { setSupportedDocuments(*documents) }

    /**
     * The listener is added right away, so "started" is always the first entry in events for modes
     * built this way.
     */
    private fun engineMode(backend: EngineBackend, vararg documents: IdDocumentType) =
        IdCapture.forDataCaptureContext(context, settings(*documents), backend, null).also { it.addListener(listener) }

    @Test
    fun modeIsAddedToItsContextAndIsEnabledResetAndGivesCameraSettings() {
        val backend = EngineBackend()
        val mode = IdCapture.forDataCaptureContext(context, settings(IdDocumentType.DL_VIZ), backend, null)

        assertSame(context, mode.dataCaptureContext)
        assertTrue(mode.isEnabled())
        // A disabled mode passes nothing to its backend, so frames stays 0 until the mode is
        // enabled again.
        mode.setEnabled(false)
        Frames.push(context, frame)
        assertFalse(mode.isEnabled())
        assertEquals(0, backend.frames)
        mode.setEnabled(true)
        Frames.push(context, frame)
        assertEquals(1, backend.frames)
        // reset is forwarded to the backend once per call.
        mode.reset()
        assertEquals(1, backend.resets)
        // The two-argument overload with a null context gives a mode that reports no context.
        assertNull(IdCapture.forDataCaptureContext(null, settings()).dataCaptureContext)

        val camera = IdCapture.createRecommendedCameraSettings()
        assertEquals(VideoResolution.FULL_HD, camera.preferredResolution)
        assertEquals(FocusGestureStrategy.MANUAL_UNTIL_CAPTURE, camera.focusGestureStrategy)
    }

    @Test
    fun aModeRemovedFromItsContextGetsNoMoreFrames() {
        val backend = EngineBackend()
        val mode = engineMode(backend, IdDocumentType.DL_VIZ)
        Frames.push(context, frame)
        // Removing the mode from its own context detaches it. The second push is not counted, and
        // dataCaptureContext becomes null.
        context.removeMode(mode)
        Frames.push(context, frame)
        assertEquals(1, backend.frames)
        assertNull(mode.dataCaptureContext)
    }

    @Test
    fun anotherContextRemovingTheModeLeavesItOnItsOwn() {
        val backend = EngineBackend()
        val mode = engineMode(backend, IdDocumentType.DL_VIZ)
        // A context the mode was never added to has nothing to remove. The mode keeps both its
        // context and its frames.
        DataCaptureContext.create().removeMode(mode)
        Frames.push(context, frame)
        assertEquals(1, backend.frames)
        assertSame(context, mode.dataCaptureContext)
    }

    @Test
    fun listenersObserveUntilRemovedAndGetTheSessionOfEachFrame() {
        val backend = EngineBackend()
        val mode = engineMode(backend, IdDocumentType.DL_VIZ)
        // The same listener is added a second time. The expected events show one "started" and one
        // "captured" per frame, so the duplicate is not registered twice.
        mode.addListener(listener)

        // The result is written as JSON and unwrapped to its native form, as the engine would
        // return it.
        backend.result = CapturedId.fromJson("""{"vizResult": {"firstName": "Anna", "documentType": "DRIVING_LICENSE"}}""").nativeImpl
        Frames.push(context, frame)
        val (captured, data, capturedJson) = sessions.last()
        assertEquals("Anna", captured.newlyCapturedId!!.firstName)
        val capturedFrame = captured.frameSequenceId
        // The session and its JSON snapshot carry the same frame sequence id.
        assertEquals(capturedFrame, JSONObject(capturedJson).getLong("frameSequenceId"))
        assertEquals("Anna", JSONObject(capturedJson).getJSONObject("newlyCapturedId").getJSONObject("vizResult").getString("firstName"))
        assertEquals(data, sessions.last().second)

        // Clearing the result leaves only the localized ID set, so the next frame raises
        // "localized" rather than "captured".
        backend.result = null
        backend.localized = NativeLocalizedOnlyId.create(NativeLocalizedIdType.VIZ).apply { location = quad }
        Frames.push(context, frame)
        // The mode's one session now describes this frame.
        val localized = sessions.last().first
        assertSame(captured, localized)
        assertEquals(quad, localized.newlyLocalizedOnlyId!!.location)
        assertNull(localized.newlyCapturedId)
        // The sequence id grows by one per pushed frame. If the captured frame was N, this frame
        // is N + 1.
        assertEquals(capturedFrame + 1, localized.frameSequenceId)

        // The first removal raises "stopped". The second removal does nothing, and the third frame
        // reaches no listener.
        mode.removeListener(listener)
        mode.removeListener(listener)
        Frames.push(context, frame)
        assertEquals(listOf("started", "captured", "localized", "stopped"), events)
    }

    @Test
    fun aRunningCaptureKeepsNoFrameThatNothingElseHolds() {
        // localized stays set, so every pushed frame ends in an onIdLocalized call.
        val backend = EngineBackend().apply { localized = NativeLocalizedOnlyId.create(NativeLocalizedIdType.VIZ) }
        val mode = IdCapture.forDataCaptureContext(context, settings(IdDocumentType.DL_VIZ), backend, null)
        // Weak references show whether a FrameData stays reachable once its callback has returned.
        val frames = mutableListOf<WeakReference<FrameData>>()
        val modes = mutableListOf<IdCapture>()
        mode.addListener(object : IdCaptureListener {
            override fun onIdLocalized(mode: IdCapture, session: IdCaptureSession, data: FrameData) {
                modes += mode
                frames += WeakReference(data)
            }
        })

        repeat(3) { Frames.push(context, frame) }
        // Up to five collections are requested, stopping as soon as every recorded frame has been
        // collected.
        repeat(5) { if (frames.any { it.get() != null }) System.gc() }
        Frames.push(context, frame)

        // Only the first three references must be cleared. The fourth frame's data is left out of
        // this check.
        assertTrue(frames.take(3).all { it.get() == null })
        // The mode's native object is still held, so each event still gives the app's own mode.
        assertEquals(4, modes.size)
        modes.forEach { assertSame(mode, it) }
    }

    @Test
    fun anIdOfADocumentThatIsNotSupportedIsRejectedAtItsLocation() {
        val backend = EngineBackend()
        // DL_VIZ and AAMVA_BARCODE are supported, so an MRZ-only result is rejected and an AAMVA
        // barcode result is captured.
        engineMode(backend, IdDocumentType.DL_VIZ, IdDocumentType.AAMVA_BARCODE)
        val location = """{"upperLeft": {"x": 1, "y": 1}, "upperRight": {"x": 5, "y": 1},
            "lowerRight": {"x": 5, "y": 4}, "lowerLeft": {"x": 1, "y": 4}}"""

        backend.result = CapturedId.fromJson("""{"location": $location, "mrzResult": {"documentCode": "P"}}""").nativeImpl
        Frames.push(context, frame)
        backend.result = CapturedId.fromJson("""{"aamvaBarcodeResult": {"iin": "636000"}}""").nativeImpl
        Frames.push(context, frame)

        assertEquals(listOf("started", "rejected", "captured"), events)
        val rejectedJson = JSONObject(sessions[0].third)
        // A rejected ID shows up under newlyRejectedId, and the session JSON has no captured ID.
        assertTrue(rejectedJson.has("newlyRejectedId"))
        assertFalse(rejectedJson.has("newlyCapturedId"))
        assertEquals("636000", sessions[1].first.newlyCapturedId!!.aamvaBarcode!!.iin)
    }

    @Test
    fun eachBackendErrorReachesTheAppAsAnIdCaptureExceptionOfItsKind() {
        val backend = EngineBackend()
        engineMode(backend, IdDocumentType.DL_VIZ)
        // The result stays set throughout, yet each error frame leaves newlyCapturedId null. The
        // error wins over a result from the same frame.
        backend.result = CapturedId.fromJson("""{"vizResult": {"firstName": "Anna"}}""").nativeImpl

        // Each backend error type must reach the app with a Kind of the same name and the
        // backend's message unchanged.
        for (type in NativeIdCaptureBackendErrorType.values()) {
            backend.error = NativeIdCaptureBackendError.create(type, "failed: $type")
            Frames.push(context, frame)
            val error = errors.last() as IdCaptureException
            assertEquals(type.name, error.kind.name)
            assertEquals("failed: $type", error.message)
            assertNull(sessions.last().first.newlyCapturedId)
        }
        // List(3) ties this check to exactly three backend error types. Adding an error type
        // changes the expected events.
        assertEquals(listOf("started") + List(3) { "error" }, events)
    }

    @Test
    fun framesReachTheBlinkIdBackendWhoseLicenceRefusalIsAnInitializationError() {
        // No backend is injected here, so the key and licensee go to the mode's own backend as
        // settings properties.
        val withKey = settings(IdDocumentType.DL_VIZ).apply {
            setProperty("licenseKey", "any-key")
            setProperty("licensee", "someone")
        }
        // The first mode's frame fails with an initialization error whose message names the
        // licensee.
        IdCapture.forDataCaptureContext(context, withKey).addListener(listener)
        Frames.push(context, frame)
        // A fresh context keeps the second mode's frame apart from the first mode. The second
        // mode, which has no key, also ends in an initialization error.
        context = DataCaptureContext.create()
        IdCapture.forDataCaptureContext(context, settings(IdDocumentType.DL_VIZ)).addListener(listener)
        Frames.push(context, frame)

        assertEquals(listOf("started", "error", "started", "error"), events)
        val refused = errors.map { it as IdCaptureException }
        assertEquals(listOf(IdCaptureException.Kind.INITIALIZATION_ERROR, IdCaptureException.Kind.INITIALIZATION_ERROR), refused.map { it.kind })
        assertEquals("The licence key is not valid for someone", refused[0].message)
        // The session JSON reports the error under "error" with the kind's name as its type.
        assertEquals("INITIALIZATION_ERROR", JSONObject(sessions[0].third).getJSONObject("error").getString("type"))
    }
}

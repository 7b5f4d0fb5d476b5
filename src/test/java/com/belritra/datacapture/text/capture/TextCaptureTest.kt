/*
 * Drives TextCapture end to end on frames drawn by TextFrames and pushed through a context. A
 * shared listener records each session's new texts with their locations, the frame sequence id and
 * the session JSON. Modes are built through mode(), which adds the listener and holds the mode.
 * Native state, such as the chosen backend and the last error, is read through Handles. Tests
 * cover reading and writing settings, choosing the backend by key, the default backend's licence
 * failure, feedback sound and vibration, box mapping in each direction, the duplicate filter and
 * the minimum line height.
 */
package com.belritra.datacapture.text.capture

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Vibrator
import android.provider.Settings
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.Direction
import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.area.NoLocationSelection
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.time.TimeInterval
import com.belritra.datacapture.text.TextFrames
import com.belritra.datacapture.text.feedback.TextCaptureFeedback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource
import standin.core.Frames
import standin.core.Handles
import standin.text.ShadowNativeTextCapture.TextCaptureState
import java.time.Duration

/**
 * Native graphics make Bitmap and Canvas really rasterize, so the frames contain actual dark
 * pixels for recognition and for TextFrames.ink.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class TextCaptureTest {
    private lateinit var context: DataCaptureContext
    /** Texts, frame sequence id and JSON of each session, read in the callback. */
    private val captured = mutableListOf<Triple<List<Pair<String, Quadrilateral>>, Long, String>>()
    private val listener = object : TextCaptureListener {
        override fun onTextCaptured(mode: TextCapture, session: TextCaptureSession, data: FrameData) {
            captured += Triple(session.newlyCapturedTexts.map { it.value to it.location }, session.frameSequenceId, session.toJson())
        }
    }
    /** Held here: the native side keeps a mode only weakly. */
    private val modes = mutableListOf<TextCapture>()

    @Before
    fun setUp() {
        CoreLibraryLoader.ensureInitialized(RuntimeEnvironment.getApplication())
        // Each test starts with a fresh context. Tests that need one mode at a time replace it
        // mid-test, so later frames reach only the newest mode.
        context = DataCaptureContext.create()
    }

    /**
     * Every mode built here gets the shared listener and is added to modes.
     */
    private fun mode(json: String) =
        TextCapture.forDataCaptureContext(context, TextCaptureSettings.fromJson(json)).also {
            it.addListener(listener)
            modes += it
        }

    /**
     * Exposes the native side's state for the mode, including the backend it chose and its last
     * error message.
     */
    private fun state(mode: TextCapture): TextCaptureState = Handles.stateOf(mode._impl())

    /** The device: [sound] playable, and the ringer not muted. */
    private fun playable(sound: Uri) {
        val app = RuntimeEnvironment.getApplication()
        // Registers the URI with ShadowMediaPlayer with a 500 ms duration and no preparation
        // delay, so a player can be prepared for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), ShadowMediaPlayer.MediaInfo(500, 0))
        app.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_RING, 5, 0)
    }

    private fun assertNear(expected: FloatArray, actual: FloatArray) {
        // Each of the four edges may be up to 8 px off. The message prints both boxes when an edge
        // is outside that range.
        for (i in 0..3) assertEquals("${expected.toList()} vs ${actual.toList()}", expected[i], actual[i], 8f)
    }

    @Test
    fun createsModeFromSettingsAndKeepsWhatIsSet() {
        // A plain number for duplicateFilter is read as milliseconds: 250 becomes 250 ms.
        val settings = TextCaptureSettings.fromJson("""{"recognitionDirection":"topToBottom","duplicateFilter":250}""")
        assertEquals(Direction.TOP_TO_BOTTOM, settings.recognitionDirection)
        assertEquals(250L, settings.duplicateFilter.asMillis())
        // updateFromJson changes the existing settings object in place instead of returning a new
        // one.
        settings.updateFromJson("""{"recognitionDirection":"rightToLeft","locationSelection":{"type":"none"}}""")
        assertEquals(Direction.RIGHT_TO_LEFT, settings.recognitionDirection)
        settings.duplicateFilter = TimeInterval.millis(1500)
        settings.locationSelection = NoLocationSelection()
        settings.setProperty("licensee", "someone")
        settings.setProperty("combineCapturedTextsIntoSingleResult", true)
        assertEquals(1500L, settings.duplicateFilter.asMillis())
        // Once NoLocationSelection is set, the native settings hold a location selection object.
        assertNotNull(settings._impl().getLocationSelection())
        assertEquals("someone", settings.getProperty("licensee"))
        assertEquals(true, settings.getProperty("combineCapturedTextsIntoSingleResult"))
        // An unknown property name reads back as null instead of throwing.
        assertEquals(null, settings.getProperty("unknown"))

        val mode = TextCapture.forDataCaptureContext(context, settings)
        assertEquals(context, mode.dataCaptureContext)
        mode.setEnabled(false)
        assertFalse(mode.isEnabled())
        mode.setPointOfInterest(PointWithUnit(0.2f, 0.3f, MeasureUnit.FRACTION))
        assertEquals(PointWithUnit(0.2f, 0.3f, MeasureUnit.FRACTION), mode.getPointOfInterest())
        var applied = false
        // The callback has already run when applySettings returns, so applied can be checked right
        // away.
        mode.applySettings(TextCaptureSettings.fromJson("{}")) { applied = true }
        assertTrue(applied)
        assertEquals(
            FocusGestureStrategy.MANUAL_UNTIL_CAPTURE,
            TextCapture.createRecommendedCameraSettings().focusGestureStrategy
        )
    }

    @Test
    fun choosesTheOcrBackendByKey() {
        // Builds a mode from json and returns the simple class name of the backend its native side
        // chose.
        fun backend(json: String) = state(mode(json)).backend.javaClass.simpleName
        // A missing recognitionBackend, the explicitly named one with a licence key, and an
        // unrecognised name all give the same class. Only the last key selects another backend.
        assertEquals("MicroblinkOcrBackend", backend("{}"))
        assertEquals("MicroblinkOcrBackend", backend("""{"recognitionBackend":"belritraOcr","licenseKey":"k"}"""))
        assertEquals("MicroblinkOcrBackend", backend("""{"recognitionBackend":"other"}"""))
        assertEquals("GoogleOcrBackend", backend("""{"recognitionBackend":"mlKit"}"""))
    }

    @Test
    fun defaultBackendRefusedByTheLicenceCheckGivesNoText() {
        // With no key and with a key plus licensee, the default backend's licence check fails on
        // the first frame.
        for (json in listOf("{}", """{"licenseKey":"any-key","licensee":"someone"}""")) {
            val mode = mode(json)
            Frames.push(context, TextFrames.frame(0f, "CAPTURE 42" to 56f))
            // The failure is recorded as the mode's last error message, and no result reaches the
            // listener.
            assertEquals("Invalid license key", state(mode).lastErrorMessage)
            // A fresh context for each round, so the next push reaches only the next mode.
            context = DataCaptureContext.create()
        }
        assertTrue(captured.isEmpty())
    }

    @Test
    fun printedTextIsCapturedWithItsLocationAndFeedback() {
        // Makes the default notification sound playable, so the success feedback can load its
        // ringtone.
        playable(Settings.System.DEFAULT_NOTIFICATION_URI)
        val mode = mode("""{"recognitionBackend":"mlKit"}""")
        // The feedback's sound is loaded before it can emit, and freed when the mode drops it.
        val success = mode.feedback.success
        // Kept in a local before the feedback is replaced, so its playing state can still be
        // checked after the mode drops it.
        val sound = success.ringtone!!
        val frame = TextFrames.frame(0f, "CAPTURE 42" to 56f)
        Frames.push(context, frame)
        // Both pushes produce a result, and the second result must carry the next sequence id.
        Frames.push(context, frame)
        // With the listener removed, the third push adds nothing, so captured stays at 2.
        mode.removeListener(listener)
        Frames.push(context, frame)

        assertEquals(2, captured.size)
        val (texts, frameSequenceId, sessionJson) = captured[1]
        assertEquals("CAPTURE 42", texts.single().first)
        // The text's location, mapped back into frame pixels, must enclose the drawn ink to within
        // 8 px on each edge.
        assertNear(TextFrames.ink(frame), TextFrames.bounds(texts.single().second))
        assertEquals(captured[0].second + 1, frameSequenceId)
        val json = JSONObject(sessionJson)
        assertEquals("CAPTURE 42", json.getJSONArray("newlyCapturedTexts").getJSONObject(0).getString("value"))
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The vibrator shadow records 100 ms for the default success feedback.
        assertEquals(100L, shadowOf(vibrator).milliseconds)
        assertTrue(sound.isPlaying)
        mode.feedback = TextCaptureFeedback()
        assertFalse(sound.isPlaying)
        assertNull(success.ringtone)
    }

    @Test
    fun aSuccessFeedbackSetOnARunningModePlaysItsSound() {
        playable(Settings.System.DEFAULT_RINGTONE_URI)
        val mode = mode("""{"recognitionBackend":"mlKit"}""")
        // The new Feedback uses the ringtone URI made playable above. It is assigned while the
        // mode exists, and must still load and play its sound on the next capture.
        mode.feedback.success = Feedback(350, Settings.System.DEFAULT_RINGTONE_URI)
        Frames.push(context, TextFrames.frame(0f, "CAPTURE 42" to 56f))
        assertTrue(mode.feedback.success.ringtone!!.isPlaying)
    }

    @Test
    fun mapsTheBoxBackIntoTheFrameInEachDirection() {
        // Each direction is paired with a canvas turn in degrees clockwise, for example 90 for
        // topToBottom and 180 for rightToLeft. Each case is checked to be read correctly in its
        // direction.
        val turns = mapOf("leftToRight" to 0f, "rightToLeft" to 180f, "bottomToTop" to -90f, "topToBottom" to 90f)
        for ((direction, degrees) in turns) {
            captured.clear()
            // A fresh mode for each direction. Earlier modes remain in modes but sit on replaced
            // contexts and get no further frames.
            mode("""{"recognitionBackend":"mlKit","recognitionDirection":"$direction"}""")
            val frame = TextFrames.frame(degrees, "CAPTURE 42" to 56f)
            Frames.push(context, frame)
            assertEquals(direction, "CAPTURE 42", captured.single().first.single().first)
            // The box must come back in unrotated frame coordinates and match the ink of the
            // rotated text.
            assertNear(TextFrames.ink(frame), TextFrames.bounds(captured.single().first.single().second))
            context = DataCaptureContext.create()
        }
    }

    @Test
    fun duplicateFilterHoldsARepeatedTextBackForItsTime() {
        // With a 1000 ms window, pushing the same text again at once is held back.
        mode("""{"recognitionBackend":"mlKit","duplicateFilter":1000}""")
        val frame = TextFrames.frame(0f, "CAPTURE 42" to 56f)
        Frames.push(context, frame)
        Frames.push(context, frame)
        assertEquals(1, captured.size)
        // Moving the clock 1001 ms takes it just past the window, so the same text is reported
        // again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1001))
        Frames.push(context, frame)
        assertEquals(2, captured.size)
    }

    @Test
    fun linesBelowTheMinimumHeightAreDropped() {
        // The threshold 0.06 keeps the line drawn at size 72 and drops the one drawn at size 22.
        mode("""{"recognitionBackend":"mlKit","minimumLineHeight":0.06}""")
        Frames.push(context, TextFrames.frame(0f, "LARGE" to 72f, "small print" to 22f))
        assertEquals(listOf("LARGE"), captured.single().first.map { it.first })
        // Combined into one result: a frame whose lines are all dropped is no failed recognition.
        context = DataCaptureContext.create()
        // A threshold of 0.5 is above any line in the frame, so every line is dropped.
        val settings = TextCaptureSettings.fromJson("""{"recognitionBackend":"mlKit","minimumLineHeight":0.5}""")
        settings.setProperty("combineCapturedTextsIntoSingleResult", true)
        // Built without mode(), so this mode has no listener. The check rests on lastErrorMessage,
        // and captured only shows that no other result arrived.
        val combined = TextCapture.forDataCaptureContext(context, settings).also { modes += it }
        Frames.push(context, TextFrames.frame(0f, "CAPTURE 42" to 56f))
        assertNull(state(combined).lastErrorMessage)
        assertEquals(1, captured.size)
    }
}

/*
 * Tests JSON deserialization of the ID capture mode, its settings and its overlay. RecordingHelper
 * delegates to the real helper but logs each create call, and the listener logs each started and
 * finished event together with the object and JSON it carried. Both write to shared lists in call
 * order. The tests check that order, that the same objects pass through the events, which JSON
 * each event saw, and the values that end up set. They also cover IdCapture.fromJson, in-place
 * updates, and the warnings list for keys that go unused.
 */
package com.belritra.datacapture.id.capture.serialization

import android.graphics.Bitmap
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureListener
import com.belritra.datacapture.id.capture.IdCaptureSession
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.data.IdDocumentType
import com.belritra.datacapture.id.data.SupportedSides
import com.belritra.datacapture.id.ui.IdLayout
import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import com.belritra.datacapture.id.ui.IdLayoutStyle
import com.belritra.datacapture.id.ui.overlay.IdCaptureOverlay
import java.util.EnumSet
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.core.Frames

@RunWith(RobolectricTestRunner::class)
class IdCaptureDeserializerTest {
    /**
     * The settings JSON lists two documents and both sides, and adds a free-form "retries"
     * property that is read back through getProperty.
     */
    private val settingsJson = """{"supportedDocuments": ["dlViz", "aamvaBarcode"], "supportedSides": "frontAndBack",
        "properties": {"retries": 5}}"""
    /**
     * "enabled": false shows that the mode JSON is applied: the mode is enabled unless told
     * otherwise.
     */
    private val modeJson = """{"type": "idCapture", "enabled": false, "settings": $settingsJson}"""

    /** Helper calls and listener events in order, and what they carried. */
    private val log = mutableListOf<String>()
    /**
     * Only listener events add to objects and jsons, so their indexes count events alone. For
     * example, objects[0] is the first event, not the first log entry.
     */
    private val objects = mutableListOf<Any>()
    private val jsons = mutableListOf<String>()

    /**
     * Class delegation sends every helper method not overridden here straight to the real helper.
     * The three creators add their log entry after the real call, so the entry follows the
     * object's creation.
     */
    private inner class RecordingHelper(
        private val inner: IdCaptureDeserializer.Helper = IdCaptureDeserializer.Helper(),
    ) : IdCaptureDeserializerHelper by inner {
        override fun createSettings() = inner.createSettings().also { log += "createSettings" }
        override fun createMode(context: DataCaptureContext, settings: IdCaptureSettings) =
            inner.createMode(context, settings).also { log += "createMode" }
        override fun createOverlay(mode: IdCapture) = inner.createOverlay(mode).also { log += "createOverlay" }
    }

    private val listener = object : IdCaptureDeserializerListener {
        fun record(event: String, x: Any, json: JsonValue) {
            log += event
            objects += x
            // The JSON is turned into text at event time, so the snapshot keeps what this event
            // was given.
            jsons += json.toJson()
        }
        override fun onModeDeserializationStarted(deserializer: IdCaptureDeserializer, mode: IdCapture, json: JsonValue) =
            record("modeStarted", mode, json)
        override fun onModeDeserializationFinished(deserializer: IdCaptureDeserializer, mode: IdCapture, json: JsonValue) =
            record("modeFinished", mode, json)
        override fun onSettingsDeserializationStarted(
            deserializer: IdCaptureDeserializer, settings: IdCaptureSettings, json: JsonValue
        ) = record("settingsStarted", settings, json)
        override fun onSettingsDeserializationFinished(
            deserializer: IdCaptureDeserializer, settings: IdCaptureSettings, json: JsonValue
        ) = record("settingsFinished", settings, json)
        override fun onOverlayDeserializationStarted(
            deserializer: IdCaptureDeserializer, overlay: IdCaptureOverlay, json: JsonValue
        ) = record("overlayStarted", overlay, json)
        override fun onOverlayDeserializationFinished(
            deserializer: IdCaptureDeserializer, overlay: IdCaptureOverlay, json: JsonValue
        ) = record("overlayFinished", overlay, json)
    }

    private lateinit var context: DataCaptureContext
    private lateinit var deserializer: IdCaptureDeserializer

    @Before
    fun setUp() {
        CoreLibraryLoader.ensureInitialized(RuntimeEnvironment.getApplication())
        context = DataCaptureContext.create()
        // The deserializer gets the recording helper, so creations and events land in the same
        // log.
        deserializer = IdCaptureDeserializer(RecordingHelper()).also { it.listener = listener }
    }

    /**
     * Both strings are parsed and written back out with org.json, so differences in whitespace
     * don't count.
     */
    private fun assertSameJson(expected: String, actual: String) =
        assertEquals(JSONObject(expected).toString(), JSONObject(actual).toString())

    @Test
    fun fromJsonAddsTheModeToTheContext() {
        // The static entry point adds the mode to the given context and applies the "enabled"
        // value from the JSON.
        val mode = IdCapture.fromJson(context, modeJson)

        assertSame(context, mode.dataCaptureContext)
        assertFalse(mode.isEnabled())
    }

    @Test
    fun aModeFromJsonKeepsItsLicenceAndEndsInTheLicenceRefusal() {
        // Licence properties given in JSON reach the backend the same way setProperty does in the
        // capture tests.
        val mode = IdCapture.fromJson(context, """{"type": "idCapture", "settings": {"supportedDocuments": ["dlViz"],
            "properties": {"licenseKey": "any-key", "licensee": "someone"}}}""")
        val errors = mutableListOf<Pair<IdCapture, Throwable>>()
        mode.addListener(object : IdCaptureListener {
            override fun onErrorEncountered(mode: IdCapture, error: Throwable, session: IdCaptureSession, data: FrameData) {
                errors += mode to error
            }
        })

        Frames.push(context, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888))

        // One frame gives exactly one error, and the listener receives the same mode instance that
        // fromJson returned.
        assertSame(mode, errors.single().first)
        assertEquals("The licence key is not valid for someone", errors.single().second.message)
    }

    @Test
    fun modeEventsComeForWhatTheHelperMadeWithTheJsonUsed() {
        val mode = deserializer.modeFromJson(context, modeJson)

        // The settings are built and their events finish before the mode is created, and the mode
        // events come only after createMode.
        assertEquals(
            listOf("createSettings", "settingsStarted", "settingsFinished", "createMode", "modeStarted", "modeFinished"),
            log
        )
        // The objects are, in order, from settingsStarted, settingsFinished, modeStarted and
        // modeFinished.
        val settings = objects[0] as IdCaptureSettings
        assertSame(settings, objects[1])
        assertSame(mode, objects[2])
        assertSame(mode, objects[3])
        // The settings events saw only the nested settings object, while the mode events saw the
        // whole mode JSON.
        assertSameJson(settingsJson, jsons[0])
        assertSameJson(modeJson, jsons[3])
        assertEquals(EnumSet.of(IdDocumentType.DL_VIZ, IdDocumentType.AAMVA_BARCODE), settings.getSupportedDocuments())
        assertEquals(SupportedSides.FRONT_AND_BACK, settings.supportedSides)
        // The JSON number 5 comes back as an Int that equals 5.
        assertEquals(5, settings.getProperty("retries"))
        // Every key in the mode JSON was used, so there are no warnings.
        assertTrue(deserializer.warnings.isEmpty())
    }

    @Test
    fun settingsAreCreatedOrUpdatedInPlace() {
        val created = deserializer.settingsFromJson(settingsJson)
        assertEquals(listOf("createSettings", "settingsStarted", "settingsFinished"), log)
        assertSame(created, objects[0])
        log.clear()

        // An update skips createSettings and returns the object passed in. Only the keys present
        // change, so supportedSides keeps its value from the first JSON.
        val updated = deserializer.updateSettingsFromJson(created, """{"supportedDocuments": ["passportMrz"]}""")

        assertSame(created, updated)
        assertEquals(listOf("settingsStarted", "settingsFinished"), log)
        assertEquals(EnumSet.of(IdDocumentType.PASSPORT_MRZ), updated.getSupportedDocuments())
        assertEquals(SupportedSides.FRONT_AND_BACK, updated.supportedSides)
    }

    @Test
    fun overlayIsCreatedForTheModeOrUpdatedInPlace() {
        val mode = IdCapture.forDataCaptureContext(context, IdCaptureSettings())
        // fillColor "#11223344" is read as the int 0x11223344, and the strokeWidth of 3 becomes
        // 3f.
        val overlayJson = """{"type": "idCapture", "idLayoutStyle": "square", "idLayout": "td1",
            "capturedBrush": {"fillColor": "#11223344", "strokeColor": "#FF00FF00", "strokeWidth": 3}}"""

        val overlay = deserializer.overlayFromJson(mode, overlayJson)

        assertEquals(listOf("createOverlay", "overlayStarted", "overlayFinished"), log)
        assertSame(overlay, objects[0])
        // jsons[1] belongs to overlayFinished.
        assertSameJson(overlayJson, jsons[1])
        assertEquals(IdLayoutStyle.SQUARE, overlay.idLayoutStyle)
        assertEquals(IdLayout.TD1, overlay.idLayout)
        assertEquals(0x11223344, overlay.capturedBrush.fillColor)
        assertEquals(3f, overlay.capturedBrush.strokeWidth)
        log.clear()

        // Only the line style is given, so the SQUARE layout style set earlier stays.
        val updated = deserializer.updateOverlayFromJson(overlay, """{"idLayoutLineStyle": "bold"}""")

        assertSame(overlay, updated)
        assertEquals(listOf("overlayStarted", "overlayFinished"), log)
        assertEquals(IdLayoutLineStyle.BOLD, updated.idLayoutLineStyle)
        assertEquals(IdLayoutStyle.SQUARE, updated.idLayoutStyle)
    }

    @Test
    fun keysNotUsedAreWarnedOfUntilTheNextCall() {
        // "colour" in the mode and "speed" in the settings match no property, and each leads to a
        // warning.
        deserializer.modeFromJson(
            context, """{"type": "idCapture", "colour": "red", "settings": {"supportedSides": "frontOnly", "speed": 2}}"""
        )

        // The settings warning comes first because the settings are read before the mode finishes.
        assertEquals(2, deserializer.warnings.size)
        assertTrue(deserializer.warnings[0].contains("\"speed\" in settings"))
        assertTrue(deserializer.warnings[1].contains("\"colour\" in mode"))

        // Every new deserializer call clears the warnings of the previous one.
        deserializer.settingsFromJson(settingsJson)
        assertTrue(deserializer.warnings.isEmpty())
    }
}

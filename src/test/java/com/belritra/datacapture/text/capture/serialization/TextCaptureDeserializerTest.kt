/*
 * Tests TextCaptureDeserializer: building a mode, an overlay or settings from JSON, updating
 * existing objects, and the listener hooks fired along the way. setUp installs a listener that
 * records each hook's name together with the object it received, so tests can check both order and
 * identity. Keys the deserializer does not use appear in warnings, and a later call that has none
 * leaves the list empty.
 */
package com.belritra.datacapture.text.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.Direction
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NoViewfinder
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.text.capture.TextCapture
import com.belritra.datacapture.text.capture.TextCaptureSettings
import com.belritra.datacapture.text.ui.TextCaptureOverlay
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

@RunWith(RobolectricTestRunner::class)
class TextCaptureDeserializerTest {
    private lateinit var context: DataCaptureContext
    /**
     * JUnit creates a new instance of the class for each test, so the deserializer, its listener
     * and events start fresh every time.
     */
    private val deserializer = TextCaptureDeserializer()
    private val events = mutableListOf<Pair<String, Any>>()

    @Before
    fun setUp() {
        CoreLibraryLoader.ensureInitialized(RuntimeEnvironment.getApplication())
        context = DataCaptureContext.create()
        deserializer.listener = object : TextCaptureDeserializerListener {
            override fun onModeDeserializationStarted(deserializer: TextCaptureDeserializer, mode: TextCapture, json: JsonValue) {
                events += "mode started" to mode
            }

            override fun onModeDeserializationFinished(deserializer: TextCaptureDeserializer, mode: TextCapture, json: JsonValue) {
                events += "mode finished" to mode
            }

            override fun onSettingsDeserializationStarted(deserializer: TextCaptureDeserializer, settings: TextCaptureSettings, json: JsonValue) {
                events += "settings started" to settings
            }

            override fun onSettingsDeserializationFinished(deserializer: TextCaptureDeserializer, settings: TextCaptureSettings, json: JsonValue) {
                events += "settings finished" to settings
            }

            override fun onOverlayDeserializationStarted(deserializer: TextCaptureDeserializer, overlay: TextCaptureOverlay, json: JsonValue) {
                events += "overlay started" to overlay
            }

            override fun onOverlayDeserializationFinished(deserializer: TextCaptureDeserializer, overlay: TextCaptureOverlay, json: JsonValue) {
                events += "overlay finished" to overlay
            }
        }
    }

    @Test
    fun modeComesFromJsonWithItsSettingsFeedbackAndWarnings() {
        // The mode JSON nests settings and feedback, and also carries one key, "color", that no
        // part uses.
        val mode = deserializer.modeFromJson(
            context,
            """{"enabled":false,"settings":{"recognitionDirection":"bottomToTop","duplicateFilter":500},
               "feedback":{"success":{"vibration":30}},"color":"red"}"""
        )
        // Both settings hooks fire before the mode hooks, so the settings are complete before the
        // mode is built from them.
        assertEquals(listOf("settings started", "settings finished", "mode started", "mode finished"), events.map { it.first })
        // The mode passed to "mode started" is the same object that modeFromJson returns.
        assertSame(mode, events[2].second)
        // The built settings can be reached only through the recorded events; index 1 is "settings
        // finished".
        val settings = events[1].second as TextCaptureSettings
        assertEquals(Direction.BOTTOM_TO_TOP, settings.recognitionDirection)
        assertEquals(500L, settings.duplicateFilter.asMillis())
        assertFalse(mode.isEnabled())
        // Vibration 30 under feedback.success reaches the mode as 30 ms of vibration.
        assertEquals(30L, mode.feedback.success.vibrationMillis)
        // The unused key is reported by name as a warning instead of failing the parse.
        assertEquals(listOf("Unused key: color"), deserializer.warnings)
        assertEquals(context, mode.dataCaptureContext)

        // The update works on the existing mode. It has no unused key, so the earlier warning is
        // gone afterwards.
        deserializer.updateModeFromJson(mode, """{"enabled":true}""")
        assertTrue(mode.isEnabled())
        assertTrue(deserializer.warnings.isEmpty())
    }

    @Test
    fun overlayAndSettingsComeFromJsonAndUpdate() {
        // Built through TextCapture.fromJson, not this deserializer. events is cleared so only the
        // overlay's hooks are checked.
        val mode = TextCapture.fromJson(context, "{}")
        events.clear()
        val overlay = deserializer.overlayFromJson(mode, """{"shouldShowScanAreaGuides":true}""")
        assertEquals(listOf("overlay started", "overlay finished"), events.map { it.first })
        assertTrue(overlay.shouldShowScanAreaGuides)
        // Set first so the update has a viewfinder to replace. Type "none" ends up as null, not as
        // a NoViewfinder object.
        overlay.viewfinder = NoViewfinder()
        deserializer.updateOverlayFromJson(overlay, """{"viewfinder":{"type":"none"}}""")
        assertNull(overlay.viewfinder)

        val settings = deserializer.settingsFromJson("""{"recognitionDirection":"rightToLeft"}""")
        assertEquals(Direction.RIGHT_TO_LEFT, settings.recognitionDirection)
        // -1 is kept as given, not clamped to zero. A locationSelection of type "none" likewise
        // reads back as null.
        deserializer.updateSettingsFromJson(settings, """{"duplicateFilter":-1,"locationSelection":{"type":"none"}}""")
        assertEquals(-1L, settings.duplicateFilter.asMillis())
        assertNull(settings.locationSelection)
    }
}

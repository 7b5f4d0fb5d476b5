/*
 * Checks OperationStateMachine as a NativeHintPresenter through a recording CameraPreview: hints
 * run later on the main looper in the order given, each show is followed by a release, and after a
 * hide the queue waits until the preview calls its ready callbacks.
 */
package com.belritra.datacapture.core

import android.app.Activity
import android.view.View
import com.belritra.datacapture.core.internal.module.ui.NativeHintPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OperationStateMachineTest {

    /** Plays the camera preview: records messages and holds ready callbacks until told. */
    private class RecordingPreview : CameraPreview {
        val events = mutableListOf<String>()
        /**
         * Held rather than run, so the test decides when the preview becomes ready.
         */
        val readyCallbacks = mutableListOf<() -> Unit>()
        // Attached to a window, as a preview is: a detached view runs no posts.
        private val view = Robolectric.buildActivity(Activity::class.java).setup().get().let {
            View(it).also(it::setContentView)
        }

        override fun getView() = view
        override fun showMessage(message: String) {
            events += "show $message"
        }
        override fun addOnReadyCallback(callback: () -> Unit) {
            readyCallbacks += callback
        }
        override fun release() {
            events += "release"
        }

        fun becomeReady() {
            // Copies and clears the list before calling, so a callback that registers another
            // during the call leaves that one for the next becomeReady and does not change the
            // list being walked.
            val callbacks = readyCallbacks.toList()
            readyCallbacks.clear()
            callbacks.forEach { it() }
        }
    }

    private fun idle() = ShadowLooper.idleMainLooper()

    @Test
    fun hintsAreShownInOrderOnTheMainThread() {
        val preview = RecordingPreview()
        val presenter: NativeHintPresenter = OperationStateMachine(preview, DefaultOperationPolicy())
        presenter.showHint("Hold still")
        presenter.showHint("Move closer")
        // Nothing has run yet: showHint only queues work on the main looper.
        assertEquals(emptyList<String>(), preview.events)
        idle()
        assertEquals(listOf("show Hold still", "release", "show Move closer", "release"), preview.events)
    }

    @Test
    fun hideWaitsForThePreviewBeforeTheQueueMovesOn() {
        val preview = RecordingPreview()
        val presenter = OperationStateMachine(preview, DefaultOperationPolicy())
        presenter.hideHint()
        presenter.showHint("Too dark")
        idle()
        // The show is queued behind the hide until the preview is ready.
        assertEquals(emptyList<String>(), preview.events)
        // Exactly one callback is waiting on the preview, and nothing else runs until becomeReady
        // calls it.
        assertEquals(1, preview.readyCallbacks.size)
        preview.becomeReady()
        idle()
        assertEquals(listOf("show Too dark", "release"), preview.events)

        // Idle again: the next hint runs at once.
        presenter.showHint("Ok")
        idle()
        // Index 2 follows the two events of the first show, so Ok ran after its own idle with no
        // wait on the preview.
        assertEquals("show Ok", preview.events[2])
    }
}

/*
 * Waits for the preview to report ready, then lets the owning state machine dispatch its next
 * queued hint operation.
 */
package com.belritra.datacapture.core

internal class HideHintOnViewRunnable(
    private val preview: CameraPreview,
    private val hideHint: HideHintRunnable
) : Runnable {

    override fun run() {
        preview.addOnReadyCallback {
            OperationStateMachine.drainQueue(
                hideHint.owner
            )
        }
    }
}

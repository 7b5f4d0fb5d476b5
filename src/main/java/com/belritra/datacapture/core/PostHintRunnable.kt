package com.belritra.datacapture.core

internal class PostHintRunnable(
    private val preview: CameraPreview,
    private val dispatcher: HintDispatchRunnable
) : Runnable {

    override fun run() {
        // The queue moves on only after the preview reports ready.
        preview.addOnReadyCallback {
            OperationStateMachine.drainQueue(
                dispatcher.owner
            )
        }
    }
}

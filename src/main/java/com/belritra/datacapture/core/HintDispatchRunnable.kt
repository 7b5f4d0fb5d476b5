package com.belritra.datacapture.core

internal class HintDispatchRunnable(
    val owner: OperationStateMachine
) : Runnable {

    override fun run() {
        // Posting through the preview's view defers the ready wait to that view; nothing happens
        // if the preview is gone.
        owner.hintHolder.get()?.let { hintHolder ->
            hintHolder.view.post(
                PostHintRunnable(
                    hintHolder,
                    this
                )
            )
        }
    }
}

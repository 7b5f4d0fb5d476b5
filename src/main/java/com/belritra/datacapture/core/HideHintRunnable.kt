/*
 * Handles a queued hide operation by posting work to the preview's view; does nothing if the
 * preview was already collected.
 */
package com.belritra.datacapture.core

internal class HideHintRunnable(
    val owner: OperationStateMachine
) : Runnable {

    override fun run() {
        owner.preview.get()?.let { preview ->
            preview.view.post(
                HideHintOnViewRunnable(
                    preview,
                    this
                )
            )
        }
    }
}

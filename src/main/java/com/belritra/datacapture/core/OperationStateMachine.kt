/*
 * Serialises hint show and hide requests through a queue: a new request starts only when the
 * policy's canStart allows it, and the hide path ends by calling drainQueue, which either starts
 * the next queued operation or returns the machine to IDLE.
 */
package com.belritra.datacapture.core

import android.os.Handler
import android.os.Looper
import com.belritra.datacapture.core.internal.module.ui.NativeHintPresenter
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

internal class OperationStateMachine(
    preview: CameraPreview,
    private val policy: OperationPolicy,
    private val handler: Handler = Handler(Looper.getMainLooper())
) : NativeHintPresenter() {

    /**
     * Held weakly so a queued operation does not keep a discarded preview alive; the hide runnable
     * skips its work once it is cleared.
     */
    val preview: WeakReference<CameraPreview> = WeakReference(preview)

    private val pendingHints: MutableList<Operation> = CopyOnWriteArrayList()

    private var state: OperationState = OperationState.IDLE

    override fun hideHint() {
        pendingHints += Operation.HideHint
        dispatchNext()
    }

    override fun showHint(hint: String) {
        pendingHints += Operation.Show(hint)
        dispatchNext()
    }

    @Synchronized
    private fun dispatchNext() {
        if (policy.canStart(state, pendingHints)) {
            // removeFirst throws on an empty list, so canStart must only allow a start while an
            // operation is queued.
            val nextOperation = pendingHints.removeFirst()
            state = OperationState.EXECUTING
            execute(nextOperation)
        }
    }

    private fun execute(operation: Operation) {
        when (operation) {
            is Operation.Show -> {
                handler.post(ShowHintRunnable(this, operation))
            }

            is Operation.HideHint -> {
                handler.post(HideHintRunnable(this))
            }
        }
    }

    companion object {
        fun drainQueue(presenter: OperationStateMachine) {
            synchronized(presenter) {
                // The state stays EXECUTING while the policy keeps chaining queued operations; it
                // falls back to IDLE only when the policy stops.
                if (presenter.policy.canContinue(presenter.state, presenter.pendingHints)) {
                    val next = presenter.pendingHints.removeFirst()
                    presenter.execute(next)
                } else {
                    presenter.state = OperationState.IDLE
                }
            }
        }
    }

    enum class OperationState {
        IDLE, EXECUTING
    }

    sealed class Operation {
        data class Show(val hint: String) : Operation()

        object HideHint : Operation()
    }
}

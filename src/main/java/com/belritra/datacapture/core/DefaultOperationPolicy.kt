package com.belritra.datacapture.core

internal class DefaultOperationPolicy : OperationPolicy {
    override fun canContinue(
        state: OperationStateMachine.OperationState,
        operations: List<OperationStateMachine.Operation>
    ): Boolean {
        // The queue continues only while executing with at least one pending operation.
        return state == OperationStateMachine.OperationState.EXECUTING && operations.isNotEmpty()
    }

    override fun canStart(
        state: OperationStateMachine.OperationState,
        operations: List<OperationStateMachine.Operation>
    ): Boolean {
        // An operation starts only while idle with at least one pending operation.
        return state == OperationStateMachine.OperationState.IDLE && operations.isNotEmpty()
    }
}
